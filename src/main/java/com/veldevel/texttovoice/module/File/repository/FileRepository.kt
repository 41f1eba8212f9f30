/*
 * Wraps the app's remote calls as suspend functions that each return an ApiResponse: language
 * lookup, upload settings, duration check, audio task creation and status lookup, SMS and token
 * login, and the user profile. Each method pairs key and value arrays in getParams, creates the
 * matching API interface from the shared RetrofitClient, and runs the call through
 * BaseRepository's executeHttp.
 */
package com.veldevel.texttovoice.module.File.repository

import com.selvenor.baselibrary.http.base.BaseRepository
import com.selvenor.baselibrary.http.base.RetrofitClient
import com.selvenor.baselibrary.http.bean.ApiResponse
import com.veldevel.texttovoice.module.File.api.FileApi
import com.veldevel.texttovoice.module.File.bean.CheckBean
import com.veldevel.texttovoice.module.File.bean.CheckTaskBean
import com.veldevel.texttovoice.module.File.bean.LanguageBean
import com.veldevel.texttovoice.module.File.bean.OSSBean
import com.veldevel.texttovoice.module.File.bean.TaskBean
import com.veldevel.texttovoice.module.login.api.LoginApi
import com.veldevel.texttovoice.module.login.api.UserApi
import com.veldevel.texttovoice.module.login.bean.TokenBean
import com.veldevel.texttovoice.module.login.bean.UserBean

/**
 * The injected client is the only shared state, and a fresh FileApi, LoginApi or UserApi instance
 * is requested from it on every call.
 */
class FileRepository(
    val service: RetrofitClient
) : BaseRepository() {

    suspend fun language(language: String): ApiResponse<Array<LanguageBean>> {
        return executeHttp {
            val par = getParams(arrayOf("language"), arrayOf(language))
            service.create(FileApi::class.java).language(par)
        }
    }

    suspend fun ossUpload(): ApiResponse<OSSBean> {
        return executeHttp {
            service.create(FileApi::class.java).ossUpload()
        }
    }

    suspend fun check(audioDuration: String): ApiResponse<CheckBean> {
        // Unlike the other methods, the parameters are built before executeHttp, so anything
        // getParams throws here is raised outside that block.
        val par = getParams(arrayOf("audioDuration"), arrayOf(audioDuration))
        return executeHttp {
            service.create(FileApi::class.java).check(par)
        }
    }

    suspend fun createTask(
        audioUrl: String,
        audioDuration: String,
        engineModelType: String,
        audioName: String
    ): ApiResponse<TaskBean> {
        return executeHttp {
            // The task is named after the file without its extension
            val dotIndex = audioName.lastIndexOf(".")
            // Only a dot after the first character counts: "song.mp3" becomes "song", "a.b.wav"
            // becomes "a.b", while ".wav" (index 0) and "notes" (index -1) are sent unchanged.
            val baseName = if (dotIndex > 0) audioName.substring(0, dotIndex) else audioName

            // Keys and values are matched by position, so the two arrays must stay in the same
            // order and length.
            val par = getParams(
                arrayOf("audioUrl", "audioDuration", "engineModelType", "audioName"),
                arrayOf(audioUrl, audioDuration, engineModelType, baseName)
            )
            service.create(FileApi::class.java).createTask(par)
        }
    }

    suspend fun checkTask(taskId: String): ApiResponse<CheckTaskBean> {
        return executeHttp {
            val par = getParams(
                arrayOf("taskId"),
                arrayOf(taskId)
            )
            service.create(FileApi::class.java).checkTask(par)
        }
    }

    suspend fun smsCode(phone: String, areaCode: String, type: Int): ApiResponse<Any> {
        return executeHttp {
            // The type argument is an Int, so the value array mixes strings and an integer.
            val par = getParams(
                arrayOf("phone", "areaCode", "type"),
                arrayOf(phone, areaCode, type)
            )
            service.create(LoginApi::class.java).smsCode(par)
        }
    }

    suspend fun login(phone: String, code: String, areaCode: String): ApiResponse<TokenBean> {
        return executeHttp {
            val par = getParams(
                arrayOf("phone", "code", "areaCode"),
                arrayOf(phone, code, areaCode)
            )
            service.create(LoginApi::class.java).login(par)
        }
    }

    suspend fun oneLogin(accessToken: String): ApiResponse<TokenBean> {
        return executeHttp {
            val par = getParams(
                arrayOf("accessToken"),
                arrayOf(accessToken)
            )
            service.create(LoginApi::class.java).oneLogin(par)
        }
    }

    /**
     * Takes no arguments; any user selection has to come from whatever the client sends with each
     * request.
     */
    suspend fun user(): ApiResponse<UserBean> {
        return executeHttp {
            service.create(UserApi::class.java).user()
        }
    }
}
