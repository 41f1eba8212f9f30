// Stands in for Alibaba's phone-number auth SDK (com.mobile.auth.gatewayauth, not served): a result
// as the listeners receive it in JSON: code ("600000" token, "600001" page shown, "600024" device
// supported, "600007" no SIM number ...), msg and, with 600000, the token.
package com.mobile.auth.gatewayauth.model;

import com.google.gson.Gson;

public class TokenRet {

    private String code;
    private String msg;
    private String token;

    public static TokenRet fromJson(String json) {
        return new Gson().fromJson(json, TokenRet.class);
    }

    public static String toJson(String code, String msg, String token) {
        TokenRet ret = new TokenRet();
        ret.code = code;
        ret.msg = msg;
        ret.token = token;
        return new Gson().toJson(ret);
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
