/*
 * On click, dismisses the dialog, then navigates from Main with two strings from Main's
 * preferences and the stored image.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.ixviren.tv.app.Ui.Activities.Main;

/** The OK of Main's "continue watching" dialog (kind 1): closes it and opens the saved movie. */
public final class ClickActionListener implements View.OnClickListener {
    public final String image;
    public final Dialog dialog;
    public final Main main;
    public final int kind;

    public ClickActionListener(String image, Dialog dialog, Main main, int kind) {
        this.image = image;
        this.dialog = dialog;
        this.main = main;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Closes the dialog before the next screen is opened, so it is not left over it.
        dialog.dismiss();
        Navigator.navigate(main, main.prefs.getString(Strings.get(""), ""), main.prefs.getString(Strings.get(""), ""), image);
    }
}
