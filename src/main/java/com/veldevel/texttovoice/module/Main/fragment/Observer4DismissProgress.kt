package com.veldevel.texttovoice.module.Main.fragment

internal class Observer4DismissProgress(private val fragment: HomeFragment) : () -> Unit{
    override fun invoke() {
        // Keeps a strong reference to the fragment for as long as this observer lives.
        fragment.dismissProgress()
    }
}
