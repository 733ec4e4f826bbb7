/*
 * RecyclerView adapter whose behaviour is fixed by which constructor builds it. The
 * AppCompatActivity constructor sets mode 0 and builds a drawer menu from stored link preferences.
 * The FragmentActivity constructor sets mode 1 and leaves the public items list for the caller to
 * fill with section entries. getItemCount, onCreateViewHolder and onBindViewHolder each switch on
 * mode to pick the layout and holder type. Every entry is a HashMap read through getMapString or
 * AppUtils.getStringOr, and taps go to ItemClickListener with code 3 or 4. openFragment and
 * startActivityWithTransition launch screens and swallow any failure.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixviren.tv.app.R;
import com.ixviren.tv.app.Ui.Activities.Frags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class MenuAdapter2 extends RecyclerView.Adapter {
    /**
     * Holds HashMap entries. It is still null after the mode 1 constructor, and getItemCount
     * reports 0 until a caller assigns it.
     */
    public List items;
    public final Activity activity;
    /**
     * An AppUtils in mode 0 and the passed AdHelper in mode 1.
     */
    public final Object imageLoader;
    /**
     * Set by the constructor: 0 selects drawer rows and any other value selects section rows.
     */
    public final int mode;

    public MenuAdapter2(AppCompatActivity appCompatActivity, boolean includeExtraItems) {
        this.mode = 0;
        this.activity = appCompatActivity;
        this.imageLoader = new AppUtils((Context) appCompatActivity);
        PrefsStore prefsStore = new PrefsStore((Context) appCompatActivity);
        ArrayList arrayList = new ArrayList();
        // Each link defaults to "", so an unset preference yields no menu entry below.
        String facebookLink = prefsStore.getString(StringDecoder.decode(""), "");
        Context context = (Context) prefsStore.context;
        String websiteLink = prefsStore.getString(StringDecoder.decode(""), "");
        String telegramLink = prefsStore.getString(StringDecoder.decode(""), "");
        String whatsappLink = prefsStore.getString(StringDecoder.decode(""), "");
        String youtubeLink = prefsStore.getString(StringDecoder.decode(""), "");
        String emailLink = prefsStore.getString(StringDecoder.decode(""), "");
        String shareLink = prefsStore.getString(StringDecoder.decode(""), "");
        String privacyLink = prefsStore.getString(StringDecoder.decode(""), "");
        String vpnLink = prefsStore.getString(StringDecoder.decode(""), "");
        // This whole drawable-id array is stored under one key of the VPN entry only; no other
        // entry receives it.
        int[] iconIds = {R.drawable.ic_facebook, R.drawable.ic_tube, R.drawable.ic_web, R.drawable.ic_telegram, R.drawable.ic_whatsapp, R.drawable.ic_gmail, R.drawable.ic_privacy, R.drawable.ic_vpn, R.drawable.ic_radio, R.drawable.ic_share, R.drawable.ic_exit, R.drawable.ic_champions, R.drawable.ic_favorites};
        // The list order is the order of the add calls, not the order the preferences are read:
        // optional first entry, VPN, then the link entries, with the optional logout entry last.
        if (includeExtraItems) {
            HashMap radioItem = new HashMap();
            radioItem.put(StringDecoder.decode(""), context.getString(R.string.radio));
            radioItem.put(StringDecoder.decode(""), StringDecoder.decode(""));
            // This entry's link comes from a preference with its own non-empty default, so it
            // appears whenever includeExtraItems is true.
            radioItem.put(StringDecoder.decode(""), prefsStore.getString(StringDecoder.decode(""), StringDecoder.decode("")));
            radioItem.put(StringDecoder.decode(""), StringDecoder.decode(""));
            arrayList.add(radioItem);
        }
        // trim() makes a whitespace-only link count as unset. For example, with only the website
        // and share links set, items holds two entries: website, then share. With
        // includeExtraItems also true it holds four: the extra first entry, website, share,
        // logout.
        if (!vpnLink.trim().isEmpty()) {
            HashMap vpnItem = new HashMap();
            vpnItem.put(StringDecoder.decode(""), context.getString(R.string.flix_vpn));
            vpnItem.put(StringDecoder.decode(""), StringDecoder.decode(""));
            vpnItem.put(StringDecoder.decode(""), vpnLink);
            vpnItem.put(StringDecoder.decode(""), iconIds);
            vpnItem.put(StringDecoder.decode(""), StringDecoder.decode(""));
            arrayList.add(vpnItem);
        }
        if (!facebookLink.trim().isEmpty()) {
            HashMap facebookItem = new HashMap();
            facebookItem.put(StringDecoder.decode(""), context.getString(R.string.facebook));
            facebookItem.put(StringDecoder.decode(""), StringDecoder.decode(""));
            facebookItem.put(StringDecoder.decode(""), facebookLink);
            facebookItem.put(StringDecoder.decode(""), StringDecoder.decode(""));
            arrayList.add(facebookItem);
        }
        if (!websiteLink.trim().isEmpty()) {
            HashMap websiteItem = new HashMap();
            websiteItem.put(StringDecoder.decode(""), context.getString(R.string.website));
            websiteItem.put(StringDecoder.decode(""), StringDecoder.decode(""));
            websiteItem.put(StringDecoder.decode(""), websiteLink);
            websiteItem.put(StringDecoder.decode(""), StringDecoder.decode(""));
            arrayList.add(websiteItem);
        }
        if (!telegramLink.trim().isEmpty()) {
            HashMap telegramItem = new HashMap();
            telegramItem.put(StringDecoder.decode(""), context.getString(R.string.telegram));
            telegramItem.put(StringDecoder.decode(""), StringDecoder.decode(""));
            telegramItem.put(StringDecoder.decode(""), telegramLink);
            telegramItem.put(StringDecoder.decode(""), StringDecoder.decode(""));
            arrayList.add(telegramItem);
        }
        if (!whatsappLink.trim().isEmpty()) {
            HashMap whatsappItem = new HashMap();
            whatsappItem.put(StringDecoder.decode(""), context.getString(R.string.whatsapp));
            whatsappItem.put(StringDecoder.decode(""), StringDecoder.decode(""));
            whatsappItem.put(StringDecoder.decode(""), whatsappLink);
            whatsappItem.put(StringDecoder.decode(""), StringDecoder.decode(""));
            arrayList.add(whatsappItem);
        }
        if (!youtubeLink.trim().isEmpty()) {
            HashMap youtubeItem = new HashMap();
            youtubeItem.put(StringDecoder.decode(""), context.getString(R.string.youtube));
            youtubeItem.put(StringDecoder.decode(""), StringDecoder.decode(""));
            youtubeItem.put(StringDecoder.decode(""), youtubeLink);
            youtubeItem.put(StringDecoder.decode(""), StringDecoder.decode(""));
            arrayList.add(youtubeItem);
        }
        if (!emailLink.trim().isEmpty()) {
            HashMap emailItem = new HashMap();
            emailItem.put(StringDecoder.decode(""), context.getString(R.string.email));
            emailItem.put(StringDecoder.decode(""), StringDecoder.decode(""));
            emailItem.put(StringDecoder.decode(""), emailLink);
            emailItem.put(StringDecoder.decode(""), StringDecoder.decode(""));
            arrayList.add(emailItem);
        }
        if (!privacyLink.trim().isEmpty()) {
            HashMap privacyItem = new HashMap();
            privacyItem.put(StringDecoder.decode(""), context.getString(R.string.privacy));
            privacyItem.put(StringDecoder.decode(""), StringDecoder.decode(""));
            privacyItem.put(StringDecoder.decode(""), privacyLink);
            privacyItem.put(StringDecoder.decode(""), StringDecoder.decode(""));
            arrayList.add(privacyItem);
        }
        if (!shareLink.trim().isEmpty()) {
            HashMap shareItem = new HashMap();
            shareItem.put(StringDecoder.decode(""), context.getString(R.string.share));
            shareItem.put(StringDecoder.decode(""), StringDecoder.decode(""));
            shareItem.put(StringDecoder.decode(""), shareLink);
            shareItem.put(StringDecoder.decode(""), StringDecoder.decode(""));
            arrayList.add(shareItem);
        }
        if (includeExtraItems) {
            HashMap logoutItem = new HashMap();
            logoutItem.put(StringDecoder.decode(""), context.getString(R.string.logout));
            logoutItem.put(StringDecoder.decode(""), StringDecoder.decode(""));
            // The logout entry's link value is always the empty string.
            logoutItem.put(StringDecoder.decode(""), "");
            logoutItem.put(StringDecoder.decode(""), StringDecoder.decode(""));
            arrayList.add(logoutItem);
        }
        this.items = arrayList;
    }

    /**
     * Returns the value's toString() when the map is non-null, contains the key, holds a non-null
     * value and that text is non-empty; otherwise returns fallback. Example: {k: ""} with fallback
     * "x" gives "x", and {k: 5} gives "5".
     */
    public static String getMapString(String key, HashMap hashMap, String fallback) {
        if (hashMap != null && hashMap.containsKey(key) && hashMap.get(key) != null) {
            Object value = hashMap.get(key);
            Objects.requireNonNull(value);
            if (!value.toString().isEmpty()) {
                Object result = hashMap.get(key);
                Objects.requireNonNull(result);
                return result.toString();
            }
        }
        return fallback;
    }

    /**
     * Extras are copied only when bundle is non-null. The view becomes the shared element of a
     * scene transition under a fixed transition name.
     */
    public void startActivityWithTransition(Class cls, Bundle bundle, View view) {
        Activity activity = (AppCompatActivity) this.activity;
        try {
            Intent intent = new Intent(activity, cls);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            Handler handler = AppUtils.mainHandler;
            activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, view, StringDecoder.decode("")).toBundle());
        } catch (Exception unused) {
        }
    }

    public void openFragment(HashMap hashMap) {
        Activity activity = this.activity;
        try {
            // Nothing is launched unless this key maps to non-empty text.
            if (!getMapString(StringDecoder.decode(""), hashMap, "").isEmpty()) {
                // Default section, kept when the type matches none of the cases below.
                String section = StringDecoder.decode("");
                String type = AppUtils.getStringOr(hashMap, StringDecoder.decode(""), StringDecoder.decode(""));
                // Maps the item's type code ("0".."3") to the section passed on to Frags
                switch (type.hashCode()) {
                    case 48:
                        // hashCode only narrows the case; equals confirms the match, so a
                        // different string with the same hash leaves the default section.
                        if (type.equals(StringDecoder.decode(""))) {
                            section = StringDecoder.decode("");
                        }
                        break;
                    case 49:
                        if (type.equals(StringDecoder.decode(""))) {
                            section = StringDecoder.decode("");
                        }
                        break;
                    case 50:
                        if (type.equals(StringDecoder.decode(""))) {
                            section = StringDecoder.decode("");
                        }
                        break;
                    case 51:
                        if (type.equals(StringDecoder.decode(""))) {
                            section = StringDecoder.decode("");
                        }
                        break;
                }
                // setFlags replaces any existing flags with 65536. In the third extra, the nested
                // getStringOr calls make each later key the default for the one before it, ending
                // in "".
                activity.startActivity(new Intent(activity, (Class<?>) Frags.class).setFlags(65536).putExtra(StringDecoder.decode(""), section).putExtra(StringDecoder.decode(""), AppUtils.getStringOr(hashMap, StringDecoder.decode(""), "")).putExtra(StringDecoder.decode(""), AppUtils.getStringOr(hashMap, StringDecoder.decode(""), AppUtils.getStringOr(hashMap, StringDecoder.decode(""), AppUtils.getStringOr(hashMap, StringDecoder.decode(""), "")))).putExtra(StringDecoder.decode(""), AppUtils.getStringOr(hashMap, StringDecoder.decode(""), "")));
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public final int getItemCount() {
        // Both branches count the same list, returning 0 when it is null.
        switch (this.mode) {
            case 0:
                List list = this.items;
                if (list != null) {
                    return list.size();
                }
                return 0;
            default:
                List list2 = this.items;
                if (list2 != null) {
                    return list2.size();
                }
                return 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.mode) {
            case 0:
                // The entry is read through the holder's adapter, and the list is cast to
                // ArrayList, which is the type the mode 0 constructor assigns.
                DrawerViewHolder drawerViewHolder = (DrawerViewHolder) holder;
                MenuAdapter2 adapter = drawerViewHolder.adapter;
                HashMap item = (HashMap) ((ArrayList) adapter.items).get(i);
                try {
                    drawerViewHolder.titleView.setText(AppUtils.getStringOr(item, StringDecoder.decode(""), ""));
                    AppUtils.loadImage((AppCompatActivity) adapter.activity, AppUtils.getStringOr(item, StringDecoder.decode(""), ""), drawerViewHolder.iconView);
                    // Code 3 marks a drawer tap for ItemClickListener; the entry map is passed
                    // along so the listener can read its fields.
                    drawerViewHolder.container.setOnClickListener(new ItemClickListener(3, adapter, item));
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
                ImageView imageView = sectionViewHolder.iconView;
                MenuAdapter2 sectionAdapter = sectionViewHolder.adapter;
                HashMap sectionItem = (HashMap) sectionAdapter.items.get(i);
                try {
                    // The title uses the first key's text and falls back to the second key's text,
                    // then to "".
                    sectionViewHolder.titleView.setText(getMapString(StringDecoder.decode(""), sectionItem, getMapString(StringDecoder.decode(""), sectionItem, "")));
                    // Holders are recycled, so padding and tint are reset before each bind;
                    // otherwise an icon tinted for an earlier row would keep its tint and inset
                    // here.
                    imageView.setPadding(0, 0, 0, 0);
                    imageView.clearColorFilter();
                    // Only entries whose type-like field matches this value, ignoring case, get a
                    // tint and a 10-pixel inset on every side.
                    if (getMapString(StringDecoder.decode(""), sectionItem, "").equalsIgnoreCase(StringDecoder.decode(""))) {
                        String colorValue = getMapString(StringDecoder.decode(""), sectionItem, StringDecoder.decode(""));
                        Handler handler = AppUtils.mainHandler;
                        int color = -1;
                        try {
                            // The color must be a decimal int string. If parsing fails, color
                            // stays -1, which as ARGB is opaque white.
                            color = Integer.parseInt(colorValue);
                        } catch (Exception unused) {
                        }
                        imageView.setColorFilter(color);
                        imageView.setPadding(10, 10, 10, 10);
                    }
                    AppUtils.loadImage(sectionAdapter.activity, getMapString(StringDecoder.decode(""), sectionItem, ""), imageView);
                    // Code 4 marks a section tap for ItemClickListener.
                    sectionViewHolder.container.setOnClickListener(new ItemClickListener(4, sectionAdapter, sectionItem));
                    return;
                } catch (Exception unused) {
                    return;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // viewType is ignored; mode alone picks the layout. Both layouts are inflated with
        // attachToRoot false, because RecyclerView attaches item views itself.
        switch (this.mode) {
            case 0:
                return new DrawerViewHolder(this, ((LayoutInflater) ((AppCompatActivity) this.activity).getSystemService(StringDecoder.decode(""))).inflate(R.layout.drawer_item, viewGroup, false));
            default:
                return new SectionViewHolder(this, ((LayoutInflater) this.activity.getSystemService(StringDecoder.decode(""))).inflate(R.layout.home_section_item, viewGroup, false));
        }
    }

    /**
     * Builds no items, so the caller must assign items before rows appear.
     */
    public MenuAdapter2(FragmentActivity fragmentActivity, AdHelper adHelper) {
        this.mode = 1;
        this.activity = fragmentActivity;
        this.imageLoader = adHelper;
    }
}
