/*
 * Builds one shared Retrofit instance and hands out service implementations through create. The
 * client and base URL are fixed when the lazy instance is first touched. Every request passes
 * through the host-redirect interceptor first and then CommonInterceptor, in the order they were
 * added.
 */
package com.selvenor.baselibrary.http.base

import com.selvenor.baselibrary.Constants
import com.selvenor.baselibrary.http.interceptor.CommonInterceptor
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.Proxy
import java.util.concurrent.TimeUnit

class RetrofitClient {

    companion object {
        val instance by lazy { RetrofitClient() }

        /**
         * When the system property "api.server" holds an address (e.g. http://127.0.0.1:8080),
         * requests for the API's hosts go there instead.
         */
        private val API_HOSTS = setOf("api.service.example", "member.login.example", "api.example")
    }

    /**
     * initClient runs during this initializer, so API_HOSTS in the companion is already set when
     * the interceptor first reads it.
     */
    private var retrofit: Retrofit = Retrofit.Builder()
        .client(initClient())
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(BaseApi.BASE_URL)
        .build()

    private fun initClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .proxy(Proxy.NO_PROXY)
            .retryOnConnectionFailure(true)
            .addInterceptor { chain ->
                val server = System.getProperty("api.server")?.toHttpUrlOrNull()
                val url = chain.request().url
                if (server == null || url.host !in API_HOSTS) chain.proceed(chain.request())
                else chain.proceed(chain.request().newBuilder()
                    .url(url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()).build())
            }
            .addInterceptor(CommonInterceptor())
            //连接超时
            .connectTimeout(Constants.CONNECT_TIMEOUT, TimeUnit.SECONDS)
            //设置读取超时时间
            .readTimeout(Constants.READ_TIMEOUT, TimeUnit.SECONDS)
            .build()
    }

    fun <T> create(service: Class<T>): T {
        return retrofit.create(service)
    }
}
