/*
 * Registers AppVerModule with React Native: each createNativeModules call returns a one-item list
 * holding a new module bound to the given context.
 */
package com.dorrolin;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Arrays;
import java.util.List;

public class AppVerPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Arrays.<NativeModule>asList(new AppVerModule(reactContext));
    }

}
