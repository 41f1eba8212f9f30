/*
 * A facade over the IFAA biometric SDK covering registration, deregistration, verification,
 * template update, status check and a simpler sign flow. An instance holds an IfaaBaseInfo plus
 * either an IfaaClient or a server URL stored inside that info. Each operation checks both, then
 * hands them with its callback to a new worker object such as IfaaRegister or IfaaAuthentication.
 * Static helpers create an IAuthenticator per call through AuthenticatorManager to query device
 * support, enrollment and authenticator data. The sAuthInit, sAuth and sAuthFinish methods share
 * one EtasSimpleManager, so sAuthInit must come first.
 */
package com.valmeza.etas;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

import com.valmeza.etas.IfaaBaseInfo.IFAAAuthTypeEnum;
import com.valmeza.etas.biz.EtasAuthenticatorCallback;
import com.valmeza.etas.biz.EtasSimpleManager;
import com.valmeza.etas.callback.IfaaAuthenticationCallback;
import com.valmeza.etas.callback.IfaaDeregisterCallback;
import com.valmeza.etas.callback.IfaaRegisterCallback;
import com.valmeza.etas.callback.IfaaStatusCallback;
import com.valmeza.etas.callback.IfaaTemplateUpdaterCallback;
import com.valmeza.etas.implememt.IfaaAuthentication;
import com.valmeza.etas.implememt.IfaaDeregister;
import com.valmeza.etas.implememt.IfaaRegister;
import com.valmeza.etas.implememt.IfaaStatus;
import com.valmeza.etas.implememt.IfaaTemplateUpdater;
import com.valmeza.etas.utils.IfaaClient;
import com.valmeza.etas.utils.IfaaCommonUtils;
import com.valmeza.etas.utils.MyLog;
import com.zenletra.sdk.api.AuthenticatorManager;
import com.zenletra.sdk.auth.AuthInfo;
import com.zenletra.sdk.auth.IAuthenticator;
import com.zenletra.sdk.authenticatorservice.common.manager.IFAAFwFactory;
import com.zenletra.sdk.util.CommonUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.ifaa.android.manager.IFAAManager;

public class ETASManager {
    /**
     * Set only by IFAAInit; nothing in this class resets it.
     */
    public static boolean isInit;
    private IfaaBaseInfo ifaaBaseInfo = null;
    private IfaaClient ifaaClient = null;
    private EtasSimpleManager etasSimpleManager;

    /**
     * Shared by all instances. setAuthNumber keeps it between 1 and 5, and it starts at 3.
     */
    private static int authNumber = 3;

    public ETASManager() {
    }

    /**
     * IFAA方式（使用IfaaClient）
     * @param ifaaBaseInfo
     * @param ifaaClient
     */
    public ETASManager(IfaaBaseInfo ifaaBaseInfo, IfaaClient ifaaClient){
        // If either argument is null, the constructor logs and returns before assigning anything,
        // so both fields stay null rather than only one being set.
        if(ifaaBaseInfo == null){
            MyLog.error("ifaaBaseInfo == null");
            return;
        }
        if(ifaaClient == null){
            MyLog.error("ifaaClient == null");
            return;
        }
        this.ifaaBaseInfo = ifaaBaseInfo;
        this.ifaaClient = ifaaClient;
    }

    /**
     * 标准方式
     * @param ifaaBaseInfo
     * @param url
     */
    public ETASManager(IfaaBaseInfo ifaaBaseInfo, String url){
        if(ifaaBaseInfo == null){
            return;
        }

        // MyLog is initialised here from the info's context, before the URL check logs anything.
        // The IfaaClient constructor does not do this.
        MyLog.init(ifaaBaseInfo.getContext());

        if(CommonUtils.isBlank(url)){
            MyLog.error("CommonUtils.isBlank(url)");
            return;
        }
        this.ifaaBaseInfo = ifaaBaseInfo;
        // The URL lives in the shared IfaaBaseInfo. The operation methods accept a non-null
        // getUrl() in place of an IfaaClient.
        ifaaBaseInfo.setUrl(url);
    }

    /**
     * ifaa注册
     * @param ifaaRegisterCallback
     */
    public void ifaaRegister(IfaaRegisterCallback ifaaRegisterCallback){
        if(!ifaaBaseInfo.check()){
            return;
        }

        // Either transport is enough: a client, or a URL from the standard constructor. With
        // neither, the request ends with only a log entry and the callback is never invoked.
        if(ifaaClient==null && ifaaBaseInfo.getUrl()==null){
            MyLog.error("ifaaClient==null && ifaaBaseInfo.getUrl() == null");
            return;
        }

        // The worker receives the info, callback and client, and reports the registration outcome
        // through ifaaRegisterCallback.
        new IfaaRegister(ifaaBaseInfo, ifaaRegisterCallback, ifaaClient).start();
    }

