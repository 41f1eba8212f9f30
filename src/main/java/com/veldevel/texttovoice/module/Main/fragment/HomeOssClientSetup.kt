package com.veldevel.texttovoice.module.Main.fragment

import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.veldevel.texttovoice.module.File.bean.OSSBean
import com.veldevel.texttovoice.module.File.bean.OSSUtils

/**
 * 初始化阿里云相关
 */
internal class HomeOssClientSetup(private val fragment: HomeFragment) : (OSSBean) -> Unit{
    /**
     * Each call overwrites the shared OSSUtils fields and replaces any earlier client.
     */
    override fun invoke(bean: OSSBean) {
        OSSUtils.endpoint = bean.endpoint
        OSSUtils.bucketName = bean.bucketName
        OSSUtils.accessKeyId = bean.accessKeyId
        OSSUtils.accessKeySecret = bean.accessKeySecret
        OSSUtils.securityToken = bean.securityToken
        OSSUtils.expiration = bean.expiration
        // The provider must be set first, because the client below reads it from OSSUtils.
        OSSUtils.credentialProvider =
            OSSStsTokenCredentialProvider(
                bean.accessKeyId,
                bean.accessKeySecret,
                bean.securityToken
            )
        // requireContext() throws if the fragment is no longer attached.
        OSSUtils.oss = OSSClient(
            fragment.requireContext(),
            bean.endpoint,
            OSSUtils.credentialProvider
        )
    }
}
