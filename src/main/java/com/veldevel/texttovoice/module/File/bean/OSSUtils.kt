/*
 * Holds shared OSS settings in one mutable singleton. The credential, bucket and endpoint strings
 * stay placeholders until reassigned. The file path, URL, credential provider and client start
 * null, so readers must null-check them.
 */
package com.veldevel.texttovoice.module.File.bean

import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider

object OSSUtils {
    /**
     * http://"自己的bucket name"."自己的endpoint"/
     */
    var baseUrl: String = "http://bucket.oss.example/"
    var endpoint: String = "yourEndpoint"
    var accessKeyId: String = "yourAccessKeyId"
    var accessKeySecret: String = "yourAccessKeySecret"
    var securityToken: String = "yourSecurityToken"
    var expiration: String = "expiration"
    var ossFilePath: String? = null
    var ossFileUrl: String? = null
    var bucketName: String = "bucketName"
    var credentialProvider: OSSCredentialProvider? = null

    var oss: OSSClient? = null
}
