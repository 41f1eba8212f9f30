/*
 * Carries a server-reported status and message for a failed call.
 */
package com.selvenor.baselibrary.http.bean

data class ApiFailedResponse<T>(override val status: Int?, override val msg: String?) : ApiResponse<T>(status = status, msg = msg)
