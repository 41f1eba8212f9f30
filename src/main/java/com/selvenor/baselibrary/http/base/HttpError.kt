/*
 * Turns request failures into toast messages. handlingApiExceptions covers replies that arrived
 * but carried a failing status; BaseRepository.handleHttpOk calls it before building an
 * ApiFailedResponse. handlingExceptions covers thrown errors; handleHttpError calls it before
 * wrapping the throwable in an ApiErrorResponse. Neither function changes the response the caller
 * gets back.
 */
package com.selvenor.baselibrary.http.base

import com.selvenor.baselibrary.base.BaseApplication
import com.selvenor.baselibrary.utils.ToastUtils
import com.google.gson.JsonParseException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException

/**
 * Codes 3001 and 4003 show fixed text and ignore msg. Any other code, including a null one, shows
 * the server's msg, or nothing at all when msg is null.
 */
fun handlingApiExceptions(code: Int?, msg: String?) =
    when (code) {
        3001 -> {
            //token 过期
            ToastUtils.show("token is expired")
        }
        4003 -> {
            //参数错误
            ToastUtils.show("params is error")
        }
        else -> {
            msg?.let {
                //提示错误信息
                ToastUtils.show(it)
            }
        }
    }


/**
 * Only the 401 branch goes beyond a toast, by also calling logOutActivity. A throwable matching
 * none of these types shows nothing.
 */
fun handlingExceptions(mThrowable: Throwable) {
    when (mThrowable) {
        is HttpException -> {
            when (mThrowable.code()) {
                401 -> {
                    ToastUtils.show("Your account has been logged in by other clients. If it is not operated by yourself, please change your log in password immediately")
                    BaseApplication.instance.logOutActivity("Your account has already been logged in on another device. Please check whether your password is leaked. If you need to log in again, please click the \"Login\" button")
                }
                504, 408 -> {
                    ToastUtils.show("Time out")
                }
                500, 503 -> {
                    ToastUtils.show("Server exception")
                }
                404 -> {
                    ToastUtils.show("Server path not found")
                }
                else -> {
                    // For status codes not matched above, such as 403, the toast shows the status
                    // message that HttpException took from the response.
                    ToastUtils.show(mThrowable.message().toString())
                }
            }
        }
        //超时
        is SocketTimeoutException -> {
            ToastUtils.show("SocketTimeoutException")
        }
        //连接错误
        is ConnectException -> {
            ToastUtils.show("ConnectException")
        }
        //数据解析异常
        is JsonParseException -> {
            ToastUtils.show("JsonParseException")
        }
    }
}
