/*
 * Holds ApiResponse values and lets a caller attach lifecycle-bound callbacks for success, empty
 * data, failure, exception and completion through a small builder lambda. observeState runs that
 * lambda on a fresh ListenerBuilder, wraps the stored actions in an IStateObserver and registers
 * it with the owner. IStateObserver decides which of its methods a response reaches; this class
 * only forwards each one to the matching action.
 */
package com.selvenor.baselibrary.http.observer

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.selvenor.baselibrary.http.bean.ApiResponse

/**
 * LiveData of a request's ApiResponse; observeState routes each response through IStateObserver
 * to the callbacks set in the builder.
 */
class StateLiveData<T> : MutableLiveData<ApiResponse<T>>() {

    fun observeState(owner: LifecycleOwner, listenerBuilder: ListenerBuilder.() -> Unit) {
        // Each call gets its own builder, so two observeState calls keep separate callbacks.
        val listener = ListenerBuilder().also(listenerBuilder)
        val observer = object : IStateObserver<T>() {

            override fun onSuccess(data: T?) {
                // If no success action is set, the safe call skips the whole call, argument
                // included; with one set, a null data makes data!! throw NullPointerException.
                listener.mSuccessListenerAction?.invoke(data!!)
            }

            override fun onDataEmpty() {
                listener.mEmptyListenerAction?.invoke()
            }

            override fun onFailed(errorCode: Int?, errorMsg: String?) {
                listener.mFailedListenerAction?.invoke(errorCode, errorMsg)
            }

            override fun onError(e: Throwable?) {
                listener.mErrorListenerAction?.invoke(e)
            }

            override fun onComplete() {
                listener.mCompleteListenerAction?.invoke()
            }
        }
        super.observe(owner, observer)
    }

    /**
     * An inner class, so its actions share the outer T; calling the same setter twice keeps only
     * the last action.
     */
    inner class ListenerBuilder {
        internal var mSuccessListenerAction: ((T) -> Unit)? = null
        internal var mFailedListenerAction: ((Int?, String?) -> Unit)? = null
        internal var mEmptyListenerAction: (() -> Unit)? = null
        internal var mErrorListenerAction: ((Throwable?) -> Unit)? = null
        internal var mCompleteListenerAction: (() -> Unit)? = null

        fun onSuccess(action: (T) -> Unit) {
            mSuccessListenerAction = action
        }

        fun onFailed(action: (Int?, String?) -> Unit) {
            mFailedListenerAction = action
        }

        fun onEmpty(action: () -> Unit) {
            mEmptyListenerAction = action
        }

        fun onException(action: (Throwable?) -> Unit) {
            mErrorListenerAction = action
        }

        fun onComplete(action: () -> Unit) {
            mCompleteListenerAction = action
        }
    }
}
