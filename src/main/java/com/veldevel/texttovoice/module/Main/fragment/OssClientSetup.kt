/*
 * Copies an OSSBean's endpoint, bucket and temporary STS credentials into the shared OSSUtils
 * state. It also derives the public base URL from them and builds the OSS client. The context is
 * supplied by a function, so it is fetched only when a bean arrives.
 */
package com.veldevel.texttovoice.module.Main.fragment

import android.content.Context
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.veldevel.texttovoice.module.File.activity.DirDetailActivity
import com.veldevel.texttovoice.module.File.bean.OSSBean
import com.veldevel.texttovoice.module.File.bean.OSSUtils

class OssClientSetup(private val context: () -> Context) : (OSSBean) -> Unit {
    /**
     * requireContext throws if the fragment is not attached when the callback runs.
     */
    constructor(workFragment: WorkFragment) : this({ workFragment.requireContext() })
    constructor(activity: DirDetailActivity) : this({ activity })

    override fun invoke(it: OSSBean) {
        OSSUtils.endpoint = it.endpoint
        OSSUtils.bucketName = it.bucketName
        OSSUtils.accessKeyId = it.accessKeyId
        OSSUtils.accessKeySecret = it.accessKeySecret
        OSSUtils.securityToken = it.securityToken
        OSSUtils.expiration = it.expiration
        // Uploaded objects are read at http://<bucket>.<endpoint>/<key>.
        OSSUtils.baseUrl = "http://" + it.bucketName + "." + it.endpoint.substringAfter("://") + "/"

        //OSS临时授权
        OSSUtils.credentialProvider = OSSStsTokenCredentialProvider(
            it.accessKeyId, it.accessKeySecret,
            it.securityToken
        )
        // Built last because it reads the credentialProvider assigned just above.
        OSSUtils.oss = OSSClient(context(), it.endpoint, OSSUtils.credentialProvider)
    }
}
