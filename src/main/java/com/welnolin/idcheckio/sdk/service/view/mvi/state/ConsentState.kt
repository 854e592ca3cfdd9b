/*
 * Immutable state for a consent screen, combining the display, consent and radio selection flags,
 * the loading and button states, ARGB colors, a document type and a redraw flag; as a data class
 * it is changed by copy().
 */
package com.welnolin.idcheckio.sdk.service.view.mvi.state

import androidx.annotation.ColorInt
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.service.view.customview.RadioType
import com.welnolin.idcheckio.sdk.service.view.mvi.State

/**
 * At first render, consent counts as given while no radio option is selected and the button stays
 * disabled; the title and text colors alone may be null.
 */
data class ConsentState(
        val isConsentDisplayed: Boolean = false,
        val isConsentGiven: Boolean = true, // true by default
        val selected: RadioType? = null, // None selected at initialisation
        val isLoadingDisplay: Boolean = false, // hidden as default
        val isButtonEnabled: Boolean = false, // disabled as default
        @ColorInt val primaryColor: Int = 0xFFE75C33.toInt(),
        @ColorInt val backgroundColor: Int = 0xFF23232B.toInt(),
        @ColorInt val foregroundColor: Int = 0xFFFFFFFF.toInt(),
        @ColorInt val titleColor: Int? = null,
        @ColorInt val textColor: Int? = null,
        val documentType: DocumentType = DocumentType.LIVENESS,
        val needRedraw: Boolean = false
) : State
