/*
 * Provides the current-account version of the shared account-detail view model. Hilt injects the
 * use cases, date formatter, app config, locale, saved state and analytics tracker, and the
 * constructor forwards them all to AccountDetailViewModel. That parent class supplies the state
 * flows and retrieval methods the screen binds to, since this class adds no members of its own.
 */
package com.webank.ui.account.screen.accountdetail

import androidx.lifecycle.SavedStateHandle
import com.webank.analytics.core.AnalyticsTracker
import com.webank.domain.core.SaveLocalAccountNumberUseCase
import com.webank.domain.core.offer.RetrieveCardOfferUseCase
import com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase
import com.webank.repo.account.detail.RetrieveAccountDetailUseCase
import com.webank.repo.account.detail.RetrieveAccountRibFileUseCase
import com.webank.repo.account.detail.RetrieveAccountStatementUseCase
import com.webank.repo.account.detail.RetrieveStatementFileUseCase
import com.webank.repo.savings.usecase.GetAffectedPromotionUseCase
import com.webank.repo.savings.usecase.GetInterestsUseCase
import com.webank.ui.commun.accountdetail.AccountDetailViewModel
import com.webank.utils.AppConfig
import com.webank.utils.datetime.WeBankDateFormatter
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject

/**
 * Arguments reach the parent by position in the parent's own order, which differs from this
 * constructor's. For example, slanuc is passed before giuc, and gffuc is passed after formatter.
 * Any edit to either parameter list must keep the super call in the parent's order.
 */
@HiltViewModel
class CurrentAccountDetailViewModel @Inject constructor(
    raduc: RetrieveAccountDetailUseCase,
    rasuc: RetrieveAccountStatementUseCase,
    rarfuc: RetrieveAccountRibFileUseCase,
    rsfuc: RetrieveStatementFileUseCase,
    giuc: GetInterestsUseCase,
    gapuc: GetAffectedPromotionUseCase,
    slanuc: SaveLocalAccountNumberUseCase,
    rcouc: RetrieveCardOfferUseCase,
    gffuc: GetFeatureFlagUseCase,
    formatter: WeBankDateFormatter,
    appConfig: AppConfig,
    locale: Locale,
    savedStateHandle: SavedStateHandle,
    analyticsTracker: AnalyticsTracker,
) : AccountDetailViewModel(
    raduc,
    rasuc,
    rarfuc,
    rsfuc,
    slanuc,
    giuc,
    gapuc,
    rcouc,
    appConfig,
    locale,
    formatter,
    gffuc,
    savedStateHandle,
    analyticsTracker
)
