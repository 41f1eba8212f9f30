/*
 * Bridges screen actions to FileRepository. Each public method starts a coroutine in
 * viewModelScope, waits for one repository call, and stores the returned value in its own
 * StateLiveData for observers. The methods share no state beyond these holders and need no
 * particular call order.
 */
package com.veldevel.texttovoice.module.File.viewModel

import androidx.lifecycle.viewModelScope
import com.selvenor.baselibrary.base.BaseViewModel
import com.selvenor.baselibrary.http.observer.StateLiveData
import com.veldevel.texttovoice.module.File.bean.CheckBean
import com.veldevel.texttovoice.module.File.bean.CheckTaskBean
import com.veldevel.texttovoice.module.File.bean.LanguageBean
import com.veldevel.texttovoice.module.File.bean.OSSBean
import com.veldevel.texttovoice.module.File.bean.TaskBean
import com.veldevel.texttovoice.module.File.repository.FileRepository
import com.veldevel.texttovoice.module.login.bean.TokenBean
import com.veldevel.texttovoice.module.login.bean.UserBean
import kotlinx.coroutines.launch

class FileViewModel(private val fileRepository: FileRepository) : BaseViewModel() {

     /**
      * Each holder is written only by the method of the matching name. Calling a method twice
      * starts two coroutines, so whichever response finishes last becomes the value.
      */
     var languageLiveData: StateLiveData<Array<LanguageBean>> = StateLiveData()
     var ossUploadLiveData: StateLiveData<OSSBean> = StateLiveData()
     var checkLiveData: StateLiveData<CheckBean> = StateLiveData()
     var createTaskLiveData: StateLiveData<TaskBean> = StateLiveData()
     var checkTaskLiveData: StateLiveData<CheckTaskBean> = StateLiveData()
     var loginLiveData: StateLiveData<TokenBean> = StateLiveData()
     var oneLoginLiveData: StateLiveData<TokenBean> = StateLiveData()
     var smsCodeLiveData: StateLiveData<Any> = StateLiveData()
     var userLiveData: StateLiveData<UserBean> = StateLiveData()

     fun language(language: String) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so assigning value directly happens on
            // the main thread. Because the scope is cancelled when the ViewModel is cleared, a
            // late result is not published.
            languageLiveData.value = fileRepository.language(language)
        }
    }

     fun ossUpload() {
        viewModelScope.launch {
            ossUploadLiveData.value = fileRepository.ossUpload()
        }
    }

     fun check(audioDuration: String) {
        viewModelScope.launch {
            checkLiveData.value = fileRepository.check(audioDuration)
        }
    }

     /**
      * All four arguments pass straight to the repository in this order; nothing here checks them
      * for empty values.
      */
     fun createTask(audioUrl: String, audioDuration: String, engineModelType: String, audioName: String) {
        viewModelScope.launch {
            createTaskLiveData.value = fileRepository.createTask(audioUrl, audioDuration, engineModelType, audioName)
        }
    }

    fun checkTask(taskId: String) {
        viewModelScope.launch {
            checkTaskLiveData.value = fileRepository.checkTask(taskId)
        }
    }

    /**
     * Code login and oneLogin both yield a TokenBean but publish to separate holders, so an
     * observer knows which flow produced the token.
     */
    fun login(phone: String, code: String, areaCode: String) {
        viewModelScope.launch {
            loginLiveData.value = fileRepository.login(phone, code, areaCode)
        }
    }

    fun oneLogin(accessToken: String) {
        viewModelScope.launch {
            oneLoginLiveData.value = fileRepository.oneLogin(accessToken)
        }
    }

    fun user() {
        viewModelScope.launch {
            userLiveData.value = fileRepository.user()
        }
    }

    /**
     * This holder is typed Any, so observers receive no typed payload from the SMS request.
     */
    fun smsCode(phone: String, areaCode: String, type: Int) {
        viewModelScope.launch {
            smsCodeLiveData.value = fileRepository.smsCode(phone, areaCode, type)
        }
    }
}
