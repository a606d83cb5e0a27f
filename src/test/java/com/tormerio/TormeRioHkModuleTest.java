/*
 * Checks how the module's pay call turns a PayTask answer into a promise result. Each case builds
 * a fresh context with no resumed activity, finds the module as TormeRioHkAndroid, and waits for
 * the promise. By default PayTask answers resultStatus 6001 with an empty result, while
 * EchoPayTask returns the order string itself, so that a case chooses the exact answer to be
 * parsed.
 */
package com.tormerio;

import static com.dorrolin.ReactHostExample.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alipay.sdk.app.PayTask;
import com.dorrolin.ReactHostExample;
import com.dorrolin.ReactHostExample.JsPromise;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
public class TormeRioHkModuleTest {

    /** Answers with the order string itself, so that a case names the answer to parse. */
    @Implements(PayTask.class)
    public static class EchoPayTask {
        @Implementation
        public String pay(String orderInfo, boolean showLoading) {
            return orderInfo;
        }
    }

    private static JsPromise pay(String orderString) throws Exception {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        NativeModule alipay = ReactHostExample.nativeModules(context).get("TormeRioHkAndroid");
        JsPromise paid = new JsPromise();
        call(alipay, "pay", orderString, "", paid);
        // Fails the case if pay has not settled within ten seconds.
        assertTrue(paid.await());
        return paid;
    }

    @Test
    public void payResolvesThePayTaskAnswerAsAMap() throws Exception {
        WritableMap result = (WritableMap) pay("app_id=1&total=10").value;
        // The default answer's result={} parses to an empty string; its memo is not checked.
        assertEquals("6001", result.getString("resultStatus"));
        assertEquals("", result.getString("result"));
    }

    /**
     * instrumentedPackages makes Robolectric instrument com.alipay, which a shadow of a class
     * outside Android needs before it can replace PayTask.pay.
     */
    @Test
    @Config(shadows = EchoPayTask.class, instrumentedPackages = "com.alipay")
    public void payKeepsSignedValuesWholeAndRejectsAnAnswerItCannotParse() throws Exception {
        // The braces keep the = signs inside sign=ab== as part of the value, while a bare key with
        // no = or braces cannot be parsed and rejects with ALI_PAY_ERROR.
        WritableMap signed = (WritableMap) pay("resultStatus={6001};result={sign=ab==}").value;
        assertEquals("sign=ab==", signed.getString("result"));
        assertEquals("ALI_PAY_ERROR", pay("resultStatus").code);
    }
}
