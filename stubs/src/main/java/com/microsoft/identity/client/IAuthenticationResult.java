package com.microsoft.identity.client;

/** Stand-in for the Microsoft identity library (MSAL; Microsoft sign-in can't be had here): the result of a sign-in: its account and access token. */
public interface IAuthenticationResult {
    IAccount getAccount();

    String getAccessToken();
}
