/*
 * A callback for content an input method commits, with its flags and options; it returns whether
 * the content was taken.
 */
package unnamed;

import android.os.Bundle;

import androidx.core.view.inputmethod.InputContentInfoCompat;

/** Takes content (an image, say) that an input method commits; true when it was taken. */
public interface ContentCommitListener {
    boolean commitContent(InputContentInfoCompat content, int flags, Bundle opts);
}
