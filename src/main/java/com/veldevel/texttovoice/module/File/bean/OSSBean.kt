package com.veldevel.texttovoice.module.File.bean

/**
 * Temporary (STS) credentials and target of the OSS upload.
 */
data class OSSBean(
    var endpoint: String,
    var bucketName: String,
    var accessKeyId: String,
    var accessKeySecret: String,
    var securityToken: String,
    var expiration: String
)
