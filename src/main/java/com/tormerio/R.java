package com.tormerio;

public final class R {
    private R() {}
}
