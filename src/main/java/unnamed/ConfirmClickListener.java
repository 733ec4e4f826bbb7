/*
 * Dialog click handler that ignores which button was pressed and always passes its stored target
 * item and item list to the owner's C method.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.List;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final List items;
    public final Item target;

    public ConfirmClickListener(com.onesignal.o owner, Item target, List items) {
        this.owner = owner;
        this.target = target;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.C(target, items);
    }
    public final com.onesignal.o owner;
}
