// Stand-in for the UC game SDK (cn.uc.gamesdk.sa), which is not in this repo or any registry.
// It logs each call; init tells the callbacks set on it that the SDK and its payment are ready.
package cn.uc.gamesdk.sa;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;

import java.util.HashMap;
import java.util.Map;

public class UCGameSdk {
    private static final String TAG = "UCGameSdk";
    private static final int CALLBACK_INIT = 0;
    private static final int CALLBACK_PAY = 1;
    private static final int PAY_INIT_SUCCESS = 100;
    private static final UCGameSdk sdk = new UCGameSdk();

    private final Map<Integer, Object> callbacks = new HashMap<>();

    public static UCGameSdk defaultSdk() {
        return sdk;
    }

    public void lifeCycle(Activity activity, ActivityLifeCycle event) {
        Log.i(TAG, "lifeCycle " + event);
    }

    public void setCallback(int type, Object listener) {
        callbacks.put(type, listener);
    }

    @SuppressWarnings("unchecked")
    public void init(Activity activity, Bundle params) {
        Log.i(TAG, "init");
        UCCallbackListener<String> onInit = (UCCallbackListener<String>) callbacks.get(CALLBACK_INIT);
        if (onInit != null) {
            onInit.callback(0, "init success");
        }
        SDKCallbackListener onPay = (SDKCallbackListener) callbacks.get(CALLBACK_PAY);
        if (onPay != null) {
            onPay.onSuccessful(0, new Response(PAY_INIT_SUCCESS, null));
        }
    }

    public void exit(Activity activity) {
        Log.i(TAG, "exit");
    }
}
