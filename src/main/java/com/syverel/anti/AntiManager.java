/*
 * Starts a sign-in through SignInService and only logs the outcome under the AntiManager tag, as
 * "login: signed in" or "login: not signed in" followed by the service's message.
 */
package com.syverel.anti;

import android.util.Log;

import com.syverel.anti.service.SignInService;

/**
 * Signs the player in with the anti-addiction service.
 */
public class AntiManager {
    private static final String TAG = "AntiManager";

    public static void login() {
        SignInService.signIn(new SignInService.Callback() {
            @Override
            public void onResult(boolean signedIn, String message) {
                Log.i(TAG, "login: " + (signedIn ? "signed in" : "not signed in") + ", " + message);
            }
        });
    }
}
