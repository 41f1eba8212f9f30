/*
 * Text watcher attached to the recording name field; all three of its callbacks are empty, so name
 * edits trigger no action here.
 */
package com.veldevel.texttovoice.module.File.activity

import android.text.Editable
import android.text.TextWatcher

class RecordNameWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
