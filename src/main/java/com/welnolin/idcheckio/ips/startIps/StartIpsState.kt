/*
 * Holds everything the start screen renders, and StartIpsViewModel replaces it as a whole through
 * copy.
 */
package com.welnolin.idcheckio.ips.startIps

import android.content.Context
import com.welnolin.idcheckio.sdk.bean.OnboardingType
import com.welnolin.idcheckio.sdk.service.view.mvi.State

/**
 * textColor and titleColor stay null when the theme defines none; uiEvent keeps its Context action
 * until NotifyEventExecuted clears it.
 */
data class StartIpsState(
    val isLoadingDisplay: Boolean,
    val isCardDisplay: Boolean,
    val cardId: Int,
    val imageId: Int,
    val isDataPrivacyCheckSelected: Boolean,
    val isImproveServicesCheckSelected: Boolean,
    val isButtonEnabled: Boolean,
    val onboardingType: OnboardingType,
    val name: String,
    val primaryColor: Int,
    val backgroundColor: Int,
    val foregroundColor: Int,
    val textColor: Int?,
    val titleColor: Int?,
    val isLogoVisible: Boolean,
    val uiEvent: ((Context) -> Unit)?
) : State
