/*
 * Base result holder; subclasses fill in data, status and message, or an error.
 */
package com.selvenor.baselibrary.http.bean

import java.io.Serializable

/**
 * @description 泛型reponse作为liveData的数据载体，根据业务接口确定生成相应状态的子类
 */
open class ApiResponse<T>(open val data: T? = null,
                          open val status: Int? = null,
                          open val msg: String? = null,
                          open val error: Throwable? = null) : Serializable {

    /**
     * 服务器是否成功返回
     * @return Boolean -> 根据具体业务，不同的业务返回类型不同，可以修改此参数
     */
    fun isSuccess(): Boolean {
        // Only status 1 is success; null or any other code gives false.
        return status == 1
    }
}
