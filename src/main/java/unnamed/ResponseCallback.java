/*
 * Handles the results of REST requests and of okhttp calls, with kind deciding what target,
 * payload and extra hold and what each outcome does. For kinds 0 to 2, success saves the payload
 * id set to preferences and failure removes one id from the sets that hold it. Kind 3 turns a
 * remote parameters response into RemoteParams, stores each value in preferences and may continue
 * a delayed init. Any other kind commits or rolls back a user state sync. The two okhttp methods
 * ignore kind and forward to a DispatchTask target.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseCallback extends RestResponseHandler implements Callback
{
    /**
     * Selects the branch in onFailure and onSuccess. Kinds 0 to 3 each have their own case, and
     * every other value takes the user state sync path.
     */
    public final int kind;
    /**
     * Kinds 0 to 2 cast it to InAppMessageController, kind 3 on success to CountriesTracker, other
     * kinds to UserStateSynchronizer, and the okhttp methods to DispatchTask. A mismatched type
     * fails with ClassCastException at the cast.
     */
    public final Object target;
    /**
     * For kinds 0 to 2 this is a Set of ids saved whole on success. For sync kinds it is the
     * JSONObject post body, whose keys decide which callback queues get completed.
     */
    public final Object payload;
    /**
     * Holds the rollback data read on failure for kinds 0 to 2 (a ClickContext, ValuePair or
     * TypeSource), and the JSONObject passed to persistSynced on sync success.
     */
    public final Object extra;

    /**
     * General constructor; the caller must pass target, payload and extra of the types that the
     * chosen kind casts them to.
     */
    public ResponseCallback(Object target, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onFailure(int statusCode, String response, Throwable throwable) {
        switch (kind) {
            case 0:
                InAppMessageController controller = (InAppMessageController) target;
                InAppMessageController.logFailure(controller, "engagement", statusCode, response);

                // Removes the failed click id from both the owner's set m and the message's
                // clickIds, so that neither still holds it.
                ClickContext clickContext = (ClickContext) extra;
                Set clickedIds = ((com.onesignal.o) clickContext.owner).m;
                String clickId = (String) clickContext.clickId;
                clickedIds.remove(clickId);
                ((InAppMessage) clickContext.message).clickIds.remove(clickId);
                return;

            case 1:
                controller = (InAppMessageController) target;
                InAppMessageController.logFailure(controller, "page impression", statusCode, response);
                // The pair carries the object whose set l loses the page id as first, and that
                // page id as a String as second.
                ValuePair pageRequest = (ValuePair) extra;

                com.onesignal.o m_o = (com.onesignal.o) pageRequest.first;
                m_o.l.remove((String) pageRequest.second);
                return;
            case 2:
                controller = (InAppMessageController) target;
                InAppMessageController.logFailure(controller, "impression", statusCode, response);
                // Only the message id is removed from set k; unlike kind 0, nothing on the message
                // itself changes.
                TypeSource impression = (TypeSource) extra;

                Set impressionedIds = ((com.onesignal.o) impression.manager).k;
                InAppMessage message = (InAppMessage) impression.store;
                Object messageId = message.messageId;
                impressionedIds.remove(messageId);
                return;
            case 3:
                // A 403 ends here with nothing rescheduled. Any other status starts a DeferredTask
                // built from this callback on a new thread named OS_PARAMS_REQUEST.
                if (statusCode == 403) {
                    com.onesignal.y.a(2, "403 error getting OneSignal params, omitting further retries!", null);
                    return;
                }
                Runnable retryFetchParams = new DeferredTask(this, 5);
                new Thread(retryFetchParams, "OS_PARAMS_REQUEST").start();
                return;
        }

        // Reached only when kind is outside 0 to 3, because each of those cases returns; for
        // example, kind 4 or -1 comes here.
        com.onesignal.y.a(3, "Failed PUT sync request with status code: " + statusCode + " and response: " + response, null);
        UserStateSynchronizer synchronizer = (UserStateSynchronizer) target;
        // The error check and its handling run under the synchronizer's lock. A response matching
        // the no-user text takes handleUserNotFound, and every other failure takes handleFailure
        // with the status code.
        synchronized (synchronizer.lock) {
            if (UserStateSynchronizer.hasError(synchronizer, statusCode, response, "No user with this id found")) {
                UserStateSynchronizer.handleUserNotFound(synchronizer);
            } else {
                UserStateSynchronizer.handleFailure(synchronizer, statusCode);
            }
        }

        // Each key present in the failed body completes one callback polled from its own queue, so
        // a body with tags and language completes one tags callback and one language callback. A
        // queue whose key is absent is left untouched.
        JSONObject json = (JSONObject) payload;
        if (json.has("tags"))
            CallbackQueues.complete(((UserStateSynchronizer) target).tagsCallbacks.poll());
        if (json.has("external_user_id")) {
            com.onesignal.y.a(3, "Error setting external user id for push with status code: " + statusCode + " and message: " + response, null);
            CallbackQueues.complete(((UserStateSynchronizer) target).externalIdCallbacks.poll());
        }
        if (json.has("language"))
            CallbackQueues.complete(((UserStateSynchronizer) target).languageCallbacks.poll());
    }

    @Override
    public final void onSuccess(String response) {
        switch (kind) {
            case 0:
                InAppMessageController manager = (InAppMessageController) target;
                InAppMessageController.logSuccess(manager, "engagement", response);
                // The payload set is saved whole under a per-kind key, in the store named by
                // PreferenceStore.preferencesName.
                Set idValue = (Set) payload;

                PreferencesRepository handler = (PreferencesRepository) manager.repository;

                String idField = "PREFS_OS_CLICKED_CLICK_IDS_IAMS";
                String deviceId = PreferenceStore.preferencesName;

                // getClass() throws NullPointerException if the repository is null, which stops
                // the method before anything is saved; the same pattern recurs below.
                handler.getClass();
                PreferenceStore.save(deviceId, idField, idValue);
                return;

            case 1:
                manager = (InAppMessageController) target;
                InAppMessageController.logSuccess(manager, "page impression", response);
                idValue = (Set) payload;

                handler = (PreferencesRepository) manager.repository;

                idField = "PREFS_OS_PAGE_IMPRESSIONED_IAMS";

                deviceId = PreferenceStore.preferencesName;
                handler.getClass();
                PreferenceStore.save(deviceId, idField, idValue);
                return;

            case 2:
                manager = (InAppMessageController) target;
                InAppMessageController.logSuccess(manager, "impression", response);
                idValue = (Set) payload;

                handler = (PreferencesRepository) manager.repository;

                idField = "PREFS_OS_IMPRESSIONED_IAMS";

                deviceId = PreferenceStore.preferencesName;
                handler.getClass();
                PreferenceStore.save(deviceId, idField, idValue);
                return;

            case 3:
                CountriesTracker subscriptionHandler = (CountriesTracker) target;

                JSONObject managerUserActionsHandler;
                try {
                    // NullPointerException is caught along with JSONException, so a null or
                    // malformed response ends the method before any params are stored or applied.
                    managerUserActionsHandler = new JSONObject(response);
                } catch (NullPointerException | JSONException error) {
                    com.onesignal.y.a(2, "Error parsing android_params!: ", error);
                    com.onesignal.y.a(2, "Response that errored from android_params!: " + response, null);
                    return;
                }

                RemoteParams paramsOut = new RemoteParams();

                managerUserActionsHandler.optBoolean("enterp", false);
                managerUserActionsHandler.optBoolean("require_email_auth", false);
                managerUserActionsHandler.optBoolean("require_user_id_auth", false);
                // Plain fields fall back to fixed defaults when their key is missing. For example,
                // restoreTtlFilter and clearGroupOnSummaryClick default to true, while fba and
                // receive receipts default to false.
                paramsOut.channelList = managerUserActionsHandler.optJSONArray("chnl_lst");
                paramsOut.firebaseAnalytics = managerUserActionsHandler.optBoolean("fba", false);
                paramsOut.restoreTtlFilter = managerUserActionsHandler.optBoolean("restore_ttl_filter", true);
                paramsOut.senderId = managerUserActionsHandler.optString("android_sender_id", null);
                paramsOut.clearGroupOnSummaryClick = managerUserActionsHandler.optBoolean("clear_group_on_summary_click", true);
                paramsOut.receiveReceiptsEnabled = managerUserActionsHandler.optBoolean("receive_receipts_enable", false);
                // These four fields are tri-state: null when the key is absent, so the saves
                // further down skip them and keep whatever was stored before. Only a key that is
                // present writes true or false.
                paramsOut.disableGmsMissingPrompt = managerUserActionsHandler.has("disable_gms_missing_prompt") ?
                        managerUserActionsHandler.optBoolean("disable_gms_missing_prompt", false) : null;
                paramsOut.unsubscribeWhenNotificationsDisabled = managerUserActionsHandler.has("unsubscribe_on_notifications_disabled") ?
                        managerUserActionsHandler.optBoolean("unsubscribe_on_notifications_disabled", true) : null;
                paramsOut.locationShared = managerUserActionsHandler.has("location_shared") ?
                        managerUserActionsHandler.optBoolean("location_shared", true) : null;
                paramsOut.requiresUserPrivacyConsent = managerUserActionsHandler.has("requires_user_privacy_consent") ?
                        managerUserActionsHandler.optBoolean("requires_user_privacy_consent", false) : null;

                InfluenceParams defaults = new InfluenceParams();
                // Defaults of 1440 minutes and a limit of 10 apply to both notification and in-app
                // attribution, with every influence flag off. They stay in effect whenever
                // outcomes, or any of its sub-objects, is missing.
                defaults.notificationAttributionWindow = 1440;
                defaults.notificationLimit = 10;
                defaults.iamAttributionWindow = 1440;
                defaults.iamLimit = 10;
                defaults.directEnabled = false;
                defaults.indirectEnabled = false;
                defaults.unattributedEnabled = false;
                defaults.outcomesV2Enabled = false;
                paramsOut.influenceParams = defaults;

                // Each sub-key overrides only its own values. For example, outcomes
                // {'indirect':{'enabled':true,'notification_attribution':{'limit':5}}} gives
                // indirectEnabled true and notificationLimit 5, keeps
                // notificationAttributionWindow at 1440 through the optInt default, and leaves
                // direct, unattributed, v2 and the in-app values at their defaults.
                if (managerUserActionsHandler.has("outcomes")) {
                    JSONObject outcomes = managerUserActionsHandler.optJSONObject("outcomes");
                    InfluenceParams fetchOutcomeQuery = (InfluenceParams) paramsOut.influenceParams;

                    if (outcomes.has("v2_enabled"))
                        fetchOutcomeQuery.outcomesV2Enabled = outcomes.optBoolean("v2_enabled");
                    if (outcomes.has("direct"))
                        fetchOutcomeQuery.directEnabled = outcomes.optJSONObject("direct").optBoolean("enabled");
                    if (outcomes.has("indirect")) {
                        JSONObject indirect = outcomes.optJSONObject("indirect");
                        fetchOutcomeQuery.indirectEnabled = indirect.optBoolean("enabled");
                        if (indirect.has("notification_attribution")) {
                            JSONObject indirect_notif_attr = indirect.optJSONObject("notification_attribution");
                            fetchOutcomeQuery.notificationAttributionWindow = indirect_notif_attr.optInt("minutes_since_displayed", 1440);
                            fetchOutcomeQuery.notificationLimit = indirect_notif_attr.optInt("limit", 10);
                        }
                        if (indirect.has("in_app_message_attribution")) {
                            JSONObject indirect_iam_attr = indirect.optJSONObject("in_app_message_attribution");
                            fetchOutcomeQuery.iamAttributionWindow = indirect_iam_attr.optInt("minutes_since_displayed", 1440);
                            fetchOutcomeQuery.iamLimit = indirect_iam_attr.optInt("limit", 10);
                        }
                    }
                    if (outcomes.has("unattributed"))
                        fetchOutcomeQuery.unattributedEnabled = outcomes.optJSONObject("unattributed").optBoolean("enabled");
                }

                // An FcmParams object is always attached. Without an fcm object its three fields
                // are not assigned here, and a missing key inside fcm becomes null through
                // optString.
                paramsOut.fcmParams = new FcmParams(0);
                if (managerUserActionsHandler.has("fcm")) {
                    JSONObject fcm = managerUserActionsHandler.optJSONObject("fcm");
                    ((FcmParams) paramsOut.fcmParams).apiKey = fcm.optString("api_key", null);
                    ((FcmParams) paramsOut.fcmParams).appId = fcm.optString("app_id", null);
                    ((FcmParams) paramsOut.fcmParams).projectId = fcm.optString("project_id", null);
                }

                // A null senderId leaves the earlier y.e value in place.
                com.onesignal.y.L = false;
                String senderId = paramsOut.senderId;
                if (senderId != null)
                    com.onesignal.y.e = senderId;

                RemoteParamsHolder paramsHolder = com.onesignal.y.t;
                InfluenceTracker influenceTracker = com.onesignal.y.y;
                PreferencesRepository repository = com.onesignal.y.x;
                LogHelper logHelper = com.onesignal.y.p;

                // params is published to the holder before the saves, and the TTL flag is then
                // read back through the holder rather than from paramsOut.
                paramsHolder.params = paramsOut;
                String fetchParams = PreferenceStore.preferencesName;
                PreferenceStore.saveBoolean(fetchParams, "GT_FIREBASE_TRACKING_ENABLED", paramsOut.firebaseAnalytics);
                PreferenceStore.saveBoolean(fetchParams, "OS_RESTORE_TTL_FILTER", ((RemoteParams) paramsHolder.params).restoreTtlFilter);
                PreferenceStore.saveBoolean(fetchParams, "OS_CLEAR_GROUP_SUMMARY_CLICK", paramsOut.clearGroupOnSummaryClick);

                repository.getClass();
                PreferenceStore.saveBoolean(fetchParams, "PREFS_OS_OUTCOMES_V2", ((InfluenceParams) paramsOut.influenceParams).outcomesV2Enabled);

                PreferenceStore.saveBoolean(fetchParams, "PREFS_OS_RECEIVE_RECEIPTS_ENABLED", paramsOut.receiveReceiptsEnabled);
                String influenceLog = "OneSignal saveInfluenceParams: " + ((InfluenceParams) paramsOut.influenceParams).toString();
                logHelper.getClass();
                LogHelper.debug(influenceLog);

                // The same InfluenceParams object built above is saved field by field under seven
                // keys, after the getClass and checkParameter calls.
                InfluenceParams influenceParams = (InfluenceParams) paramsOut.influenceParams;
                influenceTracker.getClass();
                NullChecks.checkParameter(influenceParams, "influenceParams");
                ((InfluenceDataRepository) influenceTracker.dataRepository).getClass();

                PreferenceStore.saveBoolean(fetchParams, "PREFS_OS_DIRECT_ENABLED", influenceParams.directEnabled);
                PreferenceStore.saveBoolean(fetchParams, "PREFS_OS_INDIRECT_ENABLED", influenceParams.indirectEnabled);
                PreferenceStore.saveBoolean(fetchParams, "PREFS_OS_UNATTRIBUTED_ENABLED", influenceParams.unattributedEnabled);
                PreferenceStore.save(fetchParams, "PREFS_OS_NOTIFICATION_LIMIT", influenceParams.notificationLimit);
                PreferenceStore.save(fetchParams, "PREFS_OS_INDIRECT_ATTRIBUTION_WINDOW", influenceParams.notificationAttributionWindow);
                PreferenceStore.save(fetchParams, "PREFS_OS_IAM_LIMIT", influenceParams.iamLimit);

                PreferenceStore.save(fetchParams, "PREFS_OS_IAM_INDIRECT_ATTRIBUTION_WINDOW", influenceParams.iamAttributionWindow);

                Boolean gmsPromptDisabled = (Boolean) paramsOut.disableGmsMissingPrompt;
                if (gmsPromptDisabled != null) {
                    PreferenceStore.save(fetchParams, "PREFS_OS_DISABLE_GMS_MISSING_PROMPT", gmsPromptDisabled);
                }

                Boolean unsubscribeWhenDisabled = (Boolean) paramsOut.unsubscribeWhenNotificationsDisabled;
                if (unsubscribeWhenDisabled != null) {
                    PreferenceStore.save(fetchParams, "PREFS_OS_UNSUBSCRIBE_WHEN_NOTIFICATIONS_DISABLED", unsubscribeWhenDisabled);
                }

                Boolean locationShared = (Boolean) paramsOut.locationShared;
                if (locationShared != null) {
                    boolean shareLocation = locationShared;
                    LogHelper.debug("OneSignal startLocationShared: " + shareLocation);

                    PreferenceStore.save(fetchParams, "PREFS_OS_LOCATION_SHARED", locationShared);
                    // Only an explicit false clears the last location, and it does so on the push,
                    // email and sms synchronizers. A true value or an absent key leaves the stored
                    // locations as they are.
                    if (!shareLocation) {
                        LogHelper.debug("OneSignal is shareLocation set false, clearing last location!");
                        SyncManager.pushSynchronizer().clearLocation();
                        SyncManager.emailSynchronizer().clearLocation();
                        SyncManager.smsSynchronizer().clearLocation();
                    }
                }

                Boolean privacyConsent = (Boolean) paramsOut.requiresUserPrivacyConsent;
                if (privacyConsent != null) {
                    PreferenceStore.saveBoolean(fetchParams, "PREFS_OS_REQUIRES_USER_PRIVACY_CONSENT", privacyConsent);
                }

                // Finishing a delayed init skips the start call below
                delayedInit: {
                    // When y.k is already true on entry, control goes straight to the y.l check.
                    // Otherwise the String and Context pair comes from y.Q, or from y.b_3 when Q
                    // is null, and Q is cleared before K runs.
                    if (!com.onesignal.y.k) {
                        ValuePair delayedParams = com.onesignal.y.Q;
                        String trafficHandler;
                        Context pushFcmErr;
                        if (delayedParams == null) {
                            trafficHandler = com.onesignal.y.p(com.onesignal.y.b_3);
                            pushFcmErr = com.onesignal.y.b_3;
                            LogHelper.warn("Trying to continue OneSignal with null delayed params");
                        } else {
                            trafficHandler = (String) delayedParams.first;
                            pushFcmErr = (Context) delayedParams.second;
                        }
                        LogHelper.debug("reassignDelayedInitParams with appContext: " + com.onesignal.y.b_3);
                        com.onesignal.y.Q = null;
                        com.onesignal.y.K(trafficHandler);
                        // The y.l check is skipped when y.k became true during K, or when a
                        // non-null context is passed to x. Only a null context falls through to
                        // it.
                        if (com.onesignal.y.k)
                            break delayedInit;
                        if (pushFcmErr != null) {
                            com.onesignal.y.x(pushFcmErr);
                            break delayedInit;
                        }
                        LogHelper.warn("Trying to continue OneSignal with null delayed params context");
                    }

                    if (com.onesignal.y.l)
                        com.onesignal.y.C();
                }

                // Runs for every parsed response, whichever delayed-init path was taken. It is
                // followed by y.F only when the tracker's shouldStart is set.
                com.onesignal.k.c(com.onesignal.y.b_3, (JSONArray) paramsOut.channelList);
                if (subscriptionHandler.shouldStart) {
                    com.onesignal.y.F();
                }
                return;

            default:
                UserStateSynchronizer seg = (UserStateSynchronizer) target;
                JSONObject toJSON = (JSONObject) extra;
                JSONObject postBody = (JSONObject) payload;

                // The synced state is persisted and onSyncSuccess receives the post body under the
                // lock, before any callback is completed outside it.
                synchronized (seg.lock) {
                    seg.currentState().persistSynced(toJSON, postBody);
                    seg.onSyncSuccess(postBody);
                }

                // A tags key also triggers refreshTags(false) before one tags callback is
                // completed. The external id and language keys each complete one callback from
                // their own queue.
                if (postBody.has("tags")) {
                    SyncManager.refreshTags(false);
                    CallbackQueues.complete(seg.tagsCallbacks.poll());
                }
                if (postBody.has("external_user_id"))
                    CallbackQueues.complete(seg.externalIdCallbacks.poll());
                if (postBody.has("language")) {
                    SyncManager.pushSynchronizer().currentUserState().syncValues().json.optString("language", null);
                    CallbackQueues.complete(seg.languageCallbacks.poll());
                }
                return;
        }
    }

    /**
     * Kind 3 constructor. On success only target and the response are used, and on failure only
     * the status code and this callback.
     */
    public ResponseCallback(String payload, String extra, CountriesTracker target) {
        this.kind = 3;
        this.payload = payload;
        this.extra = extra;
        this.target = target;
    }

    /**
     * Kind 28: the callback of a stream request sent for a DispatchTask (SwitchRunnable case 19).
     * A failed call posts the task's FailureTask, as the sender does; a response goes to the task's
     * listener.
     */
    public ResponseCallback(DispatchTask task, int kind) {
        this.kind = kind;
        this.target = task;
        this.payload = null;
        this.extra = null;
    }

    @Override
    public void onFailure(Call call, IOException error) {
        // The call and the IOException are not inspected. Because the FailureTask is posted
        // through the main handler, it runs on that handler's thread rather than on the okhttp
        // thread.
        AppUtils.mainHandler.post(new FailureTask((DispatchTask) target, 0));
    }

    /**
     * Not posted through a handler, so the listener runs on the thread that okhttp calls back on,
     * and receives the response unchanged.
     */
    @Override
    public void onResponse(Call call, Response response) {
        ((ResponseListener) ((DispatchTask) target).secondary).onResponse(call, response);
    }
}
