package com.selvenor.baselibrary.http.bean

/**
 * 解析response.body异常的情况
 * @param T
 * @property throwable 具体异常信息
 */
data class ApiErrorResponse<T>(val throwable: Throwable) : ApiResponse<T>(error = throwable)
