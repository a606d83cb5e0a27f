/*
 * Runs an Alipay SDK payment for a React Native caller on a background thread. It turns the SDK's
 * result string into a map of strings and resolves the promise with that map. Any exception,
 * including a parse failure, rejects the promise.
 */
package com.tormerio;

import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

public class TormeRioHkModule extends ReactContextBaseJavaModule {

    private final ReactApplicationContext reactContext;

    public TormeRioHkModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }


    @Override
    public String getName() {
        return "TormeRioHkAndroid";
    }


    @ReactMethod
    public void pay(final String orderString, String animation, final Promise promise) {
        // The SDK call waits for the payment to finish, so it runs on a new thread; the promise is
        // settled from that thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // A null order string is rejected without calling the SDK.
                if (orderString!=null) {
                    try {

                        PayTask alipay = new PayTask(getReactApplicationContext().getCurrentActivity());

                        // 调用支付接口，获取支付结果
                        WritableMap result = Arguments.createMap();
                        String resultStr = alipay.pay(orderString, true);
                        // The result is split into ';'-separated pairs. Each pair is split at its
                        // first '=', and the value's first and last characters are dropped. For
                        // example, "a={1};b={}" gives a:"1" and b:"". A pair with no '=' throws
                        // and the promise is rejected.
                        String[] results = resultStr.split(";");
                        for(String keyVal : results) {
                            String[] res = keyVal.split("=", 2);
                            String key = res[0];
                            String val =  res[1];
                            result.putString(key, val.substring(1, val.length()-1));
                        }
                        Log.d("AliPay", "Success: " + result.toString());
                        promise.resolve(result);

                    } catch (Exception e) {
                        // The rejection carries the exception, so the caller receives its message.
                        promise.reject("ALI_PAY_ERROR", e);
                        Log.d("AliPay", "Fail");
                    }
                } else {
                    promise.reject("ALI_PAY_ERROR", "orderString is null");
                }
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

}
