package com.evlero.air;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AirraidwxTest {

    static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void startsWithBothSdksAndExitsThemOnDestroy() {
        airraidwx game = Robolectric.buildActivity(airraidwx.class).setup().pause().stop().destroy().get();

        assertEquals("com.evlero.air", game.getPackageName());
        assertEquals("支付初始化成功啦!", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("lifeCycle LIFE_ON_CREATE", "init", "lifeCycle LIFE_ON_RESUME",
                "lifeCycle LIFE_ON_PAUSE", "lifeCycle LIFE_ON_STOP", "exit", "lifeCycle LIFE_ON_DESTROY"),
                logged("UCGameSdk"));
        assertEquals(List.of("exitSDK"), logged("SDKCore"));
    }
}
