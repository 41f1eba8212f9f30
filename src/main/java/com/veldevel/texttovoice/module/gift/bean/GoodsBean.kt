package com.veldevel.texttovoice.module.gift.bean

/**
 * Holds one product that can be bought with points: its product_id and its point cost, both kept
 * as strings.
 */
data class GoodsBean(
    var product_id:String,
    var integral:String
)
