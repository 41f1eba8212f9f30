/*
 * Checks that observeState on StateLiveData sends each response type to its own handler and then
 * to onComplete, in the order the values are set.
 */
package com.selvenor.baselibrary.http.observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.selvenor.baselibrary.http.bean.ApiEmptyResponse
import com.selvenor.baselibrary.http.bean.ApiErrorResponse
import com.selvenor.baselibrary.http.bean.ApiFailedResponse
import com.selvenor.baselibrary.http.bean.ApiSuccessResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StateLiveDataTest {

    @Test
    fun eachResponseReachesItsOwnCallbackThenComplete() {
        // A hand-made owner lets the test drive the lifecycle. LiveData only delivers to owners at
        // STARTED or later, hence RESUMED.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.currentState = Lifecycle.State.RESUMED
        val calls = mutableListOf<String>()
        val data = StateLiveData<List<String>>()
        data.observeState(owner) {
            onSuccess { calls += "success ${it.joinToString()}" }
            onEmpty { calls += "empty" }
            onFailed { code, msg -> calls += "failed $code $msg" }
            onException { calls += "exception ${it?.message}" }
            onComplete { calls += "complete" }
        }

        // Robolectric runs the test on the main thread, so each setValue is delivered at once and
        // the list records the calls in order.
        data.value = ApiSuccessResponse(listOf("a", "b"))
        data.value = ApiEmptyResponse()
        data.value = ApiFailedResponse(3001, "expired")
        data.value = ApiErrorResponse(IllegalStateException("offline"))

        // Four responses give eight entries, because every handler call is followed by one
        // complete.
        assertEquals(
            listOf(
                "success a, b", "complete", "empty", "complete",
                "failed 3001 expired", "complete", "exception offline", "complete"
            ), calls
        )
    }
}
