package com.google.firebase.messaging;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.List;
import java.util.UUID;

/**
 * Stand-in for Firebase Cloud Messaging (the push service can't be had here). {@link #getToken()} gives
 * this install's registration token: made once, on the first call, and kept in the app's storage, so it
 * stays the same until the app's data is cleared. A new token is handed to the app's
 * {@link FirebaseMessagingService} ({@code onNewToken}), as the real service does.
 */
public class FirebaseMessaging {

    private static final String STORE = "com.google.firebase.messaging";
    private static final String TOKEN_KEY = "token";
    private static FirebaseMessaging instance;

    private final Context context;

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null || instance.context != FirebaseApp.getInstance().getApplicationContext()) {
            instance = new FirebaseMessaging(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    /** This install's token; its listeners run on the main thread. */
    public Task<String> getToken() {
        SharedPreferences store = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
        String token = store.getString(TOKEN_KEY, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "") + ":" + context.getPackageName();
            store.edit().putString(TOKEN_KEY, token).apply();
            deliverNewToken(token);
        }
        return Tasks.forResult(token);
    }

    /** Starts the app's messaging service (the one that handles MESSAGING_EVENT) with the new token. */
    private void deliverNewToken(String token) {
        Intent query = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(query, 0);
        if (services.isEmpty()) return;
        Intent intent = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                .setComponent(new ComponentName(context, services.get(0).serviceInfo.name))
                .putExtra(FirebaseMessagingService.EXTRA_TOKEN, token);
        context.startService(intent);
    }
}
