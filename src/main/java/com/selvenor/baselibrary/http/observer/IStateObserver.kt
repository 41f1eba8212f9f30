/*
 * Turns each ApiResponse that LiveData delivers into one typed callback chosen by the response
 * subclass. Subclasses implement all five callbacks, and onComplete runs once for every emission,
 * whichever branch matched.
 */
package com.selvenor.baselibrary.http.observer

import androidx.lifecycle.Observer

import com.selvenor.baselibrary.http.bean.ApiEmptyResponse
import com.selvenor.baselibrary.http.bean.ApiErrorResponse
import com.selvenor.baselibrary.http.bean.ApiFailedResponse
import com.selvenor.baselibrary.http.bean.ApiResponse
import com.selvenor.baselibrary.http.bean.ApiSuccessResponse

abstract class IStateObserver<T>:Observer<ApiResponse<T>>{

    override fun onChanged(apiResponse: ApiResponse<T>) {
        when (apiResponse) {
            is ApiSuccessResponse -> {
                onSuccess(apiResponse.response)
            }
            is ApiEmptyResponse -> {
                onDataEmpty()
            }
            is ApiFailedResponse -> {
                onFailed(apiResponse.status, apiResponse.msg)
            }
            is ApiErrorResponse -> {
                onError(apiResponse.throwable)
            }

        }
        // Reached after every branch, including failure and error, so cleanup that is common to
        // all outcomes belongs in onComplete.
        onComplete()
    }

    abstract fun onSuccess(data:T?)

    abstract fun onDataEmpty()

    abstract fun onFailed(errorCode:Int?, errorMsg:String?)

    abstract fun onError(e: Throwable?)

    abstract fun onComplete()

}
