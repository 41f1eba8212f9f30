package com.selvenor.baselibrary.http.base

import com.selvenor.baselibrary.http.interceptor.CommonInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.Proxy
import java.util.concurrent.TimeUnit

class RetrofitClient {

    companion object {
        val instance by lazy { RetrofitClient() }
        @JvmName("getInstanceFn") fun getInstance() = instance
    }

    private var retrofit: Retrofit = Retrofit.Builder()
        .client(initClient())
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(BaseApi.BASE_URL)
        .build()

    private fun initClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .proxy(Proxy.NO_PROXY)
            .retryOnConnectionFailure(true)
            .addInterceptor(CommonInterceptor())
            //连接超时
            .connectTimeout(20, TimeUnit.SECONDS)
            //设置读取超时时间
            .readTimeout(75, TimeUnit.SECONDS)
            .build()
    }

    fun <T> create(service: Class<T>): T {
        return retrofit.create(service)
    }
}
