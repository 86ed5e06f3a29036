/*
 * Stand-in for the anti-addiction sign-in service behind AntiManager. That service is not served
 * and is not rebuilt: every request answers that the player is not signed in.
 */
package com.syverel.anti.service;

public class SignInService {
    public interface Callback {
        void onResult(boolean signedIn, String message);
    }

    public static void signIn(Callback callback) {
        callback.onResult(false, "the anti-addiction sign-in service is not available");
    }
}
