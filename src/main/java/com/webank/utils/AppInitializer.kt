/*
 * A contract for a startup step that receives the Application instance.
 */
package com.webank.utils

import android.app.Application

interface AppInitializer {
    fun initialize(application: Application)
}
