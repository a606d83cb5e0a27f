package com.tormerio;

import static com.dorrolin.ReactHostExample.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorrolin.ReactHostExample;
import com.dorrolin.ReactHostExample.JsPromise;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TormeRioHkModuleTest {

    @Test
    public void payResolvesThePayTaskAnswerAsAMap() throws Exception {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        NativeModule alipay = ReactHostExample.nativeModules(context).get("TormeRioHkAndroid");
        JsPromise paid = new JsPromise();
        call(alipay, "pay", "app_id=1&total=10", "", paid);

        assertTrue(paid.await());
        WritableMap result = (WritableMap) paid.value;
        assertEquals("6001", result.getString("resultStatus"));
        assertEquals("", result.getString("result"));
    }
}
