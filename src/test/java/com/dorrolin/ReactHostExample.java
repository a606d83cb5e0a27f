/*
 * Serves both as a toolkit for the module tests and as one runnable pass through every module
 * call. The static helpers build what a React Native host would: nativeModules asks both packages
 * for their modules and keys them by getName, call invokes an @ReactMethod by name through
 * reflection, installBankApp registers a bank app in Robolectric's package manager, and JsPromise
 * records how a call settled. run uses them in order: it sets the installer, installs the bank
 * app, resumes an activity, then calls each method, feeding the FPS chooser its result through
 * onActivityResult.
 */
package com.dorrolin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.tormerio.TormeRioHkPackage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The start: plays the React Native host and its JS caller on a Robolectric device, and prints one
 * line per call. Run it with {@code mvn -q test -Dtest=ReactHostExample}; the README lists its
 * -D properties.
 */
@RunWith(RobolectricTestRunner.class)
public class ReactHostExample {

    /**
     * The bank app's package: launchApp's default target in run, and the package AppVerModuleTest
     * expects to see launched.
     */
    public static final String BANK_APP = "com.example.bank";

    /** A JS promise: keeps how the call settled, and lets the caller wait for it. */
    public static class JsPromise implements Promise {
        /**
         * Either resolve or reject counts it down once, so await returns on the first settlement;
         * a later settle overwrites the fields, and the latch stays at zero.
         */
        private final CountDownLatch settled = new CountDownLatch(1);
        /**
         * Volatile, so that a settle on another thread is seen by the thread that reads the fields
         * after await.
         */
        public volatile Object value;
        public volatile String code;
        public volatile String message;

        @Override
        public void resolve(Object value) {
            this.value = value;
            settled.countDown();
        }

        @Override
        public void reject(String code, String message) {
            this.code = code;
            this.message = message;
            settled.countDown();
        }

        @Override
        public void reject(String code, Throwable throwable) {
            // The throwable's toString text becomes the message, so the code is kept and the stack
            // trace is dropped.
            reject(code, String.valueOf(throwable));
        }

        /** Waits for the call to settle; false when it has not within ten seconds. */
        public boolean await() throws InterruptedException {
            // Returns false after ten seconds; a caller that ignores the result, as run does, then
            // prints whatever fields are set, which is "-> null" if nothing settled.
            return settled.await(10, TimeUnit.SECONDS);
        }

        @Override
        public String toString() {
            // A non-null code marks a rejection, so a resolve that follows a reject still prints
            // as rejected.
            return code != null ? "rejected " + code + ": " + message : "-> " + value;
        }
    }

    /** Installs a bank app with an activity that pays by FPS and one that the launcher starts. */
    public static void installBankApp() throws Exception {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName pay = new ComponentName(BANK_APP, BANK_APP + ".PayActivity");
        // CATEGORY_DEFAULT is needed because startActivity adds that category to every implicit
        // intent, and a filter without it would never match.
        IntentFilter fps = new IntentFilter("hk.com.hkicl");
        fps.addCategory(Intent.CATEGORY_DEFAULT);
        // addActivityIfNotPresent leaves an activity that is already registered as it is.
        packageManager.addActivityIfNotPresent(pay);
        packageManager.addIntentFilterForActivity(pay, fps);
        ComponentName main = new ComponentName(BANK_APP, BANK_APP + ".MainActivity");
        // ACTION_MAIN plus CATEGORY_LAUNCHER is the pair that
        // PackageManager.getLaunchIntentForPackage resolves, which gives the bank app a launchable
        // activity.
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addActivityIfNotPresent(main);
        packageManager.addIntentFilterForActivity(main, launcher);
    }

