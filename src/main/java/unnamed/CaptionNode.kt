package unnamed

import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.Pair
import androidx.media3.common.C
import androidx.media3.common.text.Cue
import java.util.TreeMap
import java.util.TreeSet

/**
 * A node of a TTML document (tt, body, div, p, span, br or a text node). Its cues at a time come
 * from three walks: images (collectImages), text per region (collectText), then the styles over
 * the text each active node wrote (applyStyles).
 */
open class CaptionNode(
    @JvmField val tag: String?,
    @JvmField val text: String?,
    @JvmField val startTimeUs: Long,
    @JvmField val endTimeUs: Long,
    @JvmField val style: CaptionStyle?,
    @JvmField val styleIds: Array<String>?,
    @JvmField val regionId: String,
    @JvmField val imageId: String?,
) {
    @JvmField val isTextNode: Boolean = tag == null
    @JvmField val children = ArrayList<CaptionNode>()
    private val startsByRegion = HashMap<String, Int>()
    private val endsByRegion = HashMap<String, Int>()

    fun addChild(child: CaptionNode) {
        children.add(child)
    }

    fun isActive(timeUs: Long): Boolean =
        (startTimeUs == C.TIME_UNSET || startTimeUs <= timeUs) && (endTimeUs == C.TIME_UNSET || timeUs < endTimeUs)

    /** Adds the times at which text of a paragraph or an image division starts or ends. */
    fun collectEventTimes(out: TreeSet<Long>, descendsPNode: Boolean) {
        val isPNode = TAG_P == tag
        if (descendsPNode || isPNode || (TAG_DIV == tag && imageId != null)) {
            if (startTimeUs != C.TIME_UNSET) out.add(startTimeUs)
            if (endTimeUs != C.TIME_UNSET) out.add(endTimeUs)
        }
        for (child in children) child.collectEventTimes(out, descendsPNode || isPNode)
    }

    /** Adds (region, image id) for each active image division. */
    fun collectImages(timeUs: Long, inheritedRegion: String, out: ArrayList<Pair<String, String>>) {
        val region = if (ANONYMOUS_REGION_ID == regionId) inheritedRegion else regionId
        if (isActive(timeUs) && TAG_DIV == tag && imageId != null) {
            out.add(Pair(region, imageId))
            return
        }
        for (child in children) child.collectImages(timeUs, region, out)
    }

    /** Writes the active paragraphs' text into one cue builder per region, noting where each node's text lies. */
    fun collectText(timeUs: Long, descendsPNode: Boolean, inheritedRegion: String, outputs: TreeMap<String, Cue.Builder>) {
        startsByRegion.clear()
        endsByRegion.clear()
        if (TAG_METADATA == tag) return
        val region = if (ANONYMOUS_REGION_ID == regionId) inheritedRegion else regionId
        if (isTextNode && descendsPNode) {
            outputText(region, outputs).append(text)
        } else if (TAG_BR == tag && descendsPNode) {
            outputText(region, outputs).append('\n')
        } else if (isActive(timeUs)) {
            for ((id, builder) in outputs) startsByRegion[id] = builder.text!!.length
            val isPNode = TAG_P == tag
            for (child in children) child.collectText(timeUs, descendsPNode || isPNode, region, outputs)
            if (isPNode) {
                val paragraph = outputText(region, outputs)
                var position = paragraph.length - 1
                while (position >= 0 && paragraph[position] == ' ') position--
                if (position >= 0 && paragraph[position] != '\n') paragraph.append('\n')
            }
            for ((id, builder) in outputs) endsByRegion[id] = builder.text!!.length
        }
    }

    /** Applies each active node's style (its own over the global styles it names) to the text it wrote. */
    fun applyStyles(timeUs: Long, globalStyles: Map<*, *>, regions: HashMap<String, CaptionRegion>, inheritedRegion: String, outputs: TreeMap<String, Cue.Builder>) {
        if (!isActive(timeUs)) return
        for ((id, end) in endsByRegion) {
            val start = startsByRegion[id] ?: 0
            if (start != end) {
                applyStyle(globalStyles, outputs[id]!!, start, end)
            }
        }
        val region = if (ANONYMOUS_REGION_ID == regionId) inheritedRegion else regionId
        for (child in children) child.applyStyles(timeUs, globalStyles, regions, region, outputs)
    }

    private fun applyStyle(globalStyles: Map<*, *>, output: Cue.Builder, start: Int, end: Int) {
        val resolved = CaptionStyle()
        styleIds?.forEach { id -> (globalStyles[id] as CaptionStyle?)?.let { resolved.inherit(it) } }
        style?.let { resolved.inherit(it) }
        val text = output.text as SpannableStringBuilder
        val flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        resolved.fontColor?.let { text.setSpan(ForegroundColorSpan(it), start, end, flags) }
        resolved.backgroundColor?.let { text.setSpan(BackgroundColorSpan(it), start, end, flags) }
        val bold = resolved.bold == true
        val italic = resolved.italic == true
        if (bold || italic) {
            val typeface = if (bold && italic) Typeface.BOLD_ITALIC else if (bold) Typeface.BOLD else Typeface.ITALIC
            text.setSpan(StyleSpan(typeface), start, end, flags)
        }
        if (resolved.underline == true) text.setSpan(UnderlineSpan(), start, end, flags)
        if (resolved.linethrough == true) text.setSpan(StrikethroughSpan(), start, end, flags)
        if (TAG_P == tag) resolved.textAlign?.let { output.setTextAlignment(it) }
    }

    private fun outputText(region: String, outputs: TreeMap<String, Cue.Builder>): SpannableStringBuilder =
        outputs.getOrPut(region) { Cue.Builder().setText(SpannableStringBuilder()) }.text as SpannableStringBuilder

    companion object {
        const val TAG_DIV = "div"
        const val TAG_P = "p"
        const val TAG_BR = "br"
        const val TAG_METADATA = "metadata"
        const val ANONYMOUS_REGION_ID = ""
    }
}

/** A TTML style: the properties it sets (null where it sets none). */
class CaptionStyle {
    @JvmField var fontColor: Int? = null
    @JvmField var backgroundColor: Int? = null
    @JvmField var bold: Boolean? = null
    @JvmField var italic: Boolean? = null
    @JvmField var underline: Boolean? = null
    @JvmField var linethrough: Boolean? = null
    @JvmField var textAlign: Layout.Alignment? = null

    /** Takes every property the other style sets. */
    fun inherit(other: CaptionStyle) {
        other.fontColor?.let { fontColor = it }
        other.backgroundColor?.let { backgroundColor = it }
        other.bold?.let { bold = it }
        other.italic?.let { italic = it }
        other.underline?.let { underline = it }
        other.linethrough?.let { linethrough = it }
        other.textAlign?.let { textAlign = it }
    }
}
