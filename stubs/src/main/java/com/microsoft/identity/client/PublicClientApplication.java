package com.microsoft.identity.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.microsoft.identity.client.exception.MsalClientException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the Microsoft identity library (MSAL; Microsoft sign-in can't be had here): creates the
 * client application from the app's raw JSON configuration, which must name a {@code client_id}, a
 * {@code redirect_uri} and {@code "account_mode": "SINGLE"}. Results arrive on the main thread, as the
 * library delivers them.
 */
public abstract class PublicClientApplication implements IPublicClientApplication {

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void createSingleAccountPublicClientApplication(
            Context context, int configFileResourceId, ISingleAccountApplicationCreatedListener listener) {
        try (InputStream in = context.getResources().openRawResource(configFileResourceId)) {
            JSONObject config = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (config.optString("client_id").isEmpty() || config.optString("redirect_uri").isEmpty()) {
                throw new JSONException("client_id and redirect_uri are required");
            }
            if (!"SINGLE".equals(config.optString("account_mode"))) {
                MAIN.post(() -> listener.onError(new MsalClientException("invalid_configuration",
                        "The configuration's account_mode is not SINGLE.")));
                return;
            }
            SingleAccountPublicClientApplication application = new SingleAccountPublicClientApplication(context);
            MAIN.post(() -> listener.onCreated(application));
        } catch (IOException | JSONException e) {
            MAIN.post(() -> listener.onError(new MsalClientException("invalid_configuration", e.getMessage())));
        }
    }
}
