/*
 * Plain holder for remote settings: booleans for simple flags, Object for settings whose shape is
 * not fixed here, and senderId as text.
 */
package unnamed;

/** OneSignal's remote params, as read from the android_params response. */
public class RemoteParams {
    public Object channelList;
    public boolean firebaseAnalytics;
    public boolean restoreTtlFilter;
    public String senderId;
    public boolean clearGroupOnSummaryClick;
    public boolean receiveReceiptsEnabled;
    public Object disableGmsMissingPrompt;
    public Object unsubscribeWhenNotificationsDisabled;
    public Object locationShared;
    public Object requiresUserPrivacyConsent;
    public Object influenceParams;
    public Object fcmParams;
}
