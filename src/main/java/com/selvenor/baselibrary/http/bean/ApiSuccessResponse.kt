package com.selvenor.baselibrary.http.bean

/**
 * 结果为成功返回数据
 * @param T 最终解析获得的实体类
 * @property response 具体数据
 */
data class ApiSuccessResponse<T>(val response: T) : ApiResponse<T>(data = response)
