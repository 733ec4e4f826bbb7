/*
 * Exercises small view and image-loading pieces under Robolectric. ResourceDrawableFetcher runs
 * with a decoder that records what it closes, once on a real drawable and once on an id with no
 * resource. An insets listener must pad from the padding captured at registration.
 * ViewPreDrawListener with ViewSizeDeterminer, driven by hand through measure, layout and
 * onPreDraw, must report the size less padding once and then let go of its listener.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.internal.ViewUtils;
import com.ixviren.tv.app.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewPiecesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Opens a resource id as a Drawable, the way the image loader's drawable opener does. */
    static final class DrawableDecoder implements ResourceDataDecoder {
        /**
         * Every object passed to close, in order; the tests compare this list with the loaded
         * data.
         */
        final List<Object> closed = new ArrayList<>();

        @Override public Class getDataClass() { return Drawable.class; }
        @Override public void close(Object data) { closed.add(data); }
        /**
         * getDrawable throws Resources.NotFoundException for an unknown id, which the second test
         * expects to reach onLoadFailed.
         */
        @Override public Object decode(int resourceId, Resources.Theme theme, Resources resources) {
            return resources.getDrawable(resourceId, theme);
        }
    }

    /**
     * Keeps the last data or error delivered; either stays null if its callback never runs.
     */
    static final class Result implements FetchCallback {
        Object data;
        Exception error;

        @Override public void onDataReady(Object data) { this.data = data; }
        @Override public void onLoadFailed(Exception e) { this.error = e; }
    }

    @Test
    public void resourceFetcherLoadsADrawableAndClosesItOnCleanup() {
        DrawableDecoder decoder = new DrawableDecoder();
        ResourceDrawableFetcher fetcher =
                new ResourceDrawableFetcher(context.getTheme(), context.getResources(), decoder, R.drawable.app_icon);
        Result result = new Result();
        // The result is read straight after, so the fetcher must call back before loadData
        // returns.
        fetcher.loadData(LoadPriority.NORMAL, result);
        assertTrue(result.data instanceof Drawable);
        assertNull(result.error);
        assertSame(Drawable.class, fetcher.getDataClass());
        fetcher.cleanup();
        assertEquals(List.of(result.data), decoder.closed);
    }

    @Test
    public void resourceFetcherReportsAMissingResource() {
        DrawableDecoder decoder = new DrawableDecoder();
        ResourceDrawableFetcher fetcher = new ResourceDrawableFetcher(context.getTheme(), context.getResources(), decoder, 0x7f7fffff);
        Result result = new Result();
        fetcher.loadData(LoadPriority.NORMAL, result);
        assertTrue(result.error instanceof Resources.NotFoundException);
        // With nothing loaded, cleanup must not call close at all.
        fetcher.cleanup();
        assertTrue(decoder.closed.isEmpty());
    }

    @Test
    public void insetsListenerPadsByTheInsetsFromTheInitialPadding() {
        View view = new View(context);
        view.setPadding(10, 10, 10, 10);
        // padding is the padding captured at registration, so each dispatch adds the insets to the
        // first 10, not to whatever the last dispatch left.
        WindowInsetsListener listener = (v, insets, padding) -> {
            Insets bars = insets.getSystemWindowInsets();
            v.setPadding(padding.start + bars.left, padding.top + bars.top, padding.end + bars.right, padding.bottom + bars.bottom);
            return insets;
        };
        ViewUtils.doOnApplyWindowInsets(view, listener);
        // Insets of 1, 2, 3 and 4 on left, top, right and bottom.
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(1, 2, 3, 4)).build();
        // A second dispatch must give 11, 12, 13, 14 again; adding to the current padding would
        // give 12, 14, 16, 18.
        for (int i = 0; i < 2; i++) {
            ViewCompat.dispatchApplyWindowInsets(view, insets);
            assertEquals(List.of(11, 12, 13, 14),
                    List.of(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom()));
        }
    }

    @Test
    public void preDrawListenerGivesTheSizeLessPaddingOnceTheViewIsLaidOut() {
        FrameLayout view = new FrameLayout(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 5 left and right and 4 top and bottom, so 10 and 8 in all.
        view.setPadding(5, 4, 5, 4);
        ViewSizeDeterminer determiner = new ViewSizeDeterminer(view);
        List<String> sizes = new ArrayList<>();
        determiner.callbacks.add((SizeAwareRequest) (w, h) -> sizes.add(w + "x" + h));
        ViewPreDrawListener listener = new ViewPreDrawListener(determiner);
        // The determiner keeps the listener so that it can drop it once it has reported, as
        // checked below.
        determiner.preDrawListener = listener;
        view.getViewTreeObserver().addOnPreDrawListener(listener);
        // An exact 100 × 60 measure and a matching layout give the view its size before the
        // pre-draw pass.
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 60);
        assertTrue(listener.onPreDraw());
        // width: 100 less 10 of padding; height: wrap_content gives way to the laid-out 60, less 8
        assertEquals(List.of("90x52"), sizes);
        assertNull(determiner.preDrawListener);
        assertTrue(determiner.callbacks.isEmpty());
        // A second pass reports nothing, because the callback list is now empty.
        listener.onPreDraw();
        assertEquals(1, sizes.size());
    }
}
