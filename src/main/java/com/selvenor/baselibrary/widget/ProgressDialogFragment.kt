package com.selvenor.baselibrary.widget

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * The loading dialog of ProgressDialog for fragments, kept across configuration changes.
 */
class ProgressDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = ProgressDialog(requireContext())

    /**
     * The dialog's own content becomes this fragment's view (DialogFragment puts it back into the
     * dialog), so isVisible, which BaseFragment.dismissProgress checks, holds while it shows.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val content = requireDialog().apply { create() }.findViewById<ViewGroup>(android.R.id.content)
        return content.getChildAt(0).also { content.removeView(it) }
    }
}
