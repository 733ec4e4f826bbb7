/*
 * Handles row and tile clicks for the menu adapter. Kind 4 hands the whole item map to the
 * adapter's openFragment. Any other kind reads a type and a link from the item and branches on the
 * type: open the Radios screen, finish the activity and those below it in its task with the same
 * affinity, or share the link as plain text through a chooser. Any other type opens the link with
 * ACTION_VIEW.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixviren.tv.app.Ui.Activities.Radios;

import java.util.HashMap;

/** A click on a drawer row (kind 3: radio, exit, share or a link) or on a home tile (kind 4). */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final MenuAdapter2 adapter;
    public final HashMap item;

    public ItemClickListener(int kind, MenuAdapter2 adapter, HashMap item) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (kind == 4) {
            adapter.openFragment(item);
            return;
        }
        Activity activity = adapter.activity;
        String type = AppUtils.getStringOr(item, StringDecoder.decode(""), "");
        String link = AppUtils.getStringOr(item, StringDecoder.decode(""), "");
        // Any failure, such as no app able to handle the intent, is caught and dropped, so the
        // click then does nothing.
        try {
            if (type.equals(StringDecoder.decode(""))) {
                activity.startActivity(new Intent(activity, Radios.class));
            } else if (type.equals(StringDecoder.decode(""))) {
                activity.finishAffinity();
            } else if (type.equals(StringDecoder.decode(""))) {
                activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND)
                        .setType("text/plain").putExtra(Intent.EXTRA_TEXT, link), null));
            } else {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            }
        } catch (Exception ignored) {
        }
    }
}
