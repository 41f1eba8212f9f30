package com.veldevel.texttovoice.module.File.activity

import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.veldevel.texttovoice.module.File.bean.OSSBean
import com.veldevel.texttovoice.module.File.bean.OSSUtils

/**
 * 初始化阿里云相关: keeps the STS values in OSSUtils and builds the shared client.
 */
class OssUploadSuccessListener(private val activity: DirDetailActivity) : (OSSBean) -> Unit {
    override fun invoke(it: OSSBean) {
        OSSUtils.endpoint = it.endpoint
        OSSUtils.bucketName = it.bucketName
        OSSUtils.accessKeyId = it.accessKeyId
        OSSUtils.accessKeySecret = it.accessKeySecret
        OSSUtils.securityToken = it.securityToken
        OSSUtils.expiration = it.expiration
        // Uploaded objects are read at http://<bucket>.<endpoint>/<key>.
        OSSUtils.baseUrl = "http://" + it.bucketName + "." + it.endpoint.substringAfter("://") + "/"
        OSSUtils.credentialProvider =
            OSSStsTokenCredentialProvider(it.accessKeyId, it.accessKeySecret, it.securityToken)
        OSSUtils.oss = OSSClient(activity, it.endpoint, OSSUtils.credentialProvider)
    }
}
