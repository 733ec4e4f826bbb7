/*
 * Drains the body into a DiscardingSink and returns the count of bytes read.
 */
package com.zenvovel.ads.okhttp.extensions

import com.zenvovel.ads.okio.DiscardingSink
import okhttp3.ResponseBody

fun ResponseBody.readAllCount(): Long = source().readAll(DiscardingSink())
