package com.selvenor.baselibrary.http.base

import android.util.ArrayMap
import com.selvenor.baselibrary.http.bean.ApiEmptyResponse
import com.selvenor.baselibrary.http.bean.ApiErrorResponse
import com.selvenor.baselibrary.http.bean.ApiFailedResponse
import com.selvenor.baselibrary.http.bean.ApiResponse
import com.selvenor.baselibrary.http.bean.ApiSuccessResponse
import com.selvenor.baselibrary.utils.EncryptionUtils
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import java.util.TreeMap

open class BaseRepository {

    /**
     * 处理服务器返回的数据结构
     * 针对retrofit
     *
     * @param T
     * @param block
     * @return
     */
    suspend fun <T : Any> executeHttp(block: suspend () -> ApiResponse<T>): ApiResponse<T> {
        delay(500)
        return runCatching {
            block()
        }.fold(
            onSuccess = { handleHttpOk(it) },
            // A cancelled caller's scope stays cancelled instead of getting an error response.
            onFailure = { if (it is CancellationException) throw it else handleHttpError(mThrowable = it) }
        )
    }

    /**
     * 处理异常
     *
     * @param mThrowable
     * @param <T>
     * @return
     */
    private fun <T> handleHttpError(
        mThrowable: Throwable,
    ): ApiErrorResponse<T> {
        mThrowable.printStackTrace()
        handlingExceptions(mThrowable)
        return ApiErrorResponse(
            mThrowable
        )
    }

    /**
     * 处理返回值
     *
     * @param data
     * @param <T>
     * @return
     */
    private fun <T> handleHttpOk(
        data: ApiResponse<T>
    ): ApiResponse<T> {
        return if (data.isSuccess()) {
            getHttpSuccessResponse(data)
        } else {
            handlingApiExceptions(data.status, data.msg)
            ApiFailedResponse(
                data.status,
                data.msg
            )
        }
    }

    /**
     * 成功，判断data是否null
     *
     * @param baseResponse
     * @param <T>
     * @return
     */
    private fun <T> getHttpSuccessResponse(baseResponse: ApiResponse<T>): ApiResponse<T> {
        val data: T? = baseResponse.data
        return if ((data != null && data !is List<*>) || data is List<*> && data.isNotEmpty()) {
            ApiSuccessResponse(data)
        } else {
            ApiEmptyResponse()
        }
    }

    /**
     * 构造非加密的参数
     *
     * @param keys
     * @param values
     * @return
     */
    fun getParams(keys: Array<String>, values: Array<out Any?>): Map<String, Any> {
        val mTreeMap = TreeMap<String, Any>()
        for (i in values.indices) {
            if (values[i] != null) {
                mTreeMap[keys[i]] = values[i]!!
            }
        }
        return mTreeMap
    }

    /**
     * 构造加密参数
     *
     * @param keys
     * @param values
     * @return
     */
    fun encrypt(keys: Array<String>, values: Array<Any?>): Map<String, String> {
        val mTreeMap = TreeMap<String, String>()
        for (i in values.indices) {
            if (values[i] != null) {
                mTreeMap[keys[i]] = values[i].toString()
            }
        }
        val mEncrypt = EncryptionUtils.encrypt(Gson().toJson(mTreeMap))
        val mArrayMap = ArrayMap<String, String>()
        mArrayMap["data"] = mEncrypt
        return mArrayMap
    }

    /**
     * 加密参数字符串
     *
     * @param params
     * @return
     */
    fun encrypt(params: String): Map<String, String> {
        val mEncrypt = EncryptionUtils.encrypt(params)
        val mArrayMap = ArrayMap<String, String>()
        mArrayMap["data"] = mEncrypt
        return mArrayMap
    }

    /**
     * 获取参数
     *
     * @param any
     * @return
     */
    @Throws(IllegalAccessException::class)
    fun getParams(any: Any): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        val declaredFields = any.javaClass.declaredFields
        for (field in declaredFields) {
            // Fields the compiler adds, such as an inner class's outer reference, are no parameters.
            if (field.isSynthetic) continue
            //设置访问权限
            field.isAccessible = true
            val name = field.name
            // Values of any type are kept as they are; a null one is left out, as in the keys form.
            val value = field.get(any) ?: continue
            map[name] = value
        }
        return map
    }

}
