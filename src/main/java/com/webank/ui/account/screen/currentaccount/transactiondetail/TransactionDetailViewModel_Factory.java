/*
 * Builds TransactionDetailViewModel instances from three providers: a transaction detail use case,
 * a date formatter and a ThreeTen Backport ZoneOffset. The constructor only stores the providers;
 * get reads each one once per call and passes the values to newInstance, which forwards them
 * unchanged to the view model constructor. create is a static shortcut for the constructor, and
 * newInstance lets a caller with concrete dependencies skip the providers.
 */
package com.webank.ui.account.screen.currentaccount.transactiondetail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransactionDetailViewModel_Factory implements Factory<TransactionDetailViewModel> {
  private final Provider<com.webank.repo.account.timelineevents.RetrieveTransactionDetailUseCase> retrieveUseCaseProvider;

  private final Provider<com.webank.utils.datetime.WeBankDateFormatter> dateFormatterProvider;

  /**
   * The offset comes from the dependency graph, so whatever ZoneOffset is bound there, for example
   * ZoneOffset.UTC, is the one the view model receives.
   */
  private final Provider<org.threeten.bp.ZoneOffset> zoneOffsetProvider;

  public TransactionDetailViewModel_Factory(Provider<com.webank.repo.account.timelineevents.RetrieveTransactionDetailUseCase> retrieveUseCaseProvider, Provider<com.webank.utils.datetime.WeBankDateFormatter> dateFormatterProvider, Provider<org.threeten.bp.ZoneOffset> zoneOffsetProvider) {
    this.retrieveUseCaseProvider = retrieveUseCaseProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.zoneOffsetProvider = zoneOffsetProvider;
  }

  @Override
  public TransactionDetailViewModel get() {
    // A new view model is built on every call; the factory itself keeps no instance between calls.
    return newInstance(retrieveUseCaseProvider.get(), dateFormatterProvider.get(), zoneOffsetProvider.get());
  }

  public static TransactionDetailViewModel_Factory create(Provider<com.webank.repo.account.timelineevents.RetrieveTransactionDetailUseCase> retrieveUseCaseProvider, Provider<com.webank.utils.datetime.WeBankDateFormatter> dateFormatterProvider, Provider<org.threeten.bp.ZoneOffset> zoneOffsetProvider) {
    return new TransactionDetailViewModel_Factory(retrieveUseCaseProvider, dateFormatterProvider, zoneOffsetProvider);
  }

  public static TransactionDetailViewModel newInstance(com.webank.repo.account.timelineevents.RetrieveTransactionDetailUseCase retrieveUseCase, com.webank.utils.datetime.WeBankDateFormatter dateFormatter, org.threeten.bp.ZoneOffset zoneOffset) {
    return new TransactionDetailViewModel(retrieveUseCase, dateFormatter, zoneOffset);
  }
}
