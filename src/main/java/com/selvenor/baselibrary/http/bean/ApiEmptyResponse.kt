package com.selvenor.baselibrary.http.bean

/**
 * 解析response.body为空的情况
 * @param T 最终解析获得的实体类
 */
class ApiEmptyResponse<T> : ApiResponse<T>()
