/*
 * A checked exception that carries either a message or a wrapped cause.
 */
package com.zenletra.sdk.authenticatorservice.compat.exception;

public class AuthenticatorException extends Exception {
    public AuthenticatorException(String message) {
        super(message);
    }

    public AuthenticatorException(Throwable cause) {
        super(cause);
    }
}
