/*
 * Handler bound weakly to an activity that does nothing with any message it receives.
 */
package com.selvenor.baselibrary.base

import android.app.Activity
import android.os.Message
import com.selvenor.baselibrary.utils.WeakReferenceHandler

class BaseHandler(activity: Activity) : WeakReferenceHandler<Activity>(activity) {
    override fun handleMessage(msg: Message, act: Activity) {}
}
