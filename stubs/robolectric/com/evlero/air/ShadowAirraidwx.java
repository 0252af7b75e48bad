// Stand-in for the cocos2d-x engine's native library (libcocos2dcpp), which can't be had: a Robolectric shadow
// that logs, under the tag "libcocos2dcpp", each call the Activity makes to its native methods.
package com.evlero.air;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Robolectric runs this shadow in place of the native library, so every call only logs its name
 * and argument and changes no game state.
 */
@Implements(airraidwx.class)
public class ShadowAirraidwx extends ShadowActivity {
    private static final String TAG = "libcocos2dcpp";

    @Implementation
    protected static void modifyforgoldpacks(boolean isPaySuccess) {
        Log.i(TAG, "modifyforgoldpacks(" + isPaySuccess + ")");
    }

    @Implementation
    protected static void modifyforacepacks(boolean isPaySuccess) {
        Log.i(TAG, "modifyforacepacks(" + isPaySuccess + ")");
    }

    @Implementation
    protected static void modifyforhonorpacks(boolean isPaySuccess) {
        Log.i(TAG, "modifyforhonorpacks(" + isPaySuccess + ")");
    }

    @Implementation
    protected static void modifyforunlocklevel(boolean isPaySuccess) {
        Log.i(TAG, "modifyforunlocklevel(" + isPaySuccess + ")");
    }

    @Implementation
    protected static void modifyfor2qgold(boolean isPaySuccess) {
        Log.i(TAG, "modifyfor2qgold(" + isPaySuccess + ")");
    }

    @Implementation
    protected static void modifyfor4qgold(boolean isPaySuccess) {
        Log.i(TAG, "modifyfor4qgold(" + isPaySuccess + ")");
    }

    @Implementation
    protected static void modifyfor6qgold(boolean isPaySuccess) {
        Log.i(TAG, "modifyfor6qgold(" + isPaySuccess + ")");
    }

    @Implementation
    protected static void modifyfor1wgold(boolean isPaySuccess) {
        Log.i(TAG, "modifyfor1wgold(" + isPaySuccess + ")");
    }

    @Implementation
    protected static void modifyforinvin(boolean isPaySuccess) {
        Log.i(TAG, "modifyforinvin(" + isPaySuccess + ")");
    }

    @Implementation
    protected static void modifyforreflect(boolean isPaySuccess) {
        Log.i(TAG, "modifyforreflect(" + isPaySuccess + ")");
    }

    @Implementation
    protected static void modifyforresurr(boolean isPaySuccess) {
        Log.i(TAG, "modifyforresurr(" + isPaySuccess + ")");
    }

    @Implementation
    protected static void modifyforexitgame() {
        Log.i(TAG, "modifyforexitgame()");
    }

    @Implementation
    protected static void modifyforunlockfort(boolean isPaySuccess) {
        Log.i(TAG, "modifyforunlockfort(" + isPaySuccess + ")");
    }

    @Implementation
    protected static void modifyforunlockhurricane(boolean isPaySuccess) {
        Log.i(TAG, "modifyforunlockhurricane(" + isPaySuccess + ")");
    }

    @Implementation
    protected static void modifyforunlockmustang(boolean isPaySuccess) {
        Log.i(TAG, "modifyforunlockmustang(" + isPaySuccess + ")");
    }

    @Implementation
    protected static void modifyforunlockspitfire(boolean isPaySuccess) {
        Log.i(TAG, "modifyforunlockspitfire(" + isPaySuccess + ")");
    }

    @Implementation
    protected static void modifyforunlockpirates(boolean isPaySuccess) {
        Log.i(TAG, "modifyforunlockpirates(" + isPaySuccess + ")");
    }

    @Implementation
    protected static void modifyforonekeyfull(boolean isPaySuccess) {
        Log.i(TAG, "modifyforonekeyfull(" + isPaySuccess + ")");
    }

    @Implementation
    protected static void pauseTimeProgess() {
        Log.i(TAG, "pauseTimeProgess()");
    }

    @Implementation
    protected static void resumeTimeProgess() {
        Log.i(TAG, "resumeTimeProgess()");
    }
}
