/*
 * Builds CurrentAccountDetailViewModel instances from fourteen dependency providers. The
 * constructor, reached directly or through create, only stores the providers. Each get() call then
 * asks every provider for a value in field order and hands the fourteen values to newInstance,
 * which passes them by position to the view model constructor. No built view model is kept, so two
 * view models share a dependency only where a provider returns the same object. newInstance
 * touches no provider and can build the view model from objects supplied directly.
 */
package com.webank.ui.account.screen.accountdetail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Implementing Factory makes this class usable wherever a Provider of
 * CurrentAccountDetailViewModel is expected. The scope and qualifier annotations carry no values,
 * and get() calls new every time, so each request yields a distinct view model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CurrentAccountDetailViewModel_Factory implements Factory<CurrentAccountDetailViewModel> {
  // Providers are stored unresolved. The order of these fields matches the parameter order of the
  // constructor, create and newInstance, and the order in which get() resolves them, so a new
  // dependency must go in at the same position in all four places.
  private final Provider<com.webank.repo.account.detail.RetrieveAccountDetailUseCase> raducProvider;

  private final Provider<com.webank.repo.account.detail.RetrieveAccountStatementUseCase> rasucProvider;

  private final Provider<com.webank.repo.account.detail.RetrieveAccountRibFileUseCase> rarfucProvider;

  private final Provider<com.webank.repo.account.detail.RetrieveStatementFileUseCase> rsfucProvider;

  private final Provider<com.webank.repo.savings.usecase.GetInterestsUseCase> giucProvider;

  private final Provider<com.webank.repo.savings.usecase.GetAffectedPromotionUseCase> gapucProvider;

  private final Provider<com.webank.domain.core.SaveLocalAccountNumberUseCase> slanucProvider;

  private final Provider<com.webank.domain.core.offer.RetrieveCardOfferUseCase> rcoucProvider;

  private final Provider<com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase> gffucProvider;

  private final Provider<com.webank.utils.datetime.WeBankDateFormatter> formatterProvider;

  private final Provider<com.webank.utils.AppConfig> appConfigProvider;

  // The Locale is read from its provider at the moment get() runs; this factory does not pass a
  // later Locale change to a view model that already exists.
  private final Provider<java.util.Locale> localeProvider;

  private final Provider<androidx.lifecycle.SavedStateHandle> savedStateHandleProvider;

  private final Provider<com.webank.analytics.core.AnalyticsTracker> analyticsTrackerProvider;

  // Only assigns references. A null provider is accepted here and would fail with a
  // NullPointerException at the first get() call instead.
  public CurrentAccountDetailViewModel_Factory(Provider<com.webank.repo.account.detail.RetrieveAccountDetailUseCase> raducProvider, Provider<com.webank.repo.account.detail.RetrieveAccountStatementUseCase> rasucProvider, Provider<com.webank.repo.account.detail.RetrieveAccountRibFileUseCase> rarfucProvider, Provider<com.webank.repo.account.detail.RetrieveStatementFileUseCase> rsfucProvider, Provider<com.webank.repo.savings.usecase.GetInterestsUseCase> giucProvider, Provider<com.webank.repo.savings.usecase.GetAffectedPromotionUseCase> gapucProvider, Provider<com.webank.domain.core.SaveLocalAccountNumberUseCase> slanucProvider, Provider<com.webank.domain.core.offer.RetrieveCardOfferUseCase> rcoucProvider, Provider<com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase> gffucProvider, Provider<com.webank.utils.datetime.WeBankDateFormatter> formatterProvider, Provider<com.webank.utils.AppConfig> appConfigProvider, Provider<java.util.Locale> localeProvider, Provider<androidx.lifecycle.SavedStateHandle> savedStateHandleProvider, Provider<com.webank.analytics.core.AnalyticsTracker> analyticsTrackerProvider) {
    this.raducProvider = raducProvider;
    this.rasucProvider = rasucProvider;
    this.rarfucProvider = rarfucProvider;
    this.rsfucProvider = rsfucProvider;
    this.giucProvider = giucProvider;
    this.gapucProvider = gapucProvider;
    this.slanucProvider = slanucProvider;
    this.rcoucProvider = rcoucProvider;
    this.gffucProvider = gffucProvider;
    this.formatterProvider = formatterProvider;
    this.appConfigProvider = appConfigProvider;
    this.localeProvider = localeProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  // Java evaluates the fourteen get() calls left to right, so if one provider throws, the
  // providers after it are not asked and no view model is constructed.
  @Override
  public CurrentAccountDetailViewModel get() {
    return newInstance(raducProvider.get(), rasucProvider.get(), rarfucProvider.get(), rsfucProvider.get(), giucProvider.get(), gapucProvider.get(), slanucProvider.get(), rcoucProvider.get(), gffucProvider.get(), formatterProvider.get(), appConfigProvider.get(), localeProvider.get(), savedStateHandleProvider.get(), analyticsTrackerProvider.get());
  }

  // Static shorthand for the constructor; it checks nothing and resolves no provider.
  public static CurrentAccountDetailViewModel_Factory create(Provider<com.webank.repo.account.detail.RetrieveAccountDetailUseCase> raducProvider, Provider<com.webank.repo.account.detail.RetrieveAccountStatementUseCase> rasucProvider, Provider<com.webank.repo.account.detail.RetrieveAccountRibFileUseCase> rarfucProvider, Provider<com.webank.repo.account.detail.RetrieveStatementFileUseCase> rsfucProvider, Provider<com.webank.repo.savings.usecase.GetInterestsUseCase> giucProvider, Provider<com.webank.repo.savings.usecase.GetAffectedPromotionUseCase> gapucProvider, Provider<com.webank.domain.core.SaveLocalAccountNumberUseCase> slanucProvider, Provider<com.webank.domain.core.offer.RetrieveCardOfferUseCase> rcoucProvider, Provider<com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase> gffucProvider, Provider<com.webank.utils.datetime.WeBankDateFormatter> formatterProvider, Provider<com.webank.utils.AppConfig> appConfigProvider, Provider<java.util.Locale> localeProvider, Provider<androidx.lifecycle.SavedStateHandle> savedStateHandleProvider, Provider<com.webank.analytics.core.AnalyticsTracker> analyticsTrackerProvider) {
    return new CurrentAccountDetailViewModel_Factory(raducProvider, rasucProvider, rarfucProvider, rsfucProvider, giucProvider, gapucProvider, slanucProvider, rcoucProvider, gffucProvider, formatterProvider, appConfigProvider, localeProvider, savedStateHandleProvider, analyticsTrackerProvider);
  }

  // Forwards the arguments unchanged and in the same order to the view model constructor, and is
  // the only call of that constructor in this class. A change to that constructor's parameters
  // must be mirrored here and in get().
  public static CurrentAccountDetailViewModel newInstance(com.webank.repo.account.detail.RetrieveAccountDetailUseCase raduc, com.webank.repo.account.detail.RetrieveAccountStatementUseCase rasuc, com.webank.repo.account.detail.RetrieveAccountRibFileUseCase rarfuc, com.webank.repo.account.detail.RetrieveStatementFileUseCase rsfuc, com.webank.repo.savings.usecase.GetInterestsUseCase giuc, com.webank.repo.savings.usecase.GetAffectedPromotionUseCase gapuc, com.webank.domain.core.SaveLocalAccountNumberUseCase slanuc, com.webank.domain.core.offer.RetrieveCardOfferUseCase rcouc, com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase gffuc, com.webank.utils.datetime.WeBankDateFormatter formatter, com.webank.utils.AppConfig appConfig, java.util.Locale locale, androidx.lifecycle.SavedStateHandle savedStateHandle, com.webank.analytics.core.AnalyticsTracker analyticsTracker) {
    return new CurrentAccountDetailViewModel(raduc, rasuc, rarfuc, rsfuc, giuc, gapuc, slanuc, rcouc, gffuc, formatter, appConfig, locale, savedStateHandle, analyticsTracker);
  }
}
