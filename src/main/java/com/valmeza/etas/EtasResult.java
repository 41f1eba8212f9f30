package com.valmeza.etas;

import com.valmeza.etas.IfaaCommon.IFAAErrorCodeEnum;

/**
 * Outcome of a simple key-flow step; data carries the step's output (hex) on success.
 */
public class EtasResult {
    private final IFAAErrorCodeEnum code;
    private final String message;
    private final String data;

    public EtasResult(IFAAErrorCodeEnum code, String message, String data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public IFAAErrorCodeEnum getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
