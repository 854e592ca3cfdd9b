/*
 * Loads native-lib on the object's first use and exposes one native check.
 */
package com.webank.androidapp.security

object Native {

    init {
        System.loadLibrary("native-lib")
    }

    external fun isMagiskPresentNative(): Boolean
}
