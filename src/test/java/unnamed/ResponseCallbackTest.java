/*
 * Checks three roles of ResponseCallback, each chosen by the constructor used: a failed click
 * request, a failed params request and a successful user-state sync. Each test builds the
 * collaborators by hand, calls onFailure or onSuccess directly, and inspects the collections or
 * calls the callback should have changed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Joins src/test/java once ResponseCallback (core) compiles in the build. */
@RunWith(RobolectricTestRunner.class)
public class ResponseCallbackTest {
    @Test
    public void failedClickRequestClearsTheClickIdSoItCanBeSentAgain() {
        com.onesignal.o controller = new com.onesignal.o();
        InAppMessage message = new InAppMessage();
        controller.m.add("click-1");
        message.clickIds.add("click-1");
        ClickContext click = new ClickContext();
        click.owner = controller;
        click.clickId = "click-1";
        click.message = message;

        // A 500 status with an "{}" body takes the failure path, which must drop the id from both
        // the controller's m and the message's clickIds.
        new ResponseCallback(new InAppMessageController(), null, click, 0).onFailure(500, "{}", null);

        assertFalse(controller.m.contains("click-1"));
        assertFalse(message.clickIds.contains("click-1"));
    }

    @Test
    public void failedParamsFetchSendsItsRequestAgainUnlessForbidden() throws Exception {
        List<String> sent = new ArrayList<>();
        // The retry comes from another thread, so the latch lets the test wait up to five seconds
        // for it.
        CountDownLatch retried = new CountDownLatch(1);
        CountriesTracker tracker = new CountriesTracker() {
            @Override
            public void requestParams(String appId, String userId, Object callback) {
                sent.add(appId + "/" + userId + "@" + Thread.currentThread().getName());
                retried.countDown();
            }
        };

        // A 403 must not retry and a 500 must, so exactly one call is recorded. Its thread name
        // shows that it ran on the OS_PARAMS_REQUEST thread.
        new ResponseCallback("app", "user", tracker).onFailure(403, "", null);
        new ResponseCallback("app", "user", tracker).onFailure(500, "", null);

        assertTrue(retried.await(5, TimeUnit.SECONDS));
        assertEquals(List.of("app/user@OS_PARAMS_REQUEST"), sent);
    }

    @Test
    public void syncResultsCompleteTheWaitingCallbacks() throws Exception {
        UserStateSynchronizer synchronizer = new UserStateSynchronizer();
        List<String> done = new ArrayList<>();
        synchronizer.tagsCallbacks.add((Runnable) () -> done.add("tags"));
        synchronizer.languageCallbacks.add((Runnable) () -> done.add("language"));
        JSONObject body = new JSONObject().put("tags", new JSONObject()).put("language", "en");

        // The sent body carries both tags and language, so success must run the tags callbacks,
        // then the language callbacks, and leave language in the current state's sync values.
        new ResponseCallback(synchronizer, body, new JSONObject(), 4).onSuccess("{}");

        assertEquals(List.of("tags", "language"), done);
        assertEquals("en", synchronizer.currentState().syncValues().json.getString("language"));
    }
}
