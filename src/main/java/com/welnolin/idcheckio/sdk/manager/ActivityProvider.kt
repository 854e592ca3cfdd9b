/*
 * Lets a caller obtain an Activity without holding a reference to it.
 */
package com.welnolin.idcheckio.sdk.manager

import android.app.Activity

interface ActivityProvider {
    fun provideActivity(): Activity
}
