/*
 * Holds one guide page's image resource id and two text lines.
 */
package com.veldevel.texttovoice.module.guide.bean

data class GuideBean(
        var imageRes: Int, var message: String,  var message2: String
)
