package com.welnolin.idcheckio.sdk.manager.steps

import android.content.Context

import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.getCisTypeFrom
import com.welnolin.idcheckio.sdk.interfaces.cis.CISType
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.utils.extension.isNfcEnabled

import java.util.EnumMap

/**
 * Indicates whether an EMRTD step shall be executed.
 * Cette "méthode basse" permet de pouvoir tester l'implémentation.
 *
 * @return `true` if an EMRTD step can be triggered otherwise `false`.
 */
internal fun canEmrtdStepBeExecuted(statesProvider: IStatesProvider, context: Context): Boolean {
    // Both checks must pass; because of short-circuiting, NFC state is queried only when the
    // states provider asks for EMRTD.
    return statesProvider.useEmrtd() && context.isNfcEnabled()
}

/**
 * Detects whether the CIS Type is set to "OTHER", which means that we are going to use a single
 * Attachment (from the image of the Page ID).
 * Cette "méthode basse" permet de pouvoir tester l'implémentation.
 *
 * @return `true` if the CIS Type is OTHER, otherwise `false`.
 */
internal fun mustUseAddAttachment(captureParams: CaptureParams?): Boolean {
    // The receiver may be null; the extension takes the nullable type, so how null is handled lies
    // in getCisTypeFrom.
    return getCisTypeFrom(captureParams) == CISType.OTHER
}

/**
 * List all Module requirements.
 *
 * @return A default list for Module requirements.
 */
internal fun noModuleRequirements(): EnumMap<EnumModule, ModuleRequirement> {
    // A new empty map is built on every call, so a caller may fill it without affecting other
    // callers.
    return EnumMap(EnumModule::class.java)
}
