/*
 * Adds common device, signing and auth headers to each OkHttp request, and logs the URL, request
 * body and raw response body. intercept first rebuilds the request through addHeaders, which signs
 * a timestamp and nonce with the app secret. It then logs the request body from a local buffer,
 * proceeds down the chain and peeks at the response through a cloned buffer. Header values come
 * from BaseApplication.instance and DeviceUtils, and every path returns the response from
 * chain.proceed.
 */
package com.selvenor.baselibrary.http.interceptor

import com.selvenor.baselibrary.Constants
import com.selvenor.baselibrary.base.BaseApplication
import com.selvenor.baselibrary.utils.DeviceUtils
import com.selvenor.baselibrary.utils.LogUtils
import com.selvenor.baselibrary.utils.Md5Utils
import com.google.gson.Gson
import java.io.IOException
import java.nio.charset.UnsupportedCharsetException
import java.security.SecureRandom
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

/**
 * 网络请求统一头参数拦截器。
 */
class CommonInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        //添加请求头
        val request = addHeaders(chain.request())
        val requestBody = request.body
        val url = request.url.toString()
        LogUtils.e(String.format("===================开始%s请求==================", url))
        // Starts as UTF-8 and is replaced by the request content type's charset when one is
        // present.
        var charset = Constants.UTF_8
        val buffer = Buffer()
        if (requestBody != null) {
            // Writes the body into a local buffer only for logging; the request itself is passed
            // on unchanged.
            requestBody.writeTo(buffer)
        }
        if (requestBody != null) {
            val contentType = requestBody.contentType()
            if (contentType != null) {
                // charset(UTF_8) falls back to the given default when the type names no charset,
                // so the result is non-null.
                charset = contentType.charset(Constants.UTF_8)!!
            }
            val paramsStr = buffer.readString(charset)
            LogUtils.e("请求URL：$url")
            LogUtils.e("请求参数：$paramsStr")
        }
        val response = chain.proceed(request)
        val body = response.body
        val source = body?.source()
        // Loads the whole response body into the source's buffer so it can be read here.
        source?.request(Long.MAX_VALUE)
        val responseBuffer = source?.buffer()
        val responseType = body?.contentType()
        // Without a response content type, the request's charset is reused to decode the response.
        var responseCharset = charset
        val bufferCopy: Buffer?
        //获取到请求的结果
        val paramsResponse: String?
        if (responseType != null) {
            try {
                responseCharset = responseType.charset(Constants.UTF_8)!!
            } catch (e: UnsupportedCharsetException) {
                LogUtils.e(e)
                // Here the response is returned with its body unlogged.
                return response
            }
        }
        // Reading a clone leaves the original buffer unconsumed, so the caller still gets the full
        // body.
        bufferCopy = responseBuffer?.clone()
        paramsResponse = bufferCopy?.readString(responseCharset)
        LogUtils.e("原始响应信息：$paramsResponse")
        return response
    }
    
    //拼接请求头数据
    private fun addHeaders(request: Request): Request {
        val timestamp: String = System.currentTimeMillis().toInt().toString()
        // nextInt(900000) gives 0..899999, and adding 100000 yields a six-digit nonce from 100000
        // to 999999.
        val nonce = (SecureRandom().nextInt(900000) + 100000).toString()
        val appSecret = "APP_SECRET_PLACEHOLDER"
        var serialize = arrayListOf(timestamp,nonce,appSecret)
        // Sorting compares strings character by character, not as numbers, so "123456" comes
        // before "98".
        var signature = serialize.sorted().joinToString("")
        signature = Md5Utils.toMd5B32(signature)
        // addHeader appends and does not replace, so headers of the same name already on the
        // request are kept; the timestamp, nonce and signature headers reuse the values computed
        // above.
        val requestBuilder = request.newBuilder()
            .addHeader("Content_Type","application/x-www-form-urlencoded") //设置数据请求格式
            .addHeader("deviceId", DeviceUtils.uuid)  //看情况是否需要区分用户
            .addHeader("charset","UTF-8") //设置返回JSON数据编码格式
            .addHeader("timestamp",timestamp)
            .addHeader("nonce", nonce)
            .addHeader("signature", signature)
            .addHeader("appVersion",DeviceUtils.appVersionName)
            .addHeader("systemVersion", DeviceUtils.systemVersion)
            .addHeader("systemModel", DeviceUtils.model)
            .addHeader("appId","5")
            .addHeader("systemName","Android")
            .addHeader("deviceModel", DeviceUtils.model)
            .addHeader("deviceBrand", DeviceUtils.manufacturer)
            .addHeader("platform","android")
            .addHeader("uuid", DeviceUtils.uuid)
            .addHeader("lang", DeviceUtils.getLanguage(BaseApplication.instance))
            .addHeader("channel", "huawei")
            .addHeader("oaid", BaseApplication.instance.oaid ?: "")
            .addHeader("imei", DeviceUtils.getIMEI(BaseApplication.instance))
        LogUtils.e("请求头-timestamp-："+timestamp);
        LogUtils.e("请求头-nonce-："+nonce);
        LogUtils.e("请求头-signature-："+signature);

        // Authorization is added only when the token is non-null and non-empty.
        if (BaseApplication.instance.token != null && BaseApplication.instance.token != "") {
            requestBuilder.addHeader("Authorization", "Bearer " + "${BaseApplication.instance.token}")
        }
        return requestBuilder.build()
    }

    /**
     * 构造UA
     * @return
     */
    private fun getUserAgent(): String {
        val maps: MutableMap<String, Any> = mutableMapOf()
        maps["versionName"] = DeviceUtils.versionName
        maps["manufacturer"] = DeviceUtils.manufacturer
        maps["systemModel"] = DeviceUtils.model
        maps["systemVersion"] = DeviceUtils.systemVersion
        maps["deviceType"] = "Android"
        return Gson().toJson(maps)
    }
}
