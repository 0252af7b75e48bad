// Stand-in for the UC pay SDK (cn.uc.paysdk), a billing service, which is not in this repo or any registry.
// It logs each order and always answers unpaid: nothing here takes money or can switch to paid.
package cn.uc.paysdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import java.util.TreeSet;

public class SDKCore {
    private static final String TAG = "SDKCore";

    public static void pay(Activity activity, Intent order, SDKCallbackListener listener) {
        Bundle extras = order.getExtras();
        StringBuilder logged = new StringBuilder("pay");
        for (String key : new TreeSet<>(extras.keySet())) {
            logged.append(' ').append(key).append('=').append(extras.get(key));
        }
        Log.i(TAG, logged.toString());
        listener.onErrorResponse(new SDKError("not paid"));
    }

    public static void exitSDK(Activity activity) {
        Log.i(TAG, "exitSDK");
    }
}
