package com.veldevel.texttovoice.module.File.activity

import com.veldevel.texttovoice.module.Main.fragment.OutWordCallBack

/** The export callback that DirDetailActivity and SearchActivity name, the Work tab's one. */
typealias ShareWordCallBack = OutWordCallBack
