/*
 * A manual runner with no assertions: it starts the Activity, optionally sets the SIM operator
 * from -Dmnc, and calls each public method named in -Dcall, which is comma-separated. It prints
 * the log to stdout as lines are written, then the latest toast and the vibration length. It
 * finishes by taking the Activity through pause, stop and destroy.
 */
package com.evlero.air;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the game as the host does and plays the engine's part:
 * mvn -B -q test -Dtest=Launch -Dcall=send_bill_for_goldpacks,vibrateThePhone [-Dmnc=46001]
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        ShadowLog.stream = System.out;
        Context app = RuntimeEnvironment.getApplication();
        String mnc = System.getProperty("mnc");
        // Without -Dmnc the SIM is left in its default state.
        if (mnc != null) {
            ShadowTelephonyManager sim = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
            sim.setSimState(TelephonyManager.SIM_STATE_READY);
            sim.setSimOperator(mnc);
        }
        ActivityController<airraidwx> controller = Robolectric.buildActivity(airraidwx.class).create().start().resume();
        // An empty or missing property, or a doubled comma, gives empty names, which are skipped.
        // Names are not trimmed.
        for (String call : System.getProperty("call", "").split(",")) {
            if (!call.isEmpty()) {
                Object game = airraidwx.getInstance();
                game.getClass().getMethod(call).invoke(game);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        System.out.println("latest toast: " + ShadowToast.getTextOfLatestToast());
        Vibrator vibrator = (Vibrator) controller.get().getSystemService(Context.VIBRATOR_SERVICE);
        System.out.println("vibrated: " + shadowOf(vibrator).getMilliseconds() + " ms");
        // Ending the lifecycle makes the SDKs' exit calls appear in the printed log.
        controller.pause().stop().destroy();
    }
}
