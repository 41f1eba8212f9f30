/*
 * These are result codes shared by the callbacks and EtasResult. EtasSimpleManager treats anything
 * but SUCCESS from user verification as failure, and IfaaStatusCallback reports registration state
 * with the STATUS_ values.
 */
package com.valmeza.etas;

public class IfaaCommon {
    public enum IFAAErrorCodeEnum {
        SUCCESS,
        STATUS_NOT_SUPPORT,
        STATUS_NOT_ENROLLED,
        STATUS_NOT_REGISTERED,
        STATUS_DELETED,
        STATUS_REGISTERED,
        WRONG_AUTHDATAINDEX,
        PERMISSION_DENIED,
        AUTHENTICATOR_DISABLE,
        AUTHENTICATOR_NOT_FOUND,
        DEVICE_KEY_NOT_FOUND,
        STATUS_RESULT_CANCELED,
        STATUS_RESULT_AUTH_FAIL,
        STATUS_RESULT_SYSTEM_BLOCK,
        STATUS_RESULT_TEE_ERROR,
        /** The server could not be reached or answered with an error. */
        STATUS_RESULT_NETWORK_ERROR
    }
}
