/*
 * Applies one cancelable flag to both back-press cancelling and touch-outside cancelling of the
 * dialog. The task keeps host and kind, but run never reads them.
 */
package unnamed;

import android.app.AlertDialog;

/** Posted by Main (kind 8): readies the dialog of the interstitial flow. */
public final class DialogTask implements Runnable {
    public final Object host;
    public final AlertDialog dialog;
    public final boolean cancelable;
    public final int kind;

    public DialogTask(Object host, AlertDialog dialog, boolean cancelable, int kind) {
        this.host = host;
        this.dialog = dialog;
        this.cancelable = cancelable;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Both setters get the same value, so the two ways of cancelling always agree.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }
}
