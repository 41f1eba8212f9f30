package tallario;

public class ApiUrls {
    /**
     * Every URL below is concatenated once, when the class initializes. Reassigning baseUrl
     * afterwards does not change them; to use another server, set the system property
     * tallario.baseUrl before the first call.
     */
    public static String baseUrl = System.getProperty("tallario.baseUrl", "https://idaas-auth.aliyuncs.com");

    /**
     * Each endpoint is a path appended to baseUrl. For example, invokeUrl is baseUrl followed by
     * /api/doraemon/v1/service/invoke.
     */
    public static String obtainAppServiceCodeUrl = baseUrl + "/api/doraemon/v1/service/obtain_app_service_code";//请求服务码URL
    public static String obtainAppServiceKeyUrl = baseUrl + "/api/doraemon/v1/service/new/obtain_app_service_key";//请求秘钥URL
    public static String invokeUrl = baseUrl + "/api/doraemon/v1/service/invoke";//服务调用URL

    /**
     * 设备能力注册请求
     */
    public static String registerInitUrl = baseUrl + "/api/doraemon/v1/authenticator/register/init";

    /**
     * 设备能力注册验证请求
     */
    public static String registerVerifyUrl = baseUrl + "/api/doraemon/v1/authenticator/register/verify";

    /**
     * 二次认证验证请求
     */
    public static String verifyUserAuthenticationUrl = baseUrl + "/api/doraemon/v1/userauthenticate/verifyUserAuthentication";

    /**
     * 创建二次认证选项请求
     */
    public static String createUserAuthenticateOptionsUrl = baseUrl + "/api/doraemon/v1/userauthenticate/createUserAuthenticateOptions";

    /**
     * 设备能力注销请求
     */
    public static String deregisterUrl = baseUrl + "/api/doraemon/v1/authenticator/deregister";
}
