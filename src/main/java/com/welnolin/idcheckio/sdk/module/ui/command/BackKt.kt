/*
 * Builds a Back command for a Falcon session, using the SDK's current Idcheckio environment.
 */
package com.welnolin.idcheckio.sdk.module.ui.command

import android.app.Activity

import com.welnolin.idcheckio.sdk.component.Idcheckio

internal fun backInFalconBuilder(
    activity: Activity,
    falconToken: String
) = Back(activity, true, falconToken, Idcheckio.environment)
