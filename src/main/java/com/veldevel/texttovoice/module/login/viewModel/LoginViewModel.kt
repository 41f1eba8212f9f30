/*
 * Connects the login screens to LoginRepository. Each public method starts a coroutine in
 * viewModelScope, calls the matching repository method and assigns its result to its own
 * StateLiveData, which the UI observes. The holders share no state, and no call order is enforced.
 */
package com.veldevel.texttovoice.module.login.viewModel

import androidx.lifecycle.viewModelScope
import com.selvenor.baselibrary.base.BaseViewModel
import com.selvenor.baselibrary.http.observer.StateLiveData
import com.veldevel.texttovoice.module.gift.bean.SettingBean
import com.veldevel.texttovoice.module.login.bean.MoveInfoBean
import com.veldevel.texttovoice.module.login.bean.TokenBean
import com.veldevel.texttovoice.module.login.bean.UserBean
import com.veldevel.texttovoice.module.login.repository.LoginRepository
import kotlinx.coroutines.launch

//todo 开启协程必须加上viewModelScope，网络请求开启协程

class LoginViewModel constructor(private val loginRepository: LoginRepository) : BaseViewModel() {
    /**
     * These fields are var, so reassigning one would leave existing observers watching the old
     * instance.
     */
    var loginLiveData: StateLiveData<TokenBean> = StateLiveData()
    var oneLoginLiveData: StateLiveData<TokenBean> = StateLiveData()
    var smsCodeLiveData: StateLiveData<Any> = StateLiveData()
    var userLiveData: StateLiveData<UserBean> = StateLiveData()
    var newLiveData: StateLiveData<Any> = StateLiveData()
    var moveInfoLiveData: StateLiveData<MoveInfoBean> = StateLiveData()
    var moveLiveData: StateLiveData<Any> = StateLiveData()
    var settingLiveData: StateLiveData<SettingBean> = StateLiveData()
    /**
     * This is kept apart from settingLiveData so results from setting() and settingV2() never
     * overwrite each other, although both carry a SettingBean.
     */
    var settingV2LiveData: StateLiveData<SettingBean> = StateLiveData()

    fun settingV2(){
        viewModelScope.launch {
            // Every call launches a new coroutine, so if this is called twice before the first
            // call finishes, whichever repository call returns last sets the final value.
            settingV2LiveData.value = loginRepository.settingV2()
        }
    }

    fun setting() {
        viewModelScope.launch {
            settingLiveData.value = loginRepository.setting()
        }
    }

    /**
     * No validation happens here, so empty phone or areaCode strings reach the repository as they
     * are.
     */
    fun smsCode(phone: String, areaCode: String, type: Int) {
        viewModelScope.launch {
            smsCodeLiveData.value = loginRepository.smsCode(phone, areaCode, type)
        }
    }

    fun login(phone: String, code: String, areaCode: String) {
        //todo 使用viewModelScope会在viewModel销毁时候自动结束协程
        viewModelScope.launch {
            loginLiveData.value = loginRepository.login(phone, code, areaCode)
        }
    }

    fun oneLogin(accessToken: String) {
        viewModelScope.launch {
            // This writes to a holder separate from loginLiveData, so observers can tell which
            // login path produced the TokenBean.
            oneLoginLiveData.value = loginRepository.oneLogin(accessToken)
        }
    }

    fun user() {
        viewModelScope.launch {
            userLiveData.value = loginRepository.user()
        }
    }

    fun new_() {
        viewModelScope.launch {
            newLiveData.value = loginRepository.new()
        }
    }

    fun moveInfo() {
        viewModelScope.launch {
            moveInfoLiveData.value = loginRepository.moveInfo()
        }
    }

    fun move() {
        viewModelScope.launch {
            // Nothing here makes move() wait for moveInfo(), because the two calls write to
            // different holders.
            moveLiveData.value = loginRepository.move()
        }
    }

}
