// Stand-in for React Native's bridge.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Intent;

/**
 * Has no onNewIntent hook, unlike React Native's version.
 */
public class BaseActivityEventListener {
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
