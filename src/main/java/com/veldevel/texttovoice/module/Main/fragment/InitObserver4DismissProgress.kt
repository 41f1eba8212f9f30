package com.veldevel.texttovoice.module.Main.fragment

/**
 * Hides the fragment's progress indicator when this observer's request ends.
 */
class InitObserver4DismissProgress(private val workFragment: WorkFragment) : () -> Unit {
    override fun invoke() {
        workFragment.dismissProgress()
    }
}
