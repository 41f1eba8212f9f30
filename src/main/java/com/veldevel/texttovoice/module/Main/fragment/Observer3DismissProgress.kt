package com.veldevel.texttovoice.module.Main.fragment

internal class Observer3DismissProgress(private val fragment: HomeFragment) : () -> Unit{
    /**
     * Keeps a strong reference to the fragment for as long as this observer lives.
     */
    override fun invoke() {
        fragment.dismissProgress()
    }
}
