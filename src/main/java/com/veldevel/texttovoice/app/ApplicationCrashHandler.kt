/*
 * Installs itself as the process-wide default handler for uncaught exceptions, and on a crash it
 * sends the user to the home screen and ends the process. The single instance comes from
 * getInstance. init must run first: it stores the context that restartApp launches from and keeps
 * the previous default handler. On a crash, handleException starts a separate thread that calls
 * restartApp, and uncaughtException then holds the crashing thread for three seconds.
 */
package com.veldevel.texttovoice.app

import android.content.Context
import android.content.Intent
import android.os.Looper

class ApplicationCrashHandler private constructor() : Thread.UncaughtExceptionHandler {
    /**系统默认的UncaughtException处理类 */
    private var mDefaultHandler: Thread.UncaughtExceptionHandler? = null
    private var mContext: Context? = null

    companion object {
        @Volatile
        private var myCrashHandler: ApplicationCrashHandler? = null
        fun getInstance(): ApplicationCrashHandler? {
            if (myCrashHandler == null) {
                // Double-checked locking on the class object, together with the @Volatile field,
                // lets only one instance be created even when threads race.
                synchronized(ApplicationCrashHandler::class.java) { if (myCrashHandler == null) myCrashHandler =
                    ApplicationCrashHandler()
                }
            }
            return myCrashHandler
        }
    }

    fun init(ctx: Context) {
        mContext = ctx
        // The previous handler is read before this object replaces it, so it can still be handed
        // crashes that handleException declines.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        // The saved handler runs only when handleException returns false. Otherwise the crashing
        // thread waits 3000 ms while the restart thread runs.
        if (!handleException(e) && mDefaultHandler != null) mDefaultHandler!!.uncaughtException(t, e)
        else try {
            Thread.sleep(3000)
        } catch (e1: InterruptedException) {
            e1.printStackTrace()
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    /**
     * 这里实现对UncaughtException信息的处理，比如重启App
     * @return true自定义的方法处理了这个exception，所以系统UncaughtException自定义处理函数不需要走了
     * false自己的方法没有处理这个exception，于是走系统的Uncaught的处理流程
     */
    private fun handleException(ex: Throwable?): Boolean {
        // A null throwable is declined, so the saved handler takes it.
        if (ex == null) return false
        object : Thread() {
            override fun run() {
                // Looper.prepare gives the new thread a Looper before restartApp runs on it.
                Looper.prepare()
                restartApp()
                Looper.loop()
            }
        }.start()
        return true
    }

    /**重启App */
    fun restartApp() {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        // FLAG_ACTIVITY_NEW_TASK is needed because mContext is the application context passed to
        // init, not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        mContext?.startActivity(intent)
        //结束进程之前可以把你程序的注销或者退出代码放在这段代码之前
        android.os.Process.killProcess(android.os.Process.myPid())
        System.exit(0)
    }
}