    /** The modules of both packages by the names that JS finds them under in NativeModules. */
    public static Map<String, NativeModule> nativeModules(ReactApplicationContext context) {
        // Keyed by getName, so when two modules share a name only the one put later is kept;
        // AppVerPackage's modules are added first.
        Map<String, NativeModule> modules = new HashMap<>();
        // Every call builds fresh packages and fresh modules, all bound to the given context.
        for (ReactPackage reactPackage : new ReactPackage[] {new AppVerPackage(), new TormeRioHkPackage()}) {
            for (NativeModule module : reactPackage.createNativeModules(context)) {
                modules.put(module.getName(), module);
            }
        }
        return modules;
    }

    /** Calls a module's @ReactMethod by name, made accessible, as React Native does. */
    public static void call(NativeModule module, String name, Object... args) throws Exception {
        // getDeclaredMethods covers only the module's own class and not inherited methods; the
        // first match found is used, in no set order, so overloads are not told apart.
        for (Method method : module.getClass().getDeclaredMethods()) {
            if (method.getName().equals(name) && method.isAnnotationPresent(ReactMethod.class)) {
                method.setAccessible(true);
                // Arguments pass as given, with no conversion; a wrong count or type throws
                // IllegalArgumentException, and an exception thrown inside the method arrives
                // wrapped in InvocationTargetException.
                method.invoke(module, args);
                return;
            }
        }
        // Also thrown when a method of that name exists but lacks @ReactMethod.
        throw new NoSuchMethodException(module.getName() + "." + name);
    }

    @Test
    public void run() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // -Dinstaller overrides the installer name; the default is the Play Store package, which
        // getInstallerPackageName reports as GOOGLE.
        application.getPackageManager().setInstallerPackageName(application.getPackageName(), System.getProperty("installer", "com.android.vending"));
        installBankApp();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ReactApplicationContext context = new ReactApplicationContext(application);
        // Without this, doFPSPayment has no current activity and rejects with FPS_ACT_ERR, as
        // AppVerModuleTest shows.
        context.onHostResume(activity);
        Map<String, NativeModule> modules = nativeModules(context);
        NativeModule appVer = modules.get("AppVerModule");

        call(appVer, "getAppVersion", (Callback) args -> System.out.println("AppVerModule.getAppVersion -> " + args[0]));

        JsPromise payment = new JsPromise();
        call(appVer, "doFPSPayment", System.getProperty("url", "https://pay.example/1"), payment);
        // This is null when doFPSPayment started nothing, for example with -Dinstaller set but no
        // activity; then no result is fed and the promise already holds its rejection.
        IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        if (chooser != null) {
            // -Dfps=ok, the default, feeds RESULT_OK; any other value feeds RESULT_CANCELED.
            int resultCode = "ok".equals(System.getProperty("fps", "ok")) ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
            // Reuses the chooser's own request code, so the module's listener takes the result as
            // its own.
            context.onActivityResult(activity, chooser.requestCode, resultCode, null);
        }
        System.out.println("AppVerModule.doFPSPayment " + payment);

        // Clears whatever the payment started, so that getNextStartedActivity below returns what
        // launchApp started.
        shadowOf(activity).clearNextStartedActivities();
        JsPromise launch = new JsPromise();
        call(appVer, "launchApp", System.getProperty("launch", BANK_APP), launch);
        Intent started = shadowOf(activity).getNextStartedActivity();
        // started is null when launchApp found no app, and then only the rejection is printed.
        System.out.println("AppVerModule.launchApp "
                + (started != null ? "started " + started.getComponent().flattenToShortString() + " " : "") + launch);

        JsPromise installer = new JsPromise();
        call(appVer, "getInstallerPackageName", installer);
        System.out.println("AppVerModule.getInstallerPackageName " + installer);

        JsPromise pay = new JsPromise();
        // -Dorder sets the order string and the second argument is an empty string; await gives
        // pay up to ten seconds to settle before printing.
        call(modules.get("TormeRioHkAndroid"), "pay", System.getProperty("order", "app_id=1&total=10"), "", pay);
        pay.await();
        System.out.println("TormeRioHkAndroid.pay " + pay);
    }
}
