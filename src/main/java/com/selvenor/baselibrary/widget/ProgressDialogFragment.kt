package com.selvenor.baselibrary.widget

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * The loading dialog of ProgressDialog for fragments, kept across configuration changes.
 */
class ProgressDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = ProgressDialog(requireContext())
}
