/*
 * Runs HttpRequests.executeUrl for one URL or for each URL in a list; since coroutineScope waits
 * for its launched child, the list is fetched one URL after another.
 */
package com.zenvovel.ads.network.extensions

import com.zenvovel.ads.network.http.HttpRequests
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal suspend fun HttpRequests.getAllAsync(urls: List<String>) =
    urls.map { getAsync(it) }

internal suspend fun HttpRequests.getAsync(url: String) = coroutineScope {
    launch { executeUrl(url) }
}