    /**
     * ifaa注销
     * @param ifaaDeregisterCallback
     */
    public void ifaaDeregister(IfaaDeregisterCallback ifaaDeregisterCallback){
        if(!ifaaBaseInfo.check()){
            return;
        }

        if(ifaaClient==null && ifaaBaseInfo.getUrl()==null){
            MyLog.error("ifaaClient==null && ifaaBaseInfo.getUrl() == null");
            return;
        }

        // The same precondition pattern as registration applies: valid info plus a client or a
        // URL, otherwise silent return.
        new IfaaDeregister(ifaaBaseInfo, ifaaDeregisterCallback, ifaaClient).start();
    }

    /**
     * ifaa校验
     * @param ifaaAuthenticationCallback
     */
    public void ifaaVerify(IfaaAuthenticationCallback ifaaAuthenticationCallback){
        if(!ifaaBaseInfo.check()){
            return;
        }

        if(ifaaClient==null && ifaaBaseInfo.getUrl()==null){
            MyLog.error("ifaaClient==null && ifaaBaseInfo.getUrl() == null");
            return;
        }

        // Verification is delegated the same way, with the outcome reported through
        // ifaaAuthenticationCallback.
        new IfaaAuthentication(ifaaBaseInfo, ifaaAuthenticationCallback, ifaaClient).start();
    }

    /**
     * ifaa模板更新
     * @param ifaaTemplateUpdaterCallback
     * @param templateId
     */
    public void ifaaTemplateUpdate(IfaaTemplateUpdaterCallback ifaaTemplateUpdaterCallback, String templateId){
        if(!ifaaBaseInfo.check()){
            return;
        }

        if(ifaaClient==null && ifaaBaseInfo.getUrl()==null){
            MyLog.error("ifaaClient==null && ifaaBaseInfo.getUrl() == null");
            return;
        }

        // templateId is passed through unchanged to the updater, which reports through its
        // callback.
        new IfaaTemplateUpdater(ifaaBaseInfo, ifaaTemplateUpdaterCallback, templateId, ifaaClient).start();
    }

    /**
     * ifaa校验通道状态查询
     * @param ifaaStatusCallback
     */
    public void ifaaCheckStatus(IfaaStatusCallback ifaaStatusCallback){
        if(!ifaaBaseInfo.check()){
            return;
        }

        if(ifaaClient==null && ifaaBaseInfo.getUrl()==null){
            MyLog.error("ifaaClient==null && ifaaBaseInfo.getUrl() == null");
            return;
        }

        // Unlike the other operations, a status check also needs a device id from the
        // authenticator. A blank id is reported to the callback as STATUS_RESULT_TEE_ERROR instead
        // of creating IfaaStatus.
        if (CommonUtils.isBlank(ifaaBaseInfo.getAuthenticator().getDeviceId())) {
            MyLog.error("TEE 错误:deviceId == null");
            ifaaStatusCallback.onError(IfaaCommon.IFAAErrorCodeEnum.STATUS_RESULT_TEE_ERROR,
                    "TEE 错误:deviceId == null");
            return;
        }

        // IfaaStatus is driven with check() rather than start().
        new IfaaStatus(ifaaBaseInfo, ifaaStatusCallback, ifaaClient).check();
    }

    /**
     * ifaa校验通道的取消操作
     */
    public void ifaaCancel(){
        // Cancels on the authenticator held by ifaaBaseInfo, whereas the static overload below
        // builds a fresh authenticator instead.
        ifaaBaseInfo.getAuthenticator().cancel();
    }

    /**
     * ifaa校验通道的取消操作
     * @param context
     * @param authType
     */
    public static void ifaaCancel(Context context, IFAAAuthTypeEnum authType) {
        try {
            if (context == null || context.getApplicationContext() == null) {
                return;
            }
            // A new authenticator for authType and this app's package is created only to cancel.
            // Any exception, including one from a null authType, is logged and swallowed.
            IAuthenticator iAuthenticator = AuthenticatorManager.create(context.getApplicationContext(), authType.getValue(), IfaaCommonUtils.getPackageName(context));
            iAuthenticator.cancel();
        } catch (Exception e){
            MyLog.error("ifaaCancel error: " + e.getMessage());
        }
    }

    /**
     * 当前设备是否支持IFAA功能
     * @param authType
     */
    public static boolean isSupportIFAA(Context context, IFAAAuthTypeEnum authType) {
        boolean isSupport = false;
        if(context == null){
            MyLog.error("参数错误，context == null");
        }else{
            // A null context is logged and yields false without asking AuthenticatorManager.
            isSupport = AuthenticatorManager.isSupportIFAA(context, authType.getValue());
        }

        return isSupport;
    }

