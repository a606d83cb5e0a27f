/*
 * Exposes several calls to React Native JavaScript: an app version string, launching another
 * installed app, reporting which installer delivered this app, and an external payment flow. The
 * payment flow spans two places that share the payPromise field. doFPSPayment stores the promise
 * and starts an activity for a result. The activity-result listener registered in the constructor
 * later settles that promise and clears the field.
 */
package com.dorrolin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class AppVerModule extends ReactContextBaseJavaModule {

    /**
     * Request code passed to startActivityForResult, so the listener can tell the payment result
     * apart from results of other activities.
     */
    public static final int APP_TO_APP_INVOCATION_REQUEST = 0;
    /**
     * Pending payment promise; null when no payment result is awaited.
     */
    private Promise payPromise;


    public AppVerModule(ReactApplicationContext reactContext) {
      super(reactContext);

      // This listener receives every activity result delivered to the React context, not only
      // those started by this module.
      reactContext.addActivityEventListener(new BaseActivityEventListener() {
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {

          if (requestCode == APP_TO_APP_INVOCATION_REQUEST) {
            if (payPromise != null) {
              // Only RESULT_OK resolves, so a cancelled payment (RESULT_CANCELED) ends up rejected
              // with FPS_FAIL.
              if (resultCode == Activity.RESULT_OK)
                payPromise.resolve("FPS_PAY_SUC");
              else
                payPromise.reject("FPS_FAIL", "ERR_FPS_PAYMENT_FAILED");

            }

            // Cleared after settling so a second result cannot settle the same promise again.
            payPromise = null;
          } else {
            // A result carrying any other request code, for example 5, rejects a waiting payment
            // promise with FPS_ERROR.
            if (payPromise != null) {
              payPromise.reject("FPS_ERROR", "ERR_FPS_PAYMENT_ERROR");
              payPromise = null;
            }
          }
        }
      });
    }

    @Override
    public String getName() {
        return "AppVerModule";
    }

    @ReactMethod
    public void getAppVersion(Callback callback) {
        // Passes the fixed version string as the callback's single argument.
        callback.invoke("1.3.1");
    }

    @ReactMethod
    private void doFPSPayment(String url, Promise payPromise) {

      Activity currentActivity = getCurrentActivity();

      // Without a foreground activity there is nothing to start the chooser from, so the call
      // fails at once.
      if (currentActivity == null) {
        payPromise.reject("FPS_ACT_ERR", "Activity doesn't exist");
        return;
      }

      this.payPromise = payPromise;
      PackageManager pkgManager = getReactApplicationContext().getPackageManager();
      if (pkgManager != null) {
        Intent intent = new Intent("hk.com.hkicl");
        // resolveActivity returns null when no installed activity handles this action, and the
        // call is then rejected instead of started.
        if (intent.resolveActivity(pkgManager) != null) {

          intent.putExtra("url", url);
          // The chooser wraps the intent, and its result reaches the listener under request code
          // 0.
          currentActivity.startActivityForResult(Intent.createChooser(intent, ""), APP_TO_APP_INVOCATION_REQUEST);
        } else {
          this.payPromise.reject("FPS_ERROR", "ERR_FPS_NO_BANK_APP");
        }


      } else {
        this.payPromise.reject("FPS_ERROR", "ERR_FPS_NO_PKG_MANAGER");


      }

    }

    @ReactMethod
    public void launchApp(String packageName, final Promise promise) {

      final Activity currentActivity = getCurrentActivity();

      if (currentActivity == null) {
        promise.reject("ERR_LAUNCH", "Activity doesn't exist");
        return;
      }

      PackageManager pm = getReactApplicationContext().getPackageManager();

      // Returns null when the package is not installed or has no launcher activity.
      Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
      if(launchIntent != null) {
          try {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            currentActivity.startActivity(launchIntent);
            promise.resolve(true);
          } catch (Exception e) {
            // Any failure from startActivity is reported under the same ERR_LAUNCH code.
            promise.reject("ERR_LAUNCH", "App can't be launched");
          }

      } else {
          promise.reject("ERR_LAUNCH", "App is not installed");
      }


    }

    @ReactMethod
    public void getInstallerPackageName(final Promise promise) {

      PackageManager pm = getReactApplicationContext().getPackageManager();
      String installerPkgName = pm.getInstallerPackageName(getReactApplicationContext().getPackageName());

      // For example, an installer name containing "com.android.vending" resolves "GOOGLE"; any
      // other name is passed through unchanged, and null resolves null.
      if (installerPkgName != null && installerPkgName.contains("com.android.vending")) {
        promise.resolve("GOOGLE");
      } else {
        promise.resolve(installerPkgName);
      }

    }

}
