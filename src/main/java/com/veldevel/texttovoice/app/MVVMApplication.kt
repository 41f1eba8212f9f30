/*
 * Application subclass that holds state shared across screens, read through getInstance or
 * instance: the chosen file, user, voice, VIP plan, imported song and output type. onCreate sets
 * instance first. It then fills homeVoices, starts Koin with allModule, passes this to the crash
 * handler, initializes LitePal, and sets up SPTool with the application context. context throws
 * until that last step has stored mContext, and getInstance throws before onCreate sets instance.
 */
package com.veldevel.texttovoice.app

import android.content.Context
import android.net.Uri

import com.selvenor.baselibrary.base.BaseApplication
import com.veldevel.texttovoice.module.File.bean.FileBean
import com.veldevel.texttovoice.module.File.bean.VoiceBean
import com.veldevel.texttovoice.module.login.bean.UserBean
import com.veldevel.texttovoice.module.login.bean.VipBean
import com.veldevel.texttovoice.utils.SPTool
import com.veldevel.texttovoice.utils.Song

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.litepal.LitePal

class MVVMApplication : BaseApplication() {
    private var mContext: Context? = null
    /**
     * The !! throws NullPointerException if this is read before onCreate has assigned mContext.
     */
    val context: Context get() = mContext!!
    var fileInfo: FileBean? = null    //测试选的文件信息
    var userInfo: UserBean? = null    //用户信息
    var save = false    //是否保存转换结果文件
    var inputSong: Song? = null     //导入的文件
    var outType = "mp3"     //输出文件默认类型
    var voiceInfo: VoiceBean? = null      //选择的声音信息
    var vipInfo: VipBean? = null    //选择的Vip套餐
    var homeVoices: ArrayList<VoiceBean> = ArrayList()  //显示到首页的声音
    var tryString: String? = null
    var uri: Uri? = null
    var num = 0         //Vip套餐进入跳转判断
    // Accessor forms some callers use beside the properties.
    @JvmName("fileInfoOf") fun getFileInfo() = fileInfo
    @JvmName("userInfoOf") fun getUserInfo() = userInfo
    @JvmName("userInfoTo") fun setUserInfo(info: UserBean?) { userInfo = info }
    @JvmName("outTypeOf") fun getOutType() = outType
    @JvmName("outTypeTo") fun setOutType(type: String) { outType = type }
    @JvmName("tryStringTo") fun setTryString(text: String?) { tryString = text }
    override fun onCreate() {
        super.onCreate()
        instance = this
        //显示到首页的推荐声音
        homeVoices.addAll(VoiceBean().getHots().take(3.coerceAtMost(VoiceBean().getHots().size)))
        startKoin{
            androidContext(this@MVVMApplication)
            modules(allModule)
        }
        // getInstance never returns null, so init always runs and installs the crash handler.
        ApplicationCrashHandler.getInstance()?.init(this)
        //初始化
        LitePal.initialize(this)
        // also stores applicationContext in mContext while passing it to SPTool.
        SPTool.init(applicationContext.also { mContext = it }, "texttovoice")
    }
    companion object{
        lateinit var instance : MVVMApplication
            private set
        /**
         * The property getter for instance already has the JVM name getInstance, so this function
         * is renamed to avoid a clashing signature.
         */
        @JvmName("getInstanceFn")
        fun getInstance() : MVVMApplication {
            return instance
        }
    }
}