    /**
     * 获得APPID
     * @param context
     */
    public static synchronized String getApplicationID(Context context) {
        // Synchronized on the ETASManager class, so concurrent callers obtain the id one at a
        // time.
        return  IfaaCommonUtils.getApplicationID(context);
    }

    /**
     * 跳转录入指纹界面
     */
    public void startSystemEnrollManger() {
        ifaaBaseInfo.getAuthenticator().startSystemEnrollManger();
    }

    /**
     * 跳转录入指纹界面
     */
    public static void startSystemEnrollManger(Context context, IFAAAuthTypeEnum authType) {
        // This overload needs no ETASManager instance: it creates an authenticator for authType
        // from the application context and opens enrollment through it.
        AuthenticatorManager.create(context.getApplicationContext(), authType.getValue(), IfaaCommonUtils.getPackageName(context)).startSystemEnrollManger();
    }

    /**
     * 系统是否录入了至少一枚指纹
     */
    public static boolean hasEnrolled(Context context) {
        // Always queries the fingerprint authenticator, and a null authenticator counts as not
        // enrolled.
        IAuthenticator iAuthenticator = AuthenticatorManager.create(context, IFAAAuthTypeEnum.AUTHTYPE_FINGERPRINT.getValue(), IfaaCommonUtils.getPackageName(context));
        if (iAuthenticator == null) {
            return false;
        }
        return iAuthenticator.hasEnrolled();
    }

    /**
     * 获取本地指纹集的ID号，每次录入新指纹或删除指纹，该值会变更
     * @param context
     */
    public static String getLocalFpSetId(Context context) {
        // With no enrolled fingerprints, the id is reported as the string "0".
        if (!hasEnrolled(context)) {
            MyLog.error("系统没有录入指纹！！");
            return "0";
        }

        long fpId = 0;
        FingerprintManager fingerprintManager = context.getSystemService(FingerprintManager.class);
        Class fingerprintManagerClass = fingerprintManager.getClass();
        Method method;

        try {
            // getAuthenticatorId is looked up by reflection on the concrete FingerprintManager
            // class. If lookup or invocation fails with one of the caught exceptions, fpId stays 0
            // and "0" is returned, the same value as the not-enrolled case.
            method = fingerprintManagerClass.getDeclaredMethod("getAuthenticatorId");
            fpId = (Long) method.invoke(fingerprintManager);
        } catch (NoSuchMethodException e) {
            MyLog.error("getLocalFpSetId error: " + e.getMessage());
        } catch (InvocationTargetException e) {
            MyLog.error("getLocalFpSetId error: " + e.getMessage());
        } catch (IllegalAccessException e) {
            MyLog.error("getLocalFpSetId error: " + e.getMessage());
        }

        return String.valueOf(fpId);
    }

    public static int getAuthNumber(){
        return authNumber;
    }

    public static void setAuthNumber(int number){
        // Only 1 to 5 are accepted. For example, 0 or 6 is logged and ignored, leaving the
        // previous value (3 unless changed).
        if(number <= 0 || number >= 6 ){
            MyLog.error("设置认证次数必须大于0小于6");
        }else{
            authNumber = number;
        }

    }

