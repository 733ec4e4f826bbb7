package unnamed

/** A node of the legacy TTML copy's documents; it is read the same way as a CaptionNode. */
class LegacyCaptionNode(
    tag: String?, text: String?, startTimeUs: Long, endTimeUs: Long, style: CaptionStyle?, styleIds: Array<String>?,
    regionId: String, imageId: String?,
) : CaptionNode(tag, text, startTimeUs, endTimeUs, style, styleIds, regionId, imageId)
