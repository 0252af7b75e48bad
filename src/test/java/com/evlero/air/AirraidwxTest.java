/*
 * Robolectric tests that drive the game's Activity as the host and the engine would, then check
 * what the stub SDKs and the engine shadow wrote to the log. Each test builds the Activity with
 * start() and calls its public methods by name through engineCalls, which also runs the main
 * looper. It then compares the log lines kept under one tag. ShadowLog is global state shared by
 * every step, so a test clears it before each step it checks. Only one test swaps in PaidBilling;
 * every other order gets the stub's unpaid answer.
 */
package com.evlero.air;

import static com.evlero.air.airraidwx.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.telephony.TelephonyManager;

import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.paysdk.SDKCore;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AirraidwxTest {
    /**
     * Same tag that ShadowAirraidwx logs under, so this list holds the Activity's native calls,
     * each written as name(argument).
     */
    private static final String ENGINE = "libcocos2dcpp";

    /** Test-only billing that answers paid, as the real service does once the player pays. */
    @Implements(SDKCore.class)
    public static class PaidBilling {
        @Implementation
        public static void pay(Activity activity, Intent order, SDKCallbackListener listener) {
            // Answers at once, before pay returns, with no data and the same type code the paid
            // test later feeds to the registered callback.
            listener.onSuccessful(0, new Response(101, null));
        }
    }

    /**
     * Messages come back in the order they were logged, and only those since the last
     * ShadowLog.clear(). The result is an empty list if the tag has none.
     */
    private static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static airraidwx start() {
        // setup() takes the Activity through create, start and resume, so SDK init and the payment
        // toast have already happened when this returns.
        return Robolectric.buildActivity(airraidwx.class).setup().get();
    }

    /** Calls one of the Activity's methods by its name, as the engine does, and lets the main looper run. */
    private static void engineCalls(String method) throws Exception {
        // getMethod only finds public methods with no parameters, so an unknown name throws and
        // fails the test.
        airraidwx.class.getMethod(method).invoke(airraidwx.getInstance());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String lastOrder() {
        List<String> orders = logged("SDKCore");
        // Throws if no order was logged. Otherwise it gives the newest "pay ..." line the SDKCore
        // stub wrote.
        return orders.get(orders.size() - 1);
    }

    @Test
    public void startsWithBothSdksAndExitsThemOnDestroy() {
        airraidwx game = Robolectric.buildActivity(airraidwx.class).setup().pause().stop().destroy().get();

        assertEquals("com.evlero.air", game.getPackageName());
        // The text expected is the one shown once the stub's init reports payment ready through
        // the pay callback.
        assertEquals("支付初始化成功啦!", ShadowToast.getTextOfLatestToast());
        // Expects init after LIFE_ON_CREATE and before resume, and exit between stop and destroy.
        assertEquals(List.of("lifeCycle LIFE_ON_CREATE", "init", "lifeCycle LIFE_ON_RESUME",
                "lifeCycle LIFE_ON_PAUSE", "lifeCycle LIFE_ON_STOP", "exit", "lifeCycle LIFE_ON_DESTROY"),
                logged("UCGameSdk"));
        // No order was placed, so exitSDK is the only pay SDK call.
        assertEquals(List.of("exitSDK"), logged("SDKCore"));
    }

    @Test
    public void eachItemIsOrderedAndAnUnpaidAnswerTellsTheEngine() throws Exception {
        // Each row holds: the suffix of the send_bill_for_ method, the product name, the price,
        // the expected pay code and the engine method told the outcome. With no SIM set up, the J_
        // codes are expected. "fullbyonekey" shares every value with "onekeyfull".
        String[][] items = {
            {"goldpacks", BILLING_NAME_GOLDPACKS, BILLING_PRICE_GOLDPACKS, J_BILLING_GOLDPACKS, "modifyforgoldpacks"},
            {"acepacks", BILLING_NAME_ACEPACKS, BILLING_PRICE_ACEPACKS, J_BILLING_ACEPACKS, "modifyforacepacks"},
            {"honorpacks", BILLING_NAME_HONORPACKS, BILLING_PRICE_HONORPACKS, J_BILLING_HONORPACKS, "modifyforhonorpacks"},
            {"unlocklevel", BILLING_NAME_UNLOCKLEVEL, BILLING_PRICE_UNLOCKLEVEL, J_BILLING_UNLOCKLEVEL, "modifyforunlocklevel"},
            {"invin", BILLING_NAME_INVIN, BILLING_PRICE_INVIN, J_BILLING_INVIN, "modifyforinvin"},
            {"reflect", BILLING_NAME_REFLECT, BILLING_PRICE_REFLECT, J_BILLING_REFLECT, "modifyforreflect"},
            {"resurr", BILLING_NAME_RESURR, BILLING_PRICE_RESURR, J_BILLING_RESURR, "modifyforresurr"},
            {"2qold", BILLING_NAME_2QGOLD, BILLING_PRICE_2QGOLD, J_BILLING_2QGOLD, "modifyfor2qgold"},
            {"4qgold", BILLING_NAME_4QGOLD, BILLING_PRICE_4QGOLD, J_BILLING_4QGOLD, "modifyfor4qgold"},
            {"6qgold", BILLING_NAME_6QGOLD, BILLING_PRICE_6QGOLD, J_BILLING_6QGOLD, "modifyfor6qgold"},
            {"onekeyfull", BILLING_NAME_ONEKEYFULL, BILLING_PRICE_ONEKEYFULL, J_BILLING_ONEKEYFULL, "modifyforonekeyfull"},
            {"fullbyonekey", BILLING_NAME_ONEKEYFULL, BILLING_PRICE_ONEKEYFULL, J_BILLING_ONEKEYFULL, "modifyforonekeyfull"},
            {"hurricane", BILLING_NAME_HURRICANE, BILLING_PRICE_HURRICANE, J_BILLING_HURRICANE, "modifyforunlockhurricane"},
            {"mustang", BILLING_NAME_MUSTANG, BILLING_PRICE_MUSTANG, J_BILLING_MUSTANG, "modifyforunlockmustang"},
            {"spitfire", BILLING_NAME_SPITFIRE, BILLING_PRICE_SPITFIRE, J_BILLING_SPITFIRE, "modifyforunlockspitfire"},
            {"fort", BILLING_NAME_FORT, BILLING_PRICE_FORT, J_BILLING_FORT, "modifyforunlockfort"},
            {"pirates", BILLING_NAME_PIRATES, BILLING_PRICE_PIRATES, J_BILLING_PIRATES, "modifyforunlockpirates"},
        };
        // One Activity serves every item, so each order runs on state left by the ones before it.
        start();
        for (String[] item : items) {
            ShadowLog.clear();
            engineCalls("send_bill_for_" + item[0]);

            // The stub logs extras sorted by key, which fixes this field order. The regex accepts
            // any app_name, but cp_order_id must be all digits.
            assertTrue(item[0], lastOrder().matches("pay app_name=.* cp_order_id=\\d+ debug_mode=true order_amount="
                    + item[2] + " pay_code=" + item[3] + " product_name=" + item[1]));
            // The stub answers with onErrorResponse, so each engine call gets false, and it sits
            // between pausing and resuming the engine's time.
            assertEquals(item[0], List.of("pauseTimeProgess()", item[4] + "(false)", "resumeTimeProgess()"),
                    logged(ENGINE));
        }
    }

    @Test
    public void payCodeFollowsTheSimCarrier() throws Exception {
        ShadowTelephonyManager sim = shadowOf((TelephonyManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE));
        // The SIM is marked ready before the Activity starts. The operator then changes between
        // orders on that same Activity, so each order must read the current operator.
        sim.setSimState(TelephonyManager.SIM_STATE_READY);
        start();
        String[][] carriers = {{"46000", J_BILLING_PIRATES}, {"46001", S_BILLING_PIRATES}, {"46003", D_BILLING_PIRATES}};
        for (String[] carrier : carriers) {
            sim.setSimOperator(carrier[0]);
            engineCalls("send_bill_for_pirates");
            // The spaces on both sides make a code match only as a whole value, not as part of a
            // longer one.
            assertTrue(carrier[0], lastOrder().contains(" pay_code=" + carrier[1] + " "));
        }

        // getOperatorByMnc gives 0 for an empty string, for a non-digit code and for a code
        // outside the three above.
        assertEquals(0, getOperatorByMnc(""));
        assertEquals(0, getOperatorByMnc("4600x"));
        assertEquals(0, getOperatorByMnc("46099"));
    }

    /**
     * instrumentedPackages lets Robolectric rewrite the stub SDKCore class, which the PaidBilling
     * shadow needs in order to replace pay.
     */
    @Test
    @Config(instrumentedPackages = "cn.uc.paysdk", shadows = PaidBilling.class)
    public void paidAnswersTellTheEngineTheItemIsBought() throws Exception {
        start();
        engineCalls("send_bill_for_reflect");
        // With a paid answer, the engine is told true for the same item.
        assertEquals(List.of("pauseTimeProgess()", "modifyforreflect(true)", "resumeTimeProgess()"), logged(ENGINE));

        // Reads the stub's private map by name. Key 1 is the pay callback that the Activity
        // registered, and it is later reused to send order results.
        Field callbacks = UCGameSdk.class.getDeclaredField("callbacks");
        callbacks.setAccessible(true);
        SDKCallbackListener payCallback = (SDKCallbackListener) ((Map<?, ?>) callbacks.get(UCGameSdk.defaultSdk())).get(1);
        // ORDER_STATUS is left open so that each case can append its own value.
        String order = "{CP_ORDER_ID:'1', TRADE_ID:'2', PAY_MONEY:'2', PAY_TYPE:'sms', ORDER_FINISH_TIME:'3', "
                + "PRO_NAME:'" + BILLING_NAME_REFLECT + "', ORDER_STATUS:";
        // Cases: status '00' tells the engine the item is bought and then resumes time. Status
        // '01' and text that isn't an order both must log nothing to the engine and must not
        // throw.
        String[][] answers = {{order + "'00'}", "modifyforreflect(true)"}, {order + "'01'}", null}, {"not json", null}};
        for (String[] answer : answers) {
            ShadowLog.clear();
            payCallback.onSuccessful(0, new Response(101, answer[0]));
            // Any engine call the callback posts runs here, before the log is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(answer[0], answer[1] == null ? List.of() : List.of(answer[1], "resumeTimeProgess()"),
                    logged(ENGINE));
        }
    }

    @Test
    public void vibratesThePhoneFor300Ms() throws Exception {
        airraidwx game = start();
        engineCalls("vibrateThePhone");
        // The check reads the length of the last vibration the shadow recorded.
        assertEquals(300, shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }
}
