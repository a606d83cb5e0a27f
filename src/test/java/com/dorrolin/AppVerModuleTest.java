/*
 * Checks four of AppVerModule's JS calls on a Robolectric device. Before each test, startHost
 * resumes a real activity on a new ReactApplicationContext and looks the module up by its
 * NativeModules name. Each test then calls an @ReactMethod by reflection through
 * ReactHostExample.call and reads the answer from a Callback or a JsPromise. A payment result
 * reaches the module only through context.onActivityResult, so the payment tests fire it by hand
 * after the chooser has started.
 */
package com.dorrolin;

import static com.dorrolin.ReactHostExample.BANK_APP;
import static com.dorrolin.ReactHostExample.call;
import static com.dorrolin.ReactHostExample.installBankApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dorrolin.ReactHostExample.JsPromise;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class AppVerModuleTest {

    private Application application;
    private Activity activity;
    private ReactApplicationContext context;
    private NativeModule appVer;

    @Before
    public void startHost() {
        application = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        context = new ReactApplicationContext(application);
        // Without a resumed activity the module has no current activity;
        // doFPSPaymentRejectsWithoutABankAppOrAnActivity sets it back to null to test that case.
        context.onHostResume(activity);
        // The lookup is by getName, so if the module is renamed this gives null and every test
        // fails with a NullPointerException inside call.
        appVer = ReactHostExample.nativeModules(context).get("AppVerModule");
    }

    @Test
    public void getAppVersionCallsBackWithTheVersion() throws Exception {
        // A one-slot array, because a lambda may only capture effectively final locals, so it
        // cannot assign a plain local variable.
        Object[] version = new Object[1];
        call(appVer, "getAppVersion", (Callback) args -> version[0] = args[0]);
        assertEquals("1.3.1", version[0]);
    }

    @Test
    public void doFPSPaymentStartsTheBankAppChooserAndSettlesOnItsResult() throws Exception {
        // Without the bank app nothing answers the hk.com.hkicl action, and doFPSPayment rejects
        // instead of starting the chooser, as the next test checks.
        installBankApp();
        JsPromise paid = new JsPromise();
        call(appVer, "doFPSPayment", "https://pay.example/1", paid);

        // The module starts a chooser for a result, and the intent meant for the bank app is
        // carried in the chooser's EXTRA_INTENT.
        IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AppVerModule.APP_TO_APP_INVOCATION_REQUEST, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // The two-argument getParcelableExtra needs API 33, so the tests must run on at least that
        // SDK level.
        Intent bank = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("hk.com.hkicl", bank.getAction());
        assertEquals("https://pay.example/1", bank.getStringExtra("url"));
        // Only the request code and the result code are used here; RESULT_OK with null data
        // resolves the promise with FPS_PAY_SUC.
        context.onActivityResult(activity, chooser.requestCode, Activity.RESULT_OK, null);
        assertEquals("FPS_PAY_SUC", paid.value);

        // The second payment reuses the same module after the first has settled, and only its
        // cancelled result is checked, which rejects with code FPS_FAIL.
        JsPromise cancelled = new JsPromise();
        call(appVer, "doFPSPayment", "https://pay.example/2", cancelled);
        context.onActivityResult(activity, AppVerModule.APP_TO_APP_INVOCATION_REQUEST, Activity.RESULT_CANCELED, null);
        assertEquals("FPS_FAIL", cancelled.code);
    }

    @Test
    public void doFPSPaymentRejectsWithoutABankAppOrAnActivity() throws Exception {
        // No installBankApp here, so nothing answers the payment intent: the call rejects with the
        // message ERR_FPS_NO_BANK_APP and starts no activity.
        JsPromise noBankApp = new JsPromise();
        call(appVer, "doFPSPayment", "https://pay.example/1", noBankApp);
        assertEquals("ERR_FPS_NO_BANK_APP", noBankApp.message);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // Clearing the current activity makes getCurrentActivity return null, and the call then
        // rejects with the code FPS_ACT_ERR.
        context.onHostResume(null);
        JsPromise noActivity = new JsPromise();
        call(appVer, "doFPSPayment", "https://pay.example/1", noActivity);
        assertEquals("FPS_ACT_ERR", noActivity.code);
    }

    @Test
    public void launchAppStartsAnInstalledAppInANewTaskAndRejectsAMissingOne() throws Exception {
        installBankApp();
        JsPromise launched = new JsPromise();
        // On success launchApp starts the bank app's activity with FLAG_ACTIVITY_NEW_TASK set and
        // resolves true; a package that is not installed rejects with ERR_LAUNCH.
        call(appVer, "launchApp", BANK_APP, launched);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BANK_APP, started.getComponent().getPackageName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(true, launched.value);

        JsPromise missing = new JsPromise();
        call(appVer, "launchApp", "com.example.missing", missing);
        assertEquals("ERR_LAUNCH", missing.code);
        assertEquals("App is not installed", missing.message);
    }

    @Test
    public void getInstallerPackageNameNamesThePlayStoreGoogle() throws Exception {
        // Robolectric's package manager records this installer name; com.android.vending is
        // reported as GOOGLE, and any other name passes through unchanged.
        application.getPackageManager().setInstallerPackageName(application.getPackageName(), "com.android.vending");
        JsPromise playStore = new JsPromise();
        call(appVer, "getInstallerPackageName", playStore);
        assertEquals("GOOGLE", playStore.value);

        application.getPackageManager().setInstallerPackageName(application.getPackageName(), "com.example.store");
        JsPromise otherStore = new JsPromise();
        call(appVer, "getInstallerPackageName", otherStore);
        assertEquals("com.example.store", otherStore.value);
    }
}
