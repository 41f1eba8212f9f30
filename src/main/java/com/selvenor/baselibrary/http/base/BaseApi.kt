/*
 * Holds every endpoint address the HTTP layer calls as compile-time constants. Each address is
 * BASE_URL with a path appended, so changing BASE_URL moves all of them. Several constants share
 * one address: User_URL, Edit_Phone_URL and DEL_USER_URL are all /api/user, CREATE_TASK_URL and
 * GET_TASK_URL are both /api/asr, and CREATE_ORDER_URL and Pay_Res_URL are both /api/wechat/pay.
 * For those calls, the address alone does not tell them apart.
 */
package com.selvenor.baselibrary.http.base

object BaseApi {
    /**
     * Has no trailing slash, and every path below starts with one, so joining gives exactly one
     * slash. RetrofitClient also uses it as the Retrofit base URL, and its host is one of the
     * hosts that the api.server property can redirect.
     */
    const val BASE_URL = "http://api.example"

    /**
     * 一键登录
     */
    const val ONE_LOGIN_URL = "${BASE_URL}/api/user/phone/auth"

    /**
     * OSS token
     */
    const val OSS_URL = "${BASE_URL}/api/oss/token"

    /**
     * 登录
     */
    const val LOGIN_URL = "${BASE_URL}/api/user/login"

    /**
     * 验证码
     */
    const val SMS_CODE_URL = "${BASE_URL}/api/sms/send"

    /**
     * 修改用户
     */
    const val User_URL = "${BASE_URL}/api/user"

    /**
     * 修改手机号
     */
    const val Edit_Phone_URL = "${BASE_URL}/api/user"

    /**
     * 删除用户
     */
    const val DEL_USER_URL = "${BASE_URL}/api/user"

    /**
     * 语言列表
     */
    const val LAN_URL = "${BASE_URL}/api/asr/engineModelType"

    /**
     * 校验列表
     */
    const val CHECK_URL = "${BASE_URL}/api/asr/check"

    /**
     * 分配任务
     */
    const val CREATE_TASK_URL = "${BASE_URL}/api/asr"

    /**
     * 获取任务
     */
    const val GET_TASK_URL = "${BASE_URL}/api/asr"

    /**
     * Extends the /api/wechat/pay path of CREATE_ORDER_URL with /product.
     */
    const val MEM_PRODUCT_URL = "${BASE_URL}/api/wechat/pay/product"

    const val CREATE_ORDER_URL = "${BASE_URL}/api/wechat/pay"


    /**
     *传入订单ID
     */
    const val Pay_Res_URL = "${BASE_URL}/api/wechat/pay"

    const val TIME_HIS_URL = "${BASE_URL}/api/duration/detail"

    const val FEED_BACK_URL = "${BASE_URL}/api/feedback"

    const val SETTING_URL = "${BASE_URL}/api/system/state"

    /**
     * Lives under /api/market, not under /api/system like SETTING_URL, so it is a separate
     * endpoint rather than a version suffix on the same path.
     */
    const val SETTING_URL_V2 = "${BASE_URL}/api/market/setting-v2"

    const val Gift_Integral_Good_URL = "${BASE_URL}/api/integral/product" //积分商品

    /**
     * Extends Gift_Integral_Good_URL's path with /pay.
     */
    const val Gift_Integral_Exchange_Good_URL = "${BASE_URL}/api/integral/product/pay" //积分兑换礼物

    const val Gift_Integral_His_URL = "${BASE_URL}/api/integral/detail" //积分明细

    const val Gift_Sign_URL = "${BASE_URL}/api/sign/in" //签到

    const val Gift_Sign_His_URL = "${BASE_URL}/api/sign/in/history" //签到历史

    const val Gift_Exchange_URL = "${BASE_URL}/api/invitation" //填写邀请码

    const val Gift_Invite_His_URL = "${BASE_URL}/api/invitation/history" //邀请历史

    const val Gift_Star_URL = "${BASE_URL}/api/appstore/5star/review" //五星好评

    /**
     * Gift_Star_State_URL and Gift_Star_Gift_URL both add a segment to Gift_Star_URL's path.
     */
    const val Gift_Star_State_URL = "${BASE_URL}/api/appstore/5star/review/state" //五星好评

    const val Gift_Star_Gift_URL = "${BASE_URL}/api/appstore/5star/review/welfar" //五星好评领取

    /**
     * 联系我们
     */
    const val CON_US_URL = "${BASE_URL}/api/contact"

    /**
     * 区域编码
     */
    const val AREA_CODE_URL = "${BASE_URL}/api/area/code" //区域编码

    /**
     * 注销重新注册
     */
    const val New_URL = "${BASE_URL}/api/user/dismiss/register"

    const val MOVE_URL = "${BASE_URL}/api/migration"

    /**
     * Extends MOVE_URL's path with /message.
     */
    const val MOVE_INFO_URL = "${BASE_URL}/api/migration/message"

}
