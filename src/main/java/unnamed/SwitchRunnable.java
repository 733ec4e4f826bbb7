/*
 * Runs one of many small deferred actions chosen by an integer opcode, so that one Runnable class
 * can be posted to handlers or executors in place of many. The constructor stores up to three
 * untyped operands, and run() casts them to whatever the chosen case expects, so a caller must
 * pair each opcode with operands of the matching types or a ClassCastException is thrown. Most
 * cases forward straight to a static or instance method elsewhere. The longer cases fetch a page
 * or JSON over the network, turn it into lists of string maps, and post the outcome back through
 * AppUtils.mainHandler or a page handler.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.Pair;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.media.Ja;
import com.inmobi.media.N8;
import com.inmobi.media.Of;
import com.inmobi.media.Pa;
import com.inmobi.media.T8;
import com.inmobi.media.U0;
import com.inmobi.media.Ub;
import com.inmobi.media.Ve;
import com.inmobi.media.Ye;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.ironsource.P9;
import com.ironsource.Q1;
import com.ironsource.Q1$c;
import com.ironsource.X2;
import com.ironsource.X2$a;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.InitRequest;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;
import com.vungle.ads.internal.ui.VungleWebClient;

import io.appmetrica.analytics.AppMetricaLibraryAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Immutable, so one instance can be posted more than once and always repeats the same action with
 * the same operands.
 */
public final class SwitchRunnable implements Runnable {

    /**
     * Selects the branch in run(); a value with no matching case makes run() return without doing
     * anything.
     */
    public final int opcode;
    /**
     * Operands whose meaning and type depend on opcode; some cases use only one or two of them,
     * for example case 22 reads only second.
     */
    public final Object first, second, third;

