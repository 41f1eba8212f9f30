/*
 * Data holder of four mutable, non-null strings, with generated equals and copy.
 */
package com.veldevel.texttovoice.module.My.bean

data class MemBannerBean(
    var name: String,  //名字
    var work: String, //作品
    var type: String,
    var content: String //内容
)