    /**
     * 获取本机支持的生物认证类型
     * @param context
     * @return List<IFAAAuthTypeEnum>
     */
    public static List<IfaaBaseInfo.IFAAAuthTypeEnum> getSupportBIOTypes(Context context) {
        List<IfaaBaseInfo.IFAAAuthTypeEnum> supportTypes = new ArrayList<IfaaBaseInfo.IFAAAuthTypeEnum>();
        // A null context yields an empty list without any queries.
        if(context == null){
            MyLog.error("参数错误，context == null");
            return supportTypes;
        }
        try {
            IFAAManager ifaaManager = IFAAFwFactory.getIFAAManager(context);
            if (ifaaManager != null) {
                // bioType is a bit mask, and each type is added when its enum value's bit is set.
                // A mask with both the face and fingerprint bits yields [FACE, FINGERPRINT],
                // because the order is fixed as iris, face, hardware IC, fingerprint.
                int bioType = ifaaManager.getSupportBIOTypes(context);
                if ((bioType & IfaaBaseInfo.IFAAAuthTypeEnum.AUTHTYPE_IRIS.getValue()) != 0) {
                    supportTypes.add(IfaaBaseInfo.IFAAAuthTypeEnum.AUTHTYPE_IRIS);
                }
                if ((bioType & IfaaBaseInfo.IFAAAuthTypeEnum.AUTHTYPE_FACE.getValue()) != 0) {
                    supportTypes.add(IfaaBaseInfo.IFAAAuthTypeEnum.AUTHTYPE_FACE);
                }
                if ((bioType & IfaaBaseInfo.IFAAAuthTypeEnum.AUTHTYPE_HARDWARE_IC.getValue()) != 0) {
                    supportTypes.add(IfaaBaseInfo.IFAAAuthTypeEnum.AUTHTYPE_HARDWARE_IC);
                }
                if ((bioType & IfaaBaseInfo.IFAAAuthTypeEnum.AUTHTYPE_FINGERPRINT.getValue()) != 0) {
                    supportTypes.add(IfaaBaseInfo.IFAAAuthTypeEnum.AUTHTYPE_FINGERPRINT);
                }
            }
        } catch (Exception e){
            // A failing IFAAManager query is only logged, and the fallback checks below still run
            // on whatever was collected.
            MyLog.error(e.getMessage());
        }

        // Fingerprint is probed a second way only when the mask lacked it, so it is never added
        // twice. That probe needs the USE_FINGERPRINT permission, detected hardware and
        // AuthenticatorManager support.
        if(!supportTypes.contains(IfaaBaseInfo.IFAAAuthTypeEnum.AUTHTYPE_FINGERPRINT)){
            if(IfaaCommonUtils.checkPermission(context, "android.permission.USE_FINGERPRINT")) {
                FingerprintManager fingerprintManager =
                        (FingerprintManager)context.getSystemService(Context.FINGERPRINT_SERVICE);
                if(fingerprintManager != null && fingerprintManager.isHardwareDetected() && AuthenticatorManager.isSupportIFAA(context, IfaaBaseInfo.IFAAAuthTypeEnum.AUTHTYPE_FINGERPRINT.getValue())){
                    supportTypes.add(IfaaBaseInfo.IFAAAuthTypeEnum.AUTHTYPE_FINGERPRINT);
                }
            }else{
                MyLog.warn("Must have android.permission.USE_FINGERPRINT permission.");
            }
        }


        // PIN and gesture are appended after the mask results whenever AuthenticatorManager
        // reports support, independent of the IFAAManager query.
        if (AuthenticatorManager.isSupportIFAA(context, IfaaBaseInfo.IFAAAuthTypeEnum.AUTHTYPE_PIN.getValue())) {
            supportTypes.add(IfaaBaseInfo.IFAAAuthTypeEnum.AUTHTYPE_PIN);
        }

        if (AuthenticatorManager.isSupportIFAA(context, IfaaBaseInfo.IFAAAuthTypeEnum.AUTHTYPE_GESTURE.getValue())) {
            supportTypes.add(IfaaBaseInfo.IFAAAuthTypeEnum.AUTHTYPE_GESTURE);
        }

        return supportTypes;
    }

    public static void IFAAInit(Context context) {
        MyLog.debug("IFAAInit");
        // isInit becomes true only after aidlInit returns. If aidlInit throws, the flag is left as
        // it was.
        AuthenticatorManager.aidlInit(context);
        isInit = true;
    }

    /**
     * 平台身份认证使用的AAID，取自认证器信息中的设备机型标识（deviceModel）
     */
    public static String getIfaaAAID(Context context) {
        // The AAID comes from the fingerprint authenticator's AuthInfo. null is returned when
        // either the authenticator or its info is missing.
        IAuthenticator iAuthenticator = AuthenticatorManager.create(context, IFAAAuthTypeEnum.AUTHTYPE_FINGERPRINT.getValue(), IfaaCommonUtils.getPackageName(context));
        if (iAuthenticator == null) {
            MyLog.error("iAuthenticator == null");
        }else{
            AuthInfo authInfo = iAuthenticator.getAuthInfo();
            if(authInfo != null){
                return authInfo.getDeviceModel();
            }else{
                MyLog.error("getAuthInfo failed");
            }
        }
        return null;
    }

    /**
     * 生物认证密钥创建
     * @param authType
     * @param appId
     * @param mode
     */
    public EtasResult sAuthInit(Context context, IfaaBaseInfo.IFAAAuthTypeEnum authType, String appId, String mode) {
        // Each call replaces etasSimpleManager, so later sAuth and sAuthFinish calls work against
        // the manager from the most recent sAuthInit.
        etasSimpleManager = new EtasSimpleManager(context, authType, appId, mode);
        return etasSimpleManager.sAuthInit();
    }

    /**
     * 生物认证加签
     * @param dataHex
     */
    public void sAuth(String dataHex, EtasAuthenticatorCallback callback) {
        // Requires a prior sAuthInit, which is the only place etasSimpleManager is created. The
        // signing result arrives through callback.
        etasSimpleManager.sAuth(dataHex, callback);
    }

    /**
     *  生物认证验签
     * @param signedHex
     */
    public EtasResult sAuthFinish(String signedHex) {
        // Completes the flow on the same manager that sAuthInit created and sAuth used.
        return etasSimpleManager.sAuthFinish(signedHex);
    }

    public static String getVersion(){
        return "[3.0.4.release] [release]";
    }
}
