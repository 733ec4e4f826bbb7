/*
 * Checks two small OneSignal client pieces. One is a dialog confirm listener that forwards its
 * message and prompt list to a controller. The other is the SMS subscription state's JSON form,
 * its subscribed flag and its clone.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OneSignalPiecesTest {
    @Test
    public void confirmClickHandsTheMessageAndItsItemsOn() {
        List<Object> handed = new ArrayList<>();
        // The anonymous subclass records the arguments C receives, so the test can check exactly
        // what the listener passes on.
        com.onesignal.o controller = new com.onesignal.o() {
            @Override
            public void C(Item message, List prompts) {
                handed.add(message);
                handed.add(prompts);
            }
        };
        Item message = new Item();
        List<String> prompts = List.of("location");

        // The dialog is null and the button is -1, DialogInterface.BUTTON_POSITIVE.
        new ConfirmClickListener(controller, message, prompts).onClick(null, -1);

        assertEquals(2, handed.size());
        assertSame(message, handed.get(0));
        // The same instances arrive at the controller, not copies.
        assertSame(prompts, handed.get(1));
    }

    @Test
    public void smsStateReportsItsFieldsAndIsSubscribedOnlyWithBoth() throws Exception {
        SmsSubscriptionState state = new SmsSubscriptionState();
        state.smsUserId = "user-1";
        state.smsNumber = "+100";
        // toString gives JSON text, which is parsed back here to read its fields.
        JSONObject both = new JSONObject(state.toString());
        assertEquals("user-1", both.getString("smsUserId"));
        assertEquals("+100", both.getString("smsNumber"));
        assertEquals(true, both.getBoolean("isSubscribed"));

        // The clone is separate: clearing its number leaves the original's number unchanged.
        SmsSubscriptionState copy = (SmsSubscriptionState) state.clone();
        copy.smsNumber = null;
        JSONObject noNumber = copy.toJson();
        // A missing number is written as JSONObject.NULL, and without it the state is not
        // subscribed.
        assertSame(JSONObject.NULL, noNumber.get("smsNumber"));
        assertEquals(false, noNumber.getBoolean("isSubscribed"));
        assertEquals("+100", state.smsNumber);
    }
}
