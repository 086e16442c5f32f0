package com.microsoft.identity.client.exception;

/** Stand-in for the Microsoft identity library (MSAL; Microsoft sign-in can't be had here): a failure on the device side (configuration, state of the account). */
public class MsalClientException extends MsalException {

    public MsalClientException(String errorCode, String message) {
        super(errorCode, message);
    }
}
