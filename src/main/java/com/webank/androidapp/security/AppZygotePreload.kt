/*
 * Loads native-lib inside the app zygote on Android Q and later, so processes forked from that
 * zygote start with the library already loaded.
 */
package com.webank.androidapp.security

import android.app.ZygotePreload
import android.content.pm.ApplicationInfo
import android.os.Build

import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.Q)
class AppZygotePreload : ZygotePreload {
    override fun doPreload(appInfo: ApplicationInfo) {
        System.loadLibrary("native-lib")
    }
}
