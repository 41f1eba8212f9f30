package com.veldevel.texttovoice.module.File.activity

import com.veldevel.texttovoice.module.Main.fragment.OutTextCallBack

/** The export callback that DirDetailActivity and SearchActivity name, the Work tab's one. */
typealias ShareTextCallBack = OutTextCallBack
