package com.zenvovel.ads.api

import com.zenvovel.ads.api.factories.ActivityRequest
import com.zenvovel.ads.api.models.ApiError
import com.zenvovel.ads.api.models.ApiResponse

/**
 * Stand-in for the Zenvovel ad SDK's backend client. The ad service is not rebuilt: its calls
 * reach no server and answer unsuccessful.
 */
internal object ApiClient {

    fun getService(): ApiService = OfflineService

    interface ApiService {
        suspend fun recordActivity(request: ActivityRequest): ApiResponse<Unit>
    }

    private object OfflineService : ApiService {
        override suspend fun recordActivity(request: ActivityRequest) =
            ApiResponse<Unit>(isSuccessful = false, error = ApiError("No ad service"))
    }

}
