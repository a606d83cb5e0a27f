// Stand-in for React Native's bridge.
package com.facebook.react.bridge;

import java.util.LinkedHashMap;

public class Arguments {

    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }

    /** Keeps the pairs in the order put; toString shows them. */
    private static class JavaOnlyMap extends LinkedHashMap<String, String> implements WritableMap {
        @Override
        public void putString(String key, String value) {
            put(key, value);
        }

        @Override
        public String getString(String key) {
            return get(key);
        }
    }
}
