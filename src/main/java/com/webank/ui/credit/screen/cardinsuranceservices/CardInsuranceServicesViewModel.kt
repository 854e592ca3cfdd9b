/*
 * Hilt-injected view model whose only member is a ResetSessionDurationUseCase, which the card
 * insurance screen calls on web view navigation.
 */
package com.webank.ui.credit.screen.cardinsuranceservices

import androidx.lifecycle.ViewModel
import com.webank.domain.core.session.ResetSessionDurationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class CardInsuranceServicesViewModel @Inject constructor(
    val resetSessionDurationUseCase: ResetSessionDurationUseCase
) : ViewModel()
