package com.synevik.library

import com.eldevio.pos.common.helper.ApiClient
import retrofit2.Retrofit

/**
 * The Retrofit of the country lookup service (IpLocationApi). Its base URL is the setting that
 * ApiClient reads, so both clients talk to the same service and share one Retrofit.
 */
class RetrofitClient {
    companion object {
        fun getRetrofit(): Retrofit? = ApiClient.getClient()
    }
}
