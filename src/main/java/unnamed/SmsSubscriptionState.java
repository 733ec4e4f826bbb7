/*
 * Holds an sms user id and number together with a state object, and renders the id and number as
 * JSON, which toString also uses.
 */
package unnamed;

import org.json.JSONObject;

public final class SmsSubscriptionState implements Cloneable {
   public com.onesignal.v subscriptionState;
   public String smsUserId;
   public String smsNumber;

   public final JSONObject toJson() {
      String smsNumber = this.smsNumber;
      JSONObject json = new JSONObject();
      try {
         // Null values are written as JSONObject.NULL, so both keys are always present in the
         // output.
         if (this.smsUserId != null) {
            json.put("smsUserId", this.smsUserId);
         } else {
            json.put("smsUserId", JSONObject.NULL);
         }
         if (smsNumber != null) {
            json.put("smsNumber", smsNumber);
         } else {
            json.put("smsNumber", JSONObject.NULL);
         }
         // Subscribed only when both values are non-null; for example, an id with a null number
         // gives false.
         boolean isSubscribed = this.smsUserId != null && smsNumber != null;
         json.put("isSubscribed", isSubscribed);
         return json;
      } catch (Throwable t) {
         t.printStackTrace();
      }
      return json;
   }

   @Override
   public final Object clone() {
      try {
         // Object.clone gives a shallow copy that shares the state object; any failure returns
         // null.
         return super.clone();
      } catch (Throwable ignore) {
         return null;
      }
   }

   @Override
   public final String toString() {
      return this.toJson().toString();
   }
}
