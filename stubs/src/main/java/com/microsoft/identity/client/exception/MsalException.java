package com.microsoft.identity.client.exception;

/** Stand-in for the Microsoft identity library (MSAL; Microsoft sign-in can't be had here): a failed sign-in call. */
public class MsalException extends Exception {

    private final String errorCode;

    public MsalException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
