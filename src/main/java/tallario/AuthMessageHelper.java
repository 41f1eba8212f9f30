/*
 * Turns an authentication type and an error code into a Chinese user-facing message: the type
 * picks a method word, then the error code picks a template that may embed that word.
 */
package tallario;

import com.valmeza.etas.IfaaBaseInfo.IFAAAuthTypeEnum;
import com.valmeza.etas.IfaaCommon.IFAAErrorCodeEnum;

public class AuthMessageHelper {
    public static String getErrorMessage(
            IFAAAuthTypeEnum authType,
            IFAAErrorCodeEnum errorCode) {

        // Stays empty when authType matches none of face, gesture or fingerprint, including null,
        // so templates then read without a method word; e.g. STATUS_NOT_REGISTERED with a null
        // type gives "设备未注册".
        String methodName = "";
        if (authType == IFAAAuthTypeEnum.AUTHTYPE_FACE) {
            methodName = "人脸";
        } else if (authType == IFAAAuthTypeEnum.AUTHTYPE_GESTURE) {
            methodName = "手势";
        } else if (authType == IFAAAuthTypeEnum.AUTHTYPE_FINGERPRINT) {
            methodName = "指纹";
        }

        // Fallback for any code not listed below: the method word followed by the enum constant's
        // name. A null errorCode throws NullPointerException here, before any comparison.
        String result = methodName + errorCode.name();
        if (errorCode == IFAAErrorCodeEnum.SUCCESS) {
            result = "成功";
        } else if (errorCode == IFAAErrorCodeEnum.STATUS_NOT_SUPPORT) {
            // e.g. AUTHTYPE_FINGERPRINT with STATUS_NOT_SUPPORT yields "设备不支持指纹".
            result = "设备不支持" + methodName;
        } else if (errorCode == IFAAErrorCodeEnum.STATUS_NOT_ENROLLED) {
            result = "设备系统未设置密码或未开启生物识别功能";
        } else if (errorCode == IFAAErrorCodeEnum.STATUS_NOT_REGISTERED) {
            result = "设备未注册" + methodName;
        } else if (errorCode == IFAAErrorCodeEnum.STATUS_DELETED) {
            result = "设备" + methodName + "已经删除";
        } else if (errorCode == IFAAErrorCodeEnum.STATUS_REGISTERED) {
            result = "设备已经注册" + methodName;
        } else if (errorCode == IFAAErrorCodeEnum.WRONG_AUTHDATAINDEX) {
            result = "设备" + methodName + "索引错误";
        } else if (errorCode == IFAAErrorCodeEnum.PERMISSION_DENIED) {
            result = methodName + "需要授权";
        } else if (errorCode == IFAAErrorCodeEnum.AUTHENTICATOR_DISABLE) {
            result = methodName + "已禁用";
        } else if (errorCode == IFAAErrorCodeEnum.AUTHENTICATOR_NOT_FOUND) {
            result = methodName + "设备不存在";
        } else if (errorCode == IFAAErrorCodeEnum.DEVICE_KEY_NOT_FOUND) {
            result = methodName + "秘钥不存在";
        } else if (errorCode == IFAAErrorCodeEnum.STATUS_RESULT_CANCELED) {
            result = methodName + "认证操作已取消";
        } else if (errorCode == IFAAErrorCodeEnum.STATUS_RESULT_AUTH_FAIL) {
            result = methodName + "验证失败";
        } else if (errorCode == IFAAErrorCodeEnum.STATUS_RESULT_SYSTEM_BLOCK) {
            result = "连续多次校验失败，" + methodName + "校验被暂时锁定";
        }

        return result;
    }
}
