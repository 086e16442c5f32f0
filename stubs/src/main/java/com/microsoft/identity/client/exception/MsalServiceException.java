package com.microsoft.identity.client.exception;

/** Stand-in for the Microsoft identity library (MSAL; Microsoft sign-in can't be had here): a failure reported by the identity service; the stand-in never reaches one. */
public class MsalServiceException extends MsalException {

    public MsalServiceException(String errorCode, String message) {
        super(errorCode, message);
    }
}
