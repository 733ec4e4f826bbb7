/*
 * Pairs a network-type observer with a weakly held listener, so the notifier alone does not keep
 * the listener alive. After collection, listenerRef.get() returns null.
 */
package unnamed;

import androidx.media3.common.util.NetworkTypeObserver;

import java.lang.ref.WeakReference;

/** Tells a listener, while it is still alive, the network type the observer reports. */
public final class NetworkTypeNotifier {
    public final WeakReference<NetworkTypeListener> listenerRef;
    public final NetworkTypeObserver networkTypeSource;

    public NetworkTypeNotifier(NetworkTypeListener listener, NetworkTypeObserver networkTypeSource) {
        this.listenerRef = new WeakReference<>(listener);
        this.networkTypeSource = networkTypeSource;
    }
}
