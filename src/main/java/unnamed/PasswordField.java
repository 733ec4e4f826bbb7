/*
 * Leaves inputView to be assigned by whoever uses the field, and leaves the button's drawing to
 * subclasses through refresh.
 */
package unnamed;

import android.widget.EditText;

/** A password box with a show/hide button: the click switches the text's masking, then the button is redrawn. */
public abstract class PasswordField {
    public EditText inputView;

    /** Redraws the button for the box's current masking. */
    public abstract void refresh();
}