    /**
     * The opcode comes last, after the three operands, so callers must pass operands in the order
     * the target case casts them.
     */
    public SwitchRunnable(Object first, Object second, Object third, int opcode) {
        this.opcode = opcode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        // Copies the fields into locals once so each case reads the same values without repeated
        // field access.
        int opcode = this.opcode;
        // Only case 9 uses this; it holds the key under which the first standings entry may nest
        // its rows.
        String key0 = "";
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (opcode) {
            case 27:
                ((yads.cn1) first).a((yads.dn1) second, (yads.im1) third);
                return;
            case 21:
                Ye.b((InMobiUnifiedIdInterface) first, (JSONObject) second, (Error) third);
                return;
            case 1:
                // The pair carries the integer and the session id together; the third operand is
                // the info passed alongside them.
                Pair pair1 = (Pair) second;
                ((SessionCollector) ((ListenerHolder) ((SessionEventForwarder) first).target).listener)
                        .onSessionEvent((Integer) pair1.first, (SessionId) pair1.second, (SessionInfo) third);
                return;
            case 15:
                MultiRoleHolder holder = (MultiRoleHolder) first;
                Format format = (Format) second;
                DecoderReuseEvaluation evaluation = (DecoderReuseEvaluation) third;
                // The holder's second slot must be a RendererListener that is also a
                // PlayerListener, since the cast on the next line reaches through it to the
                // player's collector.
                RendererListener rendererListener = (RendererListener) holder.getSecond();
                EventCollector collector = ((PlayerListener) rendererListener).player.collector;
                EventTime eventTime = collector.currentEventTime();
                // The event time is taken once and used both as the send time and inside the
                // event, so both carry the same timestamp.
                collector.sendEvent(eventTime, 1017, new FormatChangedEvent(eventTime, format, evaluation, 0));
                return;
            case 26:
                ((yads.cl) first).b((yads.nx0) second, (yads.va0) third);
                return;
            case 17:
                VungleWebClient.c((VungleWebClient) first, (Handler) second, (WebView) third);
                return;
            case 9:
                RankFragment loader = (RankFragment) first;
                String url = (String) second;
                Dialog dialog = (Dialog) third;
                // Runs a blocking fetch on the current thread, so this case must not be posted to
                // the main thread.
                String standingsJson = PageFetch.create(url, null).execute();
                try {
                    JSONObject jSONObject = new JSONObject(standingsJson);
                    if (jSONObject.has(Strings.get(""))) {
                        JSONArray entries = jSONObject.getJSONArray(Strings.get(""));
                        // An empty array adds no rows, but the result task below is still posted.
                        if (entries.length() >= 1) {
                            JSONObject firstEntry = entries.getJSONObject(0);
                            // Only small entries (four keys or fewer) are checked for a wrapper
                            // key; when the first key matches the pattern it is discarded, so that
                            // entry is read as it stands.
                            if (firstEntry.length() <= 4) {
                                Iterator<String> keysIterator = firstEntry.keys();
                                if (keysIterator.hasNext()) {
                                    key0 = (String) keysIterator.next();
                                    if (Pattern.matches(Strings.get(""), key0)) {
                                        key0 = "";
                                    }
                                }
                            }
                            // Descends one level only when the entry really has the chosen key;
                            // otherwise each key of the entry itself is treated as one row.
                            if (firstEntry.has(key0)) {
                                firstEntry = firstEntry.getJSONObject(key0);
                            }
                            Iterator<String> keys1 = firstEntry.keys();
                            while (keys1.hasNext()) {
                                String next = keys1.next();
                                // Every value under a row key must be an object; a non-object
                                // throws, the catch below ends parsing, and rows already added
                                // stay in loader.items.
                                JSONObject jSONObject5 = firstEntry.getJSONObject(next);
                                HashMap hashMap = new HashMap();
                                hashMap.put(Strings.get(""), next);
                                hashMap.put(Strings.get(""), jSONObject5.optString(Strings.get("")));
                                hashMap.put(Strings.get(""), String.valueOf(jSONObject5.optInt(Strings.get(""))));
                                // Joins two integer fields with a separator into one string, for
                                // example 3 and 1 give "3", the separator, then "1".
                                hashMap.put(Strings.get(""), String.valueOf(jSONObject5.optInt(Strings.get("")) + Strings.get("") + jSONObject5.optInt(Strings.get(""))));
                                hashMap.put(Strings.get(""), String.valueOf(jSONObject5.optInt(Strings.get(""))));
                                hashMap.put(Strings.get(""), String.valueOf(jSONObject5.optInt(Strings.get(""))));
                                hashMap.put(Strings.get(""), String.valueOf(jSONObject5.optInt(Strings.get(""))));
                                hashMap.put(Strings.get(""), String.valueOf(jSONObject5.optInt(Strings.get(""))));
                                hashMap.put(Strings.get(""), String.valueOf(jSONObject5.optInt(Strings.get(""))));
                                // Uses getJSONObject, not opt, so a row missing this nested object
                                // stops parsing of all remaining rows.
                                hashMap.put(Strings.get(""), String.valueOf(jSONObject5.getJSONObject(Strings.get("")).optString(Strings.get(""))));
                                hashMap.put(Strings.get(""), String.valueOf(jSONObject5.optString(Strings.get(""))));
                                loader.items.add(hashMap);
                            }
                        }
                    }
                } catch (Exception e) {
                }
                // Posted whether parsing succeeded or failed, so the dialog is always handed back
                // to the main thread, with whatever rows were collected.
                AppUtils.mainHandler.post(new ResolveTask(5, loader, dialog));
                return;
            case 5:
                P9.d((InitRequest) first, (Context) second, (InitListener) third);
                return;
            case 13:
                Ub.a((Ub) first, (com.inmobi.media.g7) second, (JSONObject) third);
                return;
            case 19:
                ChannelRequest spec = (ChannelRequest) first;
                String excludedValue = (String) second;
                ResponseListener responseListener = (ResponseListener) third;
                PageFetch pageFetch = PageFetch.create(spec.url, null);
                // The request's header map replaces the fetch's own headers before they are copied
                // into the OkHttp request below.
                pageFetch.headers = (Map) spec.headers;
                // This task is the single sink for both the async response and the early failures
                // posted below.
                DispatchTask dispatchTask = new DispatchTask(22, spec, responseListener);
                OkHttpClient.Builder clientBuilder;
                try {
                    clientBuilder = new OkHttpClient.Builder();
                    try {
                        clientBuilder.followRedirects(true);
                        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                        // Allows 60000 ms (one minute) to connect and 120000 ms (two minutes) to
                        // read; an exception while setting these is swallowed and the builder
                        // keeps its defaults.
                        clientBuilder.connectTimeout(60000L, timeUnit);
                        clientBuilder.readTimeout(120000L, timeUnit);
                    } catch (Exception e2) {
                    }
                } catch (Throwable th2) {
                    // If even the builder cannot be created, the failure is reported on the main
                    // thread and no request is made.
                    AppUtils.mainHandler.post(new FailureTask(dispatchTask, 0));
                    return;
                }
                try {
                    Request.Builder requestBuilder = new Request.Builder();
                    // FORCE_NETWORK makes OkHttp skip any cached response and always go to the
                    // server.
                    requestBuilder.cacheControl(CacheControl.FORCE_NETWORK);
                    requestBuilder.url((String) pageFetch.url);
                    requestBuilder.header(Strings.get(""), Strings.get(""));
                    if (!((Map) pageFetch.headers).isEmpty()) {
                        for (Map.Entry entry : (Set<Map.Entry>) ((Map) pageFetch.headers).entrySet()) {
                            String key = (String) entry.getKey();
                            // Skips headers with an empty name and headers whose value equals
                            // excludedValue ignoring case; for example with excludedValue "none",
                            // a header valued "NONE" is left out.
                            if (!key.isEmpty() && !excludedValue.equalsIgnoreCase(((String) entry.getValue()))) {
                                // Names are lower-cased, so two names differing only in case end
                                // up on one header, and the later entry's value wins because
                                // header() replaces.
                                requestBuilder.header(key.toLowerCase(), String.valueOf(entry.getValue()));
                            }
                        }
                    }
                    clientBuilder.retryOnConnectionFailure(true);
                    // enqueue returns at once; the response or error arrives later on an OkHttp
                    // thread through the callback wrapping dispatchTask.
                    clientBuilder.build().newCall(requestBuilder.build()).enqueue(new ResponseCallback(dispatchTask, 28));
                    return;
                } catch (Throwable th) {
                    // Any error while building the request, such as a bad URL, is reported through
                    // the same failure path as a builder failure.
                    AppUtils.mainHandler.post(new FailureTask(dispatchTask, 0));
                    return;
                }
            case 14:
                Ve.a((U0) first, (Ve) second, (InMobiAdRequestStatus) third);
                return;
            case 4:
                Of.a((AdConfig.WebAssetCacheConfig) first, (Of) second, (Context) third);
                return;
            case 10:
                Activity activity3 = (Activity) first;
                Handler handler0 = (Handler) second;
                ImageView imageView2 = (ImageView) third;
                // Two animators run on the same image for 900 ms, each going linearly from 1.3
                // down to 0 on a property looked up by name, so both properties shrink together.
                ObjectAnimator objectAnimator2 = new ObjectAnimator();
                ObjectAnimator objectAnimator3 = new ObjectAnimator();
                objectAnimator2.setTarget(imageView2);
                objectAnimator2.setDuration(900);
                objectAnimator2.setPropertyName(Strings.get(""));
                objectAnimator2.setFloatValues(1.3f, 0.0f);
                objectAnimator2.setInterpolator(new LinearInterpolator());
                objectAnimator3.setTarget(imageView2);
                objectAnimator3.setDuration(900);
                objectAnimator3.setPropertyName(Strings.get(""));
                objectAnimator3.setFloatValues(1.3f, 0.0f);
                objectAnimator3.setInterpolator(new LinearInterpolator());
                objectAnimator3.start();
                objectAnimator2.start();
                // The end listener is attached only to the second animator; since both share the
                // same duration it fires as both finish, and passes the handler and activity on.
                objectAnimator2.addListener(new AnimationEndListener(handler0, activity3, 2));
                return;
            case 6:
                Pa.a((ResultCallback) first, (Pa) second, (Ja) third);
                return;
            case 7:
                SurfaceBinder.attach((SurfaceBinder) first, (SurfaceView) second, (SurfaceListener) third);
                return;
            case 28:
                yads.co1.a((yads.co1) first, (yads.gl3) second, (yads.cl3) third);
                return;
            case 0:
                // As in case 1, the pair bundles the integer with the period id, and the third
                // operand is the load info.
                Pair pair2 = (Pair) second;
                ((EventCollector) ((EventForwarder) first).owner.listener).onLoadEvent((Integer) pair2.first, (PeriodId) pair2.second, (LoadInfo) third);
                return;
            case 3:
                N8.a((N8) first, (T8) second, (ViewGroup) third);
                return;
            case 16:
                VungleWebClient.d((VungleWebClient) first, (WebView) second, (String) third);
                return;
            case 8:
                Q1$c.b((Q1) first, (String) second, (Q1.d) third);
                return;
            case 25:
                // mediation-sdk 8.10.0's cb has no such step: the public API shows the ad on the activity at the placement
                ((LevelPlayInterstitialAd) second).showAd((Activity) first, (String) third);
                return;
            case 2:
                // Same unpacking as case 0, but the third operand is the exception reported to the
                // load-error callback.
                Pair pair = (Pair) second;
                ((EventCollector) ((EventForwarder) first).owner.listener).onLoadError((Integer) pair.first, (PeriodId) pair.second, (Exception) third);
                return;
            case 20:
                // Holds the fragment's language as the only argument to format into the URL
                // template.
                Object[] objArr = new Object[1];
                MatchesFragment homeActivity = (MatchesFragment) first;
                String str0 = (String) second;
                PageCallback pageCallback = (PageCallback) third;
                ArrayList arrayList = new ArrayList();
                String str2 = homeActivity.language;
                objArr[0] = str2;
                // Blocking fetch of the page text for the formatted URL; like case 9 this needs a
                // background thread.
                String fixturesHtml = PageFetch.create(String.format(str0, objArr), null).execute();
                try {
                    DomNode domNode = DocumentParser.parse(fixturesHtml, "").findFirst(Strings.get(""));
                    // A page without the container element is reported as empty, not as an error,
                    // and nothing else is posted.
                    if (domNode == null) {
                        AppUtils.mainHandler.post(new EmptyPageTask(pageCallback, str0));
                        return;
                    }
                    Iterator<DomNode> elementsIterator = domNode.findAll(Strings.get("")).iterator();
                    while (elementsIterator.hasNext()) {
                        DomNode type3 = elementsIterator.next();
                        // The group-level attribute is read once and copied into every item map
                        // built inside this group.
                        String jsonObject = AppUtils.toJsonString(type3.attribute(Strings.get(""))).trim();
                        Iterator<DomNode> elementsIterator2 = type3.findAll(Strings.get("")).iterator();
                        while (elementsIterator2.hasNext()) {
                            DomNode type = elementsIterator2.next();
                            String type2 = type.attribute(Strings.get(""));
                            String jsonObject2 = AppUtils.toJsonString(type.findAll(Strings.get("")).text());
                            String jsonObject4 = AppUtils.toJsonString(type.findAll(Strings.get("")).text());
                            String type4 = type.findAll(Strings.get("")).text();
                            String type5 = type.findAll(Strings.get("")).text();
                            String type6 = type.findAll(Strings.get("")).firstAttribute(Strings.get(""));
                            String type7 = type.findAll(Strings.get("")).firstAttribute(Strings.get(""));
                            String jsonObject5 = AppUtils.toJsonString(type.findAll(Strings.get("")).text()).trim();
                            String jsonObject6 = AppUtils.toJsonString(type.findAll(Strings.get("")).text()).trim();
                            String jsonObject7 = AppUtils.toJsonString(type.findAll(Strings.get("")).text()).trim();
                            HashMap hashMap2 = new HashMap();
                            if (!jsonObject5.isEmpty()) {
                                Calendar c = Calendar.getInstance();
                                String pattern = Strings.get("");
                                // The time text is prefixed with today's date and a space, so the
                                // parse below yields a full date on the current day rather than on
                                // the epoch day.
                                String dateText = new SimpleDateFormat(Strings.get(""), Locale.ENGLISH).format(c.getTime()) + " " + jsonObject5.trim();
                                Date parse;
                                try {
                                    // Parsed with a locale built from the fragment's language, so
                                    // month or day names must be in that language; a failure falls
                                    // through to the fallback entries below.
                                    parse = new SimpleDateFormat(pattern, new Locale(str2)).parse(dateText);
                                } catch (Exception parseError) {
                                    parse = null;
                                }
                                if (parse != null) {
                                    c.setTime(parse);
                                    Date time = c.getTime();
                                    hashMap2.put(Strings.get(""), new SimpleDateFormat(Strings.get(""), Locale.ENGLISH).format(time));
                                    hashMap2.put(Strings.get(""), new SimpleDateFormat(Strings.get(""), Locale.ENGLISH).format(time));
                                    // Stores the parsed time also as milliseconds since the epoch,
                                    // as a decimal string.
                                    hashMap2.put(Strings.get(""), String.valueOf(time.getTime()));
                                    hashMap2.put(Strings.get(""), Strings.get(""));
                                } else {
                                    hashMap2.put(Strings.get(""), Strings.get(""));
                                    hashMap2.put(Strings.get(""), Strings.get(""));
                                }
                            }
                            if (!jsonObject6.isEmpty() || !jsonObject7.isEmpty()) {
                                String textKey = Strings.get("");
                                // a value made only of whitespace falls back to the second one
                                int i = 0;
                                while (i < jsonObject6.length() && Character.isWhitespace(jsonObject6.codePointAt(i))) {
                                    i += Character.charCount(jsonObject6.codePointAt(i));
                                }
                                // An empty first value also lands here with i = 0 and length 0, so
                                // the second value is used.
                                if (i >= jsonObject6.length()) {
                                    jsonObject6 = jsonObject7;
                                }
                                hashMap2.put(textKey, jsonObject6);
                            }
                            // These entries are put for every item, even when a field is empty.
                            hashMap2.put(Strings.get(""), type4);
                            hashMap2.put(Strings.get(""), type5);
                            hashMap2.put(Strings.get(""), type6);
                            hashMap2.put(Strings.get(""), type7);
                            hashMap2.put(Strings.get(""), jsonObject2);
                            hashMap2.put(Strings.get(""), jsonObject4);
                            hashMap2.put(Strings.get(""), jsonObject);
                            hashMap2.put(Strings.get(""), type2);
                            arrayList.add(hashMap2);
                        }
                    }
                } catch (Throwable e3) {
                    // Any failure while walking the document aborts the whole page and reports the
                    // throwable; items parsed so far are dropped.
                    AppUtils.mainHandler.post(new CallbackTask(pageCallback, e3, str0, 15));
                    return;
                }
                // On success the callback gets the full list, together with the URL template that
                // produced it.
                AppUtils.mainHandler.post(new CallbackTask(pageCallback, arrayList, str0, 16));
                return;
            case 24:
                // mediation-sdk 8.10.0's cb has no such step: the public API tells the listener the ad failed to show
                ((LevelPlayInterstitialAdListener) first).onAdDisplayFailed((LevelPlayAdError) second, (LevelPlayAdInfo) third);
                return;
            case 22:
                // appmetrica 7.6.0 has no adapter config (its b0 is another class): the public API activates the library adapter
                AppMetricaLibraryAdapter.activate((Context) second);
                return;
            case 18:
                X2$a.b((X2) first, (View) second, (View) third);
                return;
            case 11:
                SearchResultBuilder searchPage = (SearchResultBuilder) first;
                String str4 = (String) second;
                // The third operand is the single argument formatted into the query template.
                String[] strArr = {(String) third};
                Handler pageHandler = searchPage.handler;
                try {
                    // The template plus suffix is formatted with Locale.ENGLISH so numbers are not
                    // localised, and the text extracted with the query parameters of
                    // searchPage.source is trimmed, parsed, and kept in searchPage.document for
                    // collectResults.
                    searchPage.document = DocumentParser.parse(TaggedHolder.extractText(String.format(Locale.ENGLISH, str4 + Strings.get(""), strArr), AppUtils.parseQueryParams(searchPage.source)).trim(), "");
                    ArrayList arrayList2 = searchPage.collectResults("");
                    // Results and failures are posted through the page's own handler and only when
                    // a listener is set; with no listener the work is done and its result just
                    // stays in the document.
                    if (searchPage.listener != null) {
                        pageHandler.post(new ResolveTask(18, searchPage, arrayList2));
                        return;
                    }
                    return;
                } catch (Exception e5) {
                    if (searchPage.listener != null) {
                        pageHandler.post(new SearchFailedTask(searchPage, 1));
                        return;
                    }
                    return;
                }
            case 23:
                yads.bt1.a((yads.bt1) first, (String) second, (Throwable) third);
                return;
            case 12:
                U0.a((U0) first, (ResultSource) second, (ResultCallback) third);
                return;
            default:
                // mediation-sdk 8.10.0's d3 (an ad-size helper) has no such step and no public API does it: no ad service runs here
                return;
        }
    }
}
