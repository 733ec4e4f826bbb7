package unnamed

import android.graphics.Bitmap
import android.text.Layout
import androidx.media3.common.text.Cue

/** A TTML cue from all of its properties (media3 keeps Cue's full constructor private). */
fun CaptionCue(
    text: CharSequence?, textAlignment: Layout.Alignment?, multiRowAlignment: Layout.Alignment?, bitmap: Bitmap?,
    line: Float, lineType: Int, lineAnchor: Int, position: Float, positionAnchor: Int, textSizeType: Int,
    textSize: Float, size: Float, bitmapHeight: Float, windowColorSet: Boolean, windowColor: Int, verticalType: Int,
    shearDegrees: Float,
): Cue {
    val builder = Cue.Builder()
        .setTextAlignment(textAlignment)
        .setMultiRowAlignment(multiRowAlignment)
        .setLine(line, lineType)
        .setLineAnchor(lineAnchor)
        .setPosition(position)
        .setPositionAnchor(positionAnchor)
        .setTextSize(textSize, textSizeType)
        .setSize(size)
        .setBitmapHeight(bitmapHeight)
        .setVerticalType(verticalType)
        .setShearDegrees(shearDegrees)
    if (text != null) builder.setText(text)
    if (bitmap != null) builder.setBitmap(bitmap)
    if (windowColorSet) builder.setWindowColor(windowColor)
    return builder.build()
}

/** The legacy copy's cue: the same properties and its z-index. */
fun LegacyCaptionCue(
    text: CharSequence?, textAlignment: Layout.Alignment?, multiRowAlignment: Layout.Alignment?, bitmap: Bitmap?,
    line: Float, lineType: Int, lineAnchor: Int, position: Float, positionAnchor: Int, textSizeType: Int,
    textSize: Float, size: Float, bitmapHeight: Float, windowColorSet: Boolean, windowColor: Int, verticalType: Int,
    shearDegrees: Float, zIndex: Int,
): Cue = CaptionCue(
    text, textAlignment, multiRowAlignment, bitmap, line, lineType, lineAnchor, position, positionAnchor,
    textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor, verticalType, shearDegrees
).buildUpon().setZIndex(zIndex).build()
