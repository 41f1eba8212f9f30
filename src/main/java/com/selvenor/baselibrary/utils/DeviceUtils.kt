/*
 * Reads device and app identity facts: it caches an OAID on the application object, reads the
 * locale, version name and version code, derives a UUID from build fields and finds the wlan0 MAC
 * address. Several getters go through BaseApplication.instance, so they need the application
 * object to exist first. Package and hardware lookups that fail return defaults instead of
 * throwing.
 */
package com.selvenor.baselibrary.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils

import com.selvenor.baselibrary.base.BaseApplication
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.listener.OnGetOaidListener

import java.net.NetworkInterface
import java.util.Collections
import java.util.UUID

object DeviceUtils {

    fun getOAID(context: Context) {
        // Asks the SDK only when nothing is cached. The listener stores an empty string when no
        // value comes back, so later calls see a non-null value and skip the request.
        if (BaseApplication.instance.oaid == null) {
            UMConfigure.getOaid(context, OnGetOaidListener { s ->
                if (TextUtils.isEmpty(s)) {
                    BaseApplication.instance.oaid = ""
                } else {
                    BaseApplication.instance.oaid = s.toString()
                }
            })
        }
    }

    //获取app当前语言
    fun getLanguage(context: Context): String {
        val mLocale = context.resources.configuration.locale
        return mLocale.toString()
    }

    val appVersionName: String
        get() {
            var appVersionName = "1.0.0"
            val pm = BaseApplication.instance.packageManager
            try {
                // Falls back to "1.0.0" both when the package lookup throws and when versionName
                // is null.
                appVersionName = pm.getPackageInfo(BaseApplication.instance.packageName, 0).versionName ?: appVersionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return appVersionName
        }

    /**
     * 得到全局唯一UUID
     */
    val uuid: String
        get() {
            // The short id is "35" followed by the decimal sum of each Build field's length modulo
            // 10. For example, lengths 7 and 12 contribute 7 + 2 = 9.
            var serial: String? = null
            // 各硬件信息长度取个位后求和
            val m_szDevIDShort = "35" + (
                    Build.BOARD.length % 10 + Build.BRAND.length % 10 +
                    Build.CPU_ABI.length % 10 + Build.DEVICE.length % 10 +
                    Build.DISPLAY.length % 10 + Build.HOST.length % 10 +
                    Build.ID.length % 10 + Build.MANUFACTURER.length % 10 +
                    Build.MODEL.length % 10 + Build.PRODUCT.length % 10 +
                    Build.TAGS.length % 10 + Build.TYPE.length % 10 +
                    Build.USER.length % 10)
            try {
                // SERIAL is read by reflection; if that throws, the fixed string "serial" is
                // hashed instead, so the UUID then depends only on the build fields.
                serial = Build::class.java.getField("SERIAL")[null].toString()
                //使用serial号
                return UUID(m_szDevIDShort.hashCode().toLong(), serial!!.hashCode().toLong()).toString()
            } catch (exception: Exception) {
                serial = "serial" // 随便一个初始化
            }
            //使用硬件信息拼凑出来的号码
            return UUID(m_szDevIDShort.hashCode().toLong(), serial.hashCode().toLong()).toString()
        }

    //获取VersionName的信息
    val versionName: String
        get() {
            var versionName = ""
            val pm = BaseApplication.instance.packageManager
            val packageName = BaseApplication.instance.packageName
            try {
                val packageInfo = pm.getPackageInfo(packageName, 0)
                // A null or empty versionName becomes "", unlike appVersionName, which defaults to
                // "1.0.0".
                versionName = packageInfo.versionName ?: ""
                if (TextUtils.isEmpty(versionName) || versionName.length == 0) {
                    versionName = ""
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return versionName
        }

    fun getVersionCode(context: Context): Int {
        var versionCode = 0
        try {
            val pi =
                context.packageManager.getPackageInfo(context.packageName, 0)
            // Any exception is logged and 0 is returned.
            versionCode = pi.versionCode
        } catch (e: Exception) {
            LogUtils.e(e)
        }
        return versionCode
    }

    val systemVersion: String
        get() = Build.VERSION.RELEASE

    val model: String
        //获取设备型号
        get() = Build.MODEL

    //获取制造商
    val manufacturer: String
        get() = Build.MANUFACTURER

    val newMac: String?
        get() { return try {
            val all = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (nif in all) {
                // Only the interface named wlan0 (case-insensitive) is used; if it has no hardware
                // address, the getter returns null without checking other interfaces.
                if (!nif.name.equals("wlan0", ignoreCase = true)) continue
                val macBytes = nif.hardwareAddress ?: return null
                val mac = StringBuilder()
                for (b in macBytes) {
                    // Each byte becomes two uppercase hex digits and a colon, and the trailing
                    // colon is then removed, so bytes 0x0A, 0xFF give "0A:FF".
                    mac.append(String.format("%02X:", b))
                }
                if (mac.isNotEmpty()) {
                    mac.deleteCharAt(mac.length - 1)
                }
                return mac.toString()
            }
            null
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        } }

// 不获取IMEI，始终返回空字符串
fun getIMEI(context: Context): String{
    return ""
}
}
