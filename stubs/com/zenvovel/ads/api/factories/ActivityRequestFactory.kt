package com.zenvovel.ads.api.factories

import android.content.Context
import com.zenvovel.ads.ZenvovelSdk

/**
 * Stand-in for the Zenvovel ad SDK's activity-ping request (its ad service is not rebuilt): the
 * app's package and the SDK version.
 */
internal object ActivityRequestFactory {

    fun create(context: Context) = ActivityRequest(context.packageName, ZenvovelSdk.getVersion())

}

internal class ActivityRequest(val packageName: String, val sdkVersion: String)
