/*
 * Static helpers used across screens: launching playback in an external player package or in the
 * in-app Frags screen, loading images from URLs or drawable names, applying the stored language
 * choice, styling match status badges, converting loosely typed values to strings, lists and maps
 * with Gson, and building rounded backgrounds. Many helpers catch their own exceptions and fall
 * back to a default, such as an empty string, an empty collection or the app icon, instead of
 * throwing. The static mainHandler moves delayed or cross-thread UI work onto the main looper.
 * Only applyTypeface needs an instance, for its Context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.ixviren.tv.app.R;
import com.ixviren.tv.app.Ui.Activities.BaseActivity;
import com.ixviren.tv.app.Ui.Activities.Frags;

import java.net.URL;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.apache.commons.text.StringEscapeUtils;

public final class AppUtils {
    /**
     * In this class only applyTypeface reads this field; the static helpers take a Context as a
     * parameter.
     */
    public final Context context;

    /**
     * Bound to the main looper, so a Runnable posted here from any thread runs on the UI thread;
     * the player follow-up task and postToastOnMainThread rely on this.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());


    public AppUtils(Context context) {
        this.context = context;
    }

    /**
     * Picks the player from a stored boolean preference. When it is true, an intent goes to an
     * external package if that package is installed, and a message is shown if it is not.
     * Otherwise Frags opens inside the app. Both launch paths pass one value from mediaData
     * through getStringOr, which falls back to a default when the key is missing or empty. Any
     * Throwable is swallowed, so a failed launch leaves the user on the current screen with no
     * error.
     */
    public static void openPlayer(FragmentActivity activity, HashMap mediaData, boolean showTutorial) {
        try {
            PrefsStore sharedUtil = new PrefsStore(activity);
            boolean isPackagePlayer;
            try {
                // parseBoolean returns false for any text other than "true" (case ignored), so an
                // unset or odd preference means in-app playback.
                isPackagePlayer = Boolean.parseBoolean(sharedUtil.getString(Strings.decode(""), Strings.decode("")));
            } catch (Exception e) {
                isPackagePlayer = false; // Default to direct play if there's an issue
            }

            if (isPackagePlayer) {
                String packageName = Strings.decode("");
                boolean isInstalled = false;

                try {
                    // getPackageInfo throws when the package is not installed, so isInstalled is
                    // only set to true when the lookup succeeds.
                    activity.getPackageManager().getPackageInfo(packageName, 0);
                    isInstalled = true;
                } catch (Exception ignored) { }

                if (isInstalled) {
                    Intent intent = new Intent(Strings.decode(""));
                    intent.setDataAndType(Uri.parse(Strings.decode("")), Strings.decode(""));
                    intent.setPackage(Strings.decode(""));
                    intent.putExtra(Strings.decode(""), getStringOr(mediaData, Strings.decode(""), Strings.decode("")));
                    activity.startActivity(intent);

                    if (showTutorial) {
                        // ActivityTask with code 2 runs 50 ms later on the main thread, after
                        // startActivity has already been issued.
                        mainHandler.postDelayed(new ActivityTask(activity,2), 50);
                    }
                } else {
                    // Nothing is launched here; the user only sees the R.string.important_player
                    // text.
                    Strings.showMessage(activity, activity.getString(R.string.important_player), showTutorial);
                }
            } else {
                // FLAG_ACTIVITY_NO_ANIMATION suppresses the window transition when the in-app
                // player opens.
                Intent intent = new Intent(activity, Frags.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra(Strings.decode(""), Strings.decode(""));
                intent.putExtra(Strings.decode(""), getStringOr(mediaData, Strings.decode(""), Strings.decode("")));
                activity.startActivity(intent);

                if (showTutorial) {
                    mainHandler.postDelayed(new ActivityTask(activity,2), 50);
                }
            }
        } catch (Throwable t) {

        }
    }

    public static String stripPattern(String input) {
        // replaceAll treats its first argument as a regular expression and removes every match;
        // isJsonArray and isJsonObject run this before checking the first and last characters.
        return input.replaceAll(Strings.decode(""), "");
    }


    /**
     * Removes every occurrence of each given substring, in the order given, and then trims the
     * result. toJsonString turns a null input into "", so null returns "" and does not throw. With
     * no substrings, only the trim is applied.
     */
    public static String removeSubstrings(String input, String... substringsToRemove) {
        for (String substring : substringsToRemove) {
            input = toJsonString(input).replace(substring, "");
        }
        return toJsonString(input).trim();
    }

    /**
     * Handles three cases. A blank path shows the round app icon. A path that matches the URL
     * prefixes or the marker is loaded through Glide into the view. Any other path is looked up as
     * a resource name after a fixed prefix. A null path throws NullPointerException at the
     * startsWith check, and that exception, like any other one here, ends in the app-icon
     * fallback.
     */
    public static void loadImage(Context context, String imagePath, ImageView imageView) {
        try {
            boolean isUrl = imagePath.startsWith(Strings.decode("")) || imagePath.startsWith(Strings.decode("")) ||
                    imagePath.contains(Strings.decode(""));
            if (imagePath.trim().isEmpty()) {
                imageView.setImageResource(R.drawable.app_icon_round);
            } else if (isUrl) {
                ThreadContextUtil.checkNotNull(context,"You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                // Wraps the Glide RequestManager obtained for this context; the builder then loads
                // the path as a Drawable into imageView.
                ImageRequestManager requestManager = new ImageRequestManager(com.bumptech.glide.Glide.get(context).getRequestManagerRetriever().get(context), context);
                new ImageRequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context)
                        .load(imagePath).applyLoadOptions().applyViewOptions()
                        .into(imageView);
            } else {
                // getIdentifier returns 0 when no resource has that name.
                int resId = context.getResources().getIdentifier(Strings.decode("").concat(imagePath), Strings.decode(""), context.getPackageName());
                imageView.setImageResource(resId);
            }
        }catch (Exception e){
            imageView.setImageResource(R.drawable.app_icon_round);
        }
    }

    /**
     * Compares stored int preferences, each read defaulting to 2 when unset, against 1, 2 and 3;
     * the first match picks a language code, and no match picks a fallback code. The code becomes
     * the JVM default locale and is pushed into this activity's resource configuration, so later
     * string lookups on these resources use it. Errors are ignored and leave the current locale in
     * place. getStoredLanguageCode repeats the same selection, so the two must change together.
     */
    public static void applyLanguage(BaseActivity activity) {
        try {
            PrefsStore sharedUtil = new PrefsStore(activity);
            String language;
            boolean isFirstChoice = sharedUtil.getInt(Strings.decode(""), 2) == 1;
            boolean isSecondChoice = sharedUtil.getInt(Strings.decode(""), 2) == 2;
            boolean isThirdChoice = sharedUtil.getInt(Strings.decode(""), 2) == 3;

            if (isFirstChoice) {
                language = Strings.decode("");
            } else if (isSecondChoice) {
                language = Strings.decode("");
            } else if (isThirdChoice) {
                language = Strings.decode("");
            } else {
                language = Strings.decode("");
            }
            // Built from a language code alone, so the locale has no country or variant.
            Locale locale = new Locale(language);
            Locale.setDefault(locale);

            Resources resources = activity.getResources();
            Configuration config = resources.getConfiguration();
            config.locale = locale;
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            resources.updateConfiguration(config, displayMetrics);
        }catch (Throwable ignored){}
    }


    public static void bindMatchStatus(Context context, String matchTime ,TextView matchStatus, String status) {
        String finalText = "";
        if (MatchTimes.isOver(matchTime, status)) {
            finalText = context.getString(R.string.match_over);
        } else {
            long difference = MatchTimes.startMillis(matchTime) - MatchTimes.now();
            if (difference <= 0) {
                difference = MatchTimes.now() - MatchTimes.startMillis(matchTime);
                if (MatchTimes.isBreak(matchTime) || MatchTimes.isInProgress(matchTime)) {
                    if (MatchTimes.isBreak(matchTime)) {
                        finalText = Strings.decode("");
                    } else if (MatchTimes.isInProgress(matchTime)) {
                        finalText = MatchTimes.formatDuration(difference - 15 * 60 * 1000, false);
                    }
                } else {
                    finalText = MatchTimes.formatDuration(difference, false);
                }
            } else {
                if (MatchTimes.isBreak(matchTime)) {
                    finalText = Strings.decode("");
                } else if (MatchTimes.isInProgress(matchTime)) {
                    finalText = MatchTimes.formatDuration(difference - 15 * 60 * 1000, false);
                } else {
                    finalText = MatchTimes.formatDuration(difference, true);
                }
            }
        }

        matchStatus.setText(finalText);
        matchStatus.setTextColor(Color.WHITE);

        Calendar cal = Calendar.getInstance();
        // Long.parseLong throws NumberFormatException for a matchTime that is not a decimal
        // millisecond count, and nothing in this method catches it.
        cal.setTimeInMillis(Long.parseLong(matchTime));
        // The final text and badge colour depend on the match state: over, break, in progress, or
        // otherwise the scheduled start time formatted with an English locale.
        if (MatchTimes.isOver(matchTime, status)) {
            matchStatus.setText(R.string.match_over);
            // Colours are ARGB with full alpha; the corner radius is in pixels, not dp.
            setRoundedBackground(matchStatus, 10, 0xFF0277BD);
        } else if (MatchTimes.isBreak(matchTime)) {
            matchStatus.setText(R.string.match_break);
            setRoundedBackground(matchStatus, 10, 0xFF0277BD);
        } else if (MatchTimes.isInProgress(matchTime) || (MatchTimes.startMillis(matchTime) + 50 * 60 * 1000) > MatchTimes.now() && MatchTimes.now() >= MatchTimes.startMillis(matchTime)) {
            matchStatus.setText(R.string.match_in_progress);
            setRoundedBackground(matchStatus, 10, 0xFFFF0000);
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat(Strings.decode(""), Locale.ENGLISH);
            matchStatus.setText(sdf.format(cal.getTime()));
            setRoundedBackground(matchStatus, 10, 0xFF0277BD);
        }
    }

    /**
     * Posts a ResolveTask with code 25 to the main looper, so the message is handled on the UI
     * thread whichever thread calls this.
     */
    public static void postToastOnMainThread(Context event , String toastMessage) {
        ResolveTask action = new ResolveTask(25,event,toastMessage);
        mainHandler.post(action);
    }

    /**
     * Sorts the list in place with a MapComparator built from the field name and the flag.
     * Collections.sort is stable, so items that compare equal keep their relative order.
     */
    public static void sortList(String field, List list, boolean key) {
        Comparator comparator = new MapComparator(key,field);

        Collections.sort(list, comparator);
    }

    /**
     * Compares case-insensitively against three fixed values; a null input throws
     * NullPointerException.
     */
    public static boolean isKnownValue(String input) {
        return input.equalsIgnoreCase(Strings.decode("")) || input.equalsIgnoreCase(Strings.decode("")) || input.equalsIgnoreCase(Strings.decode(""));
    }

    /**
     * Builds an SSL context from the platform default trust managers (init with a null KeyStore
     * selects the system trust store). It then installs that context's socket factory as the
     * process-wide default for HttpsURLConnection, which affects connections opened afterwards. If
     * anything fails, the previous default stays in place.
     */
    public static void trustAllCertificates() {
        // Use a try-catch to handle potential exceptions
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            SSLContext sslContext = SSLContext.getInstance(Strings.decode(""));
            sslContext.init(null, trustManagers, new SecureRandom());

            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
        } catch (Exception ignored) {}
    }

    /**
     * Throws an unchecked RuntimeException with no message, so a call never returns normally.
     */
    public static void fail() {
        throw new RuntimeException();
    }

    /**
     * Returns capture group 1 of the first case-insensitive match, or "" when nothing matches. The
     * regex must define at least one group, or group(1) throws. When group 1 does not take part in
     * the match, the result is null, not "".
     */
    public static String extractGroup(String regex, String inputText) {
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(inputText);

        return matcher.find() ? matcher.group(1) : "";
    }

    public static void setRoundedBackground(View view, int cornerRadiusPixels, int color) {
        // A new drawable is made on each call, so views never share one background instance.
        GradientDrawable shape = new RoundedDrawable();
        shape.setCornerRadius(cornerRadiusPixels);
        shape.setColor(color);
        view.setBackground(shape);
    }

    /**
     * Same as setRoundedBackground, but also draws an outline strokeWidthPixels wide in
     * strokeColor.
     */
    public static void setRoundedBackgroundWithStroke(View view, int cornerRadiusPixels, int strokeWidthPixels, int strokeColor, int fillColor) {
        GradientDrawable shape = new RoundedDrawable();
        shape.setCornerRadius(cornerRadiusPixels);
        shape.setColor(fillColor);
        shape.setStroke(strokeWidthPixels, strokeColor);
        view.setBackground(shape);
    }

    /**
     * Starts the view with a filled rounded background in strokeColor. Later focus and touch
     * changes are handled by FocusStyleListener and TouchStyleListener, which get the same radius,
     * width and colour. These listeners replace any focus or touch listener already set on the
     * view. A null view is ignored.
     */
    public static void setFocusStyle(View view, int cornerRadius, int strokeWidth, int strokeColor) {
        if (view == null) return;
        setRoundedBackground(view, cornerRadius, strokeColor);
        view.setOnFocusChangeListener(new FocusStyleListener(cornerRadius,strokeWidth,strokeColor));
        view.setOnTouchListener(new TouchStyleListener(cornerRadius,strokeWidth,strokeColor));
    }


    public static DownloaderBuilder createDownloaderBuilder(Context context) {
        // Uses the application context, so the builder keeps no reference to a short-lived
        // Activity.
        DownloaderBuilder builder = new DownloaderBuilder(context.getApplicationContext());
        builder.mode = 2;
        builder.config.mode = 1;
        return builder;
    }


    public static String normalizeUrl(String url) {
        try {
            return new URL(
                    StringEscapeUtils.unescapeHtml4(
                    StringEscapeUtils.unescapeJava(url)
            ).replace(Strings.decode(""), "")
            ).toString();
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * Lowercases value and, if it contains a fixed prefix followed by the stored string, writes ""
     * to a preference. The stored string is compared as stored, without lowercasing. A null store
     * or a null value does nothing.
     */
    public static void removeMatchingEntry(PrefsStore prefsStore, String value) {
        if (prefsStore == null || value == null) return;
        value = value.toLowerCase();
        String storedValue = prefsStore.getString(Strings.decode(""),"");
        if (value.contains(
                Strings.decode("").concat(storedValue)
        )) {
            prefsStore.putString(Strings.decode(""), "");
        }
    }

    /**
     * Runs the same preference-based selection as applyLanguage but only returns the code; the
     * locale and resources are left untouched.
     */
    public static String getStoredLanguageCode(Context context) {
        PrefsStore prefs = new PrefsStore(context);
        boolean isFirstChoice = prefs.getInt(Strings.decode(""), 2) == 1;
        boolean isSecondChoice = prefs.getInt(Strings.decode(""), 2) == 2;
        boolean isThirdChoice = prefs.getInt(Strings.decode(""), 2) == 3;

        String language;
        if (isFirstChoice) {
            language = Strings.decode("");
        } else if (isSecondChoice) {
            language = Strings.decode("");
        } else if (isThirdChoice) {
            language = Strings.decode("");
        } else {
            language = Strings.decode("");
        }
        return language;
    }

    /**
     * Joins the scheme and authority with a fixed separator. toJsonString turns a missing scheme
     * or authority into "", not the text "null".
     */
    public static String getOrigin(String url) {
        Uri uri = Uri.parse(url);
        return toJsonString(uri.getScheme()) + Strings.decode("") +
                toJsonString(uri.getAuthority());
    }

    public static int getColorCompat(Resources res, int colorRes) {
        // Read of the shared cache; the value itself is not used
        ThreadLocal cache = ResourcesHelper.cache;
        // With a null theme, the colour is read from the resources without theme attributes;
        // Resources.getColor(int, Theme) needs API 23 or later.
        return res.getColor(colorRes, null);
    }

    public static int computeColumnCount(Activity activity, int itemWidthDimenRes) {
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int itemWidth = activity.getResources().getDimensionPixelSize(itemWidthDimenRes);
        // Integer division rounds down: a screen 1920 px wide with items 300 px wide gives 6
        // columns. An item width of 0 throws ArithmeticException.
        return screenWidth / itemWidth;
    }

    /**
     * Like getOrigin, but plain concatenation is used, so a missing scheme or authority appears as
     * "null" in the result; an exception returns url unchanged.
     */
    public static String stripToOrigin(String url) {
        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            String authority = uri.getAuthority();
            return scheme + Strings.decode("") + authority;
        } catch (Exception e) {
            return url;
        }
    }

    /**
     * A List is returned as the same instance, not a copy. A string shaped like a JSON array is
     * parsed with Gson. Anything else, a parse error or a null parse result gives a new empty
     * ArrayList, so the result is never null.
     */
    public static List toList(Object input) {
        try {
            if (input instanceof List) return (List) input;
            if (input instanceof String && isJsonArray(input.toString())) {
                Gson gson = new Gson();
                List list = gson.fromJson(input.toString(), new ListTypeToken().getType());
                // the callers hold the items as HashMap (Gson reads a JSON object as its own map type)
                if (list != null) list.replaceAll(item -> item instanceof Map ? new HashMap((Map) item) : item);
                if (list != null) return list;
            }
        } catch (Exception ignored) {}
        return new ArrayList<>();
    }

    /**
     * Same approach as toList for objects: a Map comes back as the same instance, a string shaped
     * like a JSON object is parsed with Gson, and anything else gives a new empty HashMap, never
     * null.
     */
    public static Map toMap(Object input) {
        try {
            if (input instanceof Map) return (Map) input;
            if (input instanceof String && isJsonObject(input.toString())) {
                Gson gson = new Gson();
                Map result = gson.fromJson(input.toString(), new MapTypeToken().getType());
                if (result != null) return result;
            }
        } catch (Exception ignored) {}
        return new HashMap();
    }

    /**
     * If the decoded query contains a fixed marker, the text from its last occurrence onward (the
     * marker included) replaces url for the origin lookups. Otherwise, or on a parse error, the
     * original url is used. The map always gets three entries: a fixed value, the origin plus a
     * suffix, and the bare origin.
     */
    public static HashMap parseQueryParams(String url) {
        try {
            Uri uri = Uri.parse(url);
            String query = toJsonString(uri.getQuery());
            String decodedQuery = Uri.decode(query);
            // lastIndexOf picks the final marker when the query contains several.
            int markerIndex = decodedQuery.lastIndexOf(Strings.decode(""));
            if (markerIndex != -1) {
                url = Uri.decode(query).substring(markerIndex);
            }
        } catch (Exception ignored) {}

        HashMap paramsMap = new HashMap();
        paramsMap.put(Strings.decode(""), Strings.decode(""));
        paramsMap.put(Strings.decode(""), stripToOrigin(url) + Strings.decode(""));
        paramsMap.put(Strings.decode(""), stripToOrigin(url));
        return paramsMap;
    }

    /** The text, or "" for none. */
    public static String safeString(String value) {
        return value == null ? "" : value;
    }

    /** Clears what the shared option parser kept from the last channel (its user agent). */
    public static void reset() {
        ParamParser.getInstance().userAgent = "";
    }

    /**
     * Returns the value's toString, or "" when the map is null, lacks the key, or maps the key to
     * null. Lists and maps come back in their toString form, not as JSON; getStringOr produces
     * JSON instead.
     */
    public static String getStringValue(String key, HashMap map) {
        Object raw = map != null && map.containsKey(key) ? map.get(key) : null;
        return raw != null ? Objects.requireNonNull(raw).toString() : "";
    }


    /**
     * Goes through toJsonString, so lists and maps become JSON text. An empty string, a null value
     * or a missing key all give defString: with {"a": ""} and default "x", the result is "x".
     */
    public static String getStringOr(Map data, String key, String defString) {
        if (data != null && data.containsKey(key)) {
            String value = toJsonString(data.get(key));
            if (!value.isEmpty()) return value;
        }
        return defString;
    }

    /**
     * Unlike getStringOr, an empty string is returned as it is; only a null map, a missing key or
     * a null value gives defString. A value that is not a String throws ClassCastException.
     */
    public static String getStringOrDefault(Map data, String key, String defString) {
        Object raw = data != null && data.containsKey(key) ? data.get(key) : null;
        return raw != null ? Objects.requireNonNull((String) raw) : defString;
    }

    /**
     * Each pair of hex digits becomes one byte, high digit first: "0aff" gives {0x0a, (byte)
     * 0xff}. An odd length throws StringIndexOutOfBoundsException on the last pair. A non-hex
     * character has digit value -1, which is folded into its byte without an error.
     */
    public static byte[] hexToBytes(String hex) {
        int len = hex.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4)
                    + Character.digit(hex.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * Only checks the shape of the text after stripPattern, it does not parse it, so toList's Gson
     * call can still fail. A null argument throws NullPointerException.
     */
    public static boolean isJsonArray(String data) {
        return stripPattern(data).startsWith(Strings.decode("")) &&
                stripPattern(data).endsWith(Strings.decode(""));
    }

    public static boolean isJsonLike(String data) {
        return isJsonArray(data) || isJsonObject(data);
    }

    public static boolean isJsonObject(String data) {
        return stripPattern(data).startsWith(Strings.decode("")) &&
                stripPattern(data).endsWith(Strings.decode(""));
    }

    /**
     * Lists and maps are serialized by Gson using their runtime class; any other value uses
     * toString. A null value or a serialization error gives "", which lets the other helpers treat
     * null like an empty string.
     */
    public static String toJsonString(Object data) {
        if (data != null) {
            try {
                if (data instanceof List || data instanceof Map) {
                    return new Gson().toJson(data, data.getClass());
                }
                return data.toString();
            } catch (Exception ignored) {}
        }
        return "";
    }

    /**
     * Walks the view tree depth first and sets the asset font on every TextView, including
     * subclasses such as Button; a ViewGroup itself is not styled. Each TextView gets its own
     * createFromAsset call. An error on one view is caught inside that view's call, so the walk
     * goes on with its siblings.
     */
    public final void applyTypeface(View view) {
        try {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View child = viewGroup.getChildAt(i);
                    applyTypeface(child);
                }
            } else if (view instanceof TextView) {
                ((TextView) view).setTypeface(Typeface.createFromAsset(context.getAssets(), Strings.decode("")));
            }
        } catch (Exception ignored) {}
    }

}
