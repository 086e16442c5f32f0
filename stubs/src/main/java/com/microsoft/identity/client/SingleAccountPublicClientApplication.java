package com.microsoft.identity.client;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.microsoft.identity.client.exception.MsalClientException;

/**
 * Stand-in for the Microsoft identity library (MSAL; Microsoft sign-in can't be had here): the single
 * account application. {@link #signIn} signs in, without a browser, the account that the setting
 * {@value #ACCOUNT_PROPERTY} names (by default {@value #DEFAULT_ACCOUNT}), with an empty access token, so
 * no request leaves the machine. The signed-in account is kept in the app's storage until
 * {@link #signOut}, as the library keeps it.
 */
public final class SingleAccountPublicClientApplication extends PublicClientApplication
        implements ISingleAccountPublicClientApplication {

    public static final String ACCOUNT_PROPERTY = "msal.account";
    public static final String DEFAULT_ACCOUNT = "rosa.quispe@example.com";
    private static final String USERNAME_KEY = "username";

    private final SharedPreferences store;

    SingleAccountPublicClientApplication(Context context) {
        store = context.getSharedPreferences("com.microsoft.identity.client.account", Context.MODE_PRIVATE);
    }

    @Override
    public void getCurrentAccountAsync(CurrentAccountCallback callback) {
        IAccount account = currentAccount();
        MAIN.post(() -> callback.onAccountLoaded(account));
    }

    @Override
    public void signIn(Activity activity, String loginHint, String[] scopes, AuthenticationCallback callback) {
        if (currentAccount() != null) {
            MAIN.post(() -> callback.onError(new MsalClientException("invalid_parameter",
                    "An account is already signed in.")));
            return;
        }
        String username = System.getProperty(ACCOUNT_PROPERTY, DEFAULT_ACCOUNT);
        store.edit().putString(USERNAME_KEY, username).apply();
        IAccount account = () -> username;
        IAuthenticationResult result = new IAuthenticationResult() {
            @Override
            public IAccount getAccount() {
                return account;
            }

            @Override
            public String getAccessToken() {
                return "";
            }
        };
        MAIN.post(() -> callback.onSuccess(result));
    }

    @Override
    public void signOut(SignOutCallback callback) {
        store.edit().remove(USERNAME_KEY).apply();
        MAIN.post(callback::onSignOut);
    }

    private IAccount currentAccount() {
        String username = store.getString(USERNAME_KEY, null);
        return username == null ? null : () -> username;
    }
}
