/*
 * Stateless ViewModel that can fill a base screen's ViewModel type argument.
 */
package com.selvenor.baselibrary.base

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel

@Keep
class EmptyViewModel: ViewModel() {
}
