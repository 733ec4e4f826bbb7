/*
 * Reads an AdSize attribute from its string; a null result or any exception returns defValue,
 * which is MATCH_VIEW by default.
 */
package com.zenvovel.ads.internal.extensions

import android.content.res.TypedArray
import com.zenvovel.ads.AdSize

internal fun TypedArray.getAdSize(index: Int, defValue: AdSize = AdSize.MATCH_VIEW): AdSize = try {
    requireNotNull(AdSize.from(getString(index)))
} catch (t: Throwable) {
    defValue
}
