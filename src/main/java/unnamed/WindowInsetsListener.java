/*
 * Inset callback that also receives the view's relative padding along with the view and insets.
 */
package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

public interface WindowInsetsListener extends ViewUtils.OnApplyWindowInsetsListener {
   WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding);
}
