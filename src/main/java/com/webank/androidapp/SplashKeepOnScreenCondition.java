/*
 * Splash-screen condition that holds the splash on screen while the app is not ready.
 */
package com.webank.androidapp;

import androidx.core.splashscreen.SplashScreen;

public final class SplashKeepOnScreenCondition implements SplashScreen.KeepOnScreenCondition {
    public final boolean ready;

    public SplashKeepOnScreenCondition(boolean ready) {
        this.ready = ready;
    }

    @Override // androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition
    public final boolean shouldKeepOnScreen() {
        return !this.ready;
    }
}
