package com.veldevel.texttovoice.module.My.bean

/**
 * A membership plan or time card; prices are text as shown.
 */
data class ProductBean(
    var product_id: String,
    var price: String,
    var original_price: String?
)
