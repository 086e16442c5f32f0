package com.microsoft.identity.client;

/** Stand-in for the Microsoft identity library (MSAL; Microsoft sign-in can't be had here): a signed-in account. */
public interface IAccount {
    String getUsername();
}
