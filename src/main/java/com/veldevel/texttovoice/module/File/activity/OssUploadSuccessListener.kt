package com.veldevel.texttovoice.module.File.activity

import com.veldevel.texttovoice.module.Main.fragment.OssClientSetup

/** The storage-token callback that DirDetailActivity and AudioDetailActivity name: the Work tab's one. */
typealias OssUploadSuccessListener = OssClientSetup
