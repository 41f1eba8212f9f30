/*
 * Loads the dialling area codes for the login screen: areaCode starts a coroutine in the view
 * model's scope and publishes the repository's result through areaCodeLiveData.
 */
package com.veldevel.texttovoice.module.login.viewModel

import androidx.lifecycle.viewModelScope
import com.selvenor.baselibrary.base.BaseViewModel
import com.selvenor.baselibrary.http.observer.StateLiveData
import com.veldevel.texttovoice.module.login.bean.AreaBean
import com.veldevel.texttovoice.module.login.repository.SmsCodeRes
import kotlinx.coroutines.launch

/**
 * The login screen's area-code list.
 */
class SmsCodeModel(private val smsCodeRes: SmsCodeRes) : BaseViewModel() {
    var areaCodeLiveData: StateLiveData<Array<AreaBean>> = StateLiveData()

    fun areaCode() {
        viewModelScope.launch {
            // Assigned on viewModelScope's main dispatcher, so observers receive it on the main
            // thread.
            areaCodeLiveData.value = smsCodeRes.areaCode()
        }
    }
}
