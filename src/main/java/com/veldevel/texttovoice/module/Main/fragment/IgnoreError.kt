/*
 * Error callback that takes a code and a message and discards both.
 */
package com.veldevel.texttovoice.module.Main.fragment

object IgnoreError : (Int?, String?) -> Unit {
    override fun invoke(p1: Int?, p2: String?) {}
}
