/*
 * Chained after the task that fetches the messaging token.
 */
package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

/** Once the device has its messaging token, subscribes it to the app's topic (kind 4). */
public final class TopicSubscriber implements SuccessContinuation<String, Void> {
    public final String topic;
    public final int kind;

    public TopicSubscriber(String topic, int kind) {
        this.topic = topic;
        this.kind = kind;
    }

    @Override
    public Task<Void> then(String token) {
        // The token value is not used. This runs only after the token task succeeds, and the
        // returned subscription task becomes the chain's result.
        return FirebaseMessaging.getInstance().subscribeToTopic(topic);
    }
}
