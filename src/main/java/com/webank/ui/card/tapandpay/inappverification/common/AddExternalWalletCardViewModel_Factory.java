/*
 * Creates AddExternalWalletCardViewModel from seven providers: three wallet-token use cases (check
 * enrollment, enroll, store timestamp), the app logger, the date formatter, the TapAndPayClient
 * and a SavedStateHandle. create wraps the providers once. get resolves all of them on every call
 * and passes the values to newInstance, which runs the constructor. The TapAndPayClient dependency
 * is the type that TapAndPayClient_Factory builds from a Context and the logger, and each get call
 * yields a new view model.
 */
package com.webank.ui.card.tapandpay.inappverification.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("CheckReturnValue")
public final class AddExternalWalletCardViewModel_Factory implements Factory<AddExternalWalletCardViewModel> {
  private final Provider<com.webank.repo.card.tapandpay.external.CheckWalletTokenEnrollmentUseCase> checkWalletTokenEnrollmentUseCaseProvider;

  private final Provider<com.webank.repo.card.tapandpay.external.EnrollWalletTokenUseCase> enrollWalletTokenUseCaseProvider;

  private final Provider<com.webank.repo.card.tapandpay.external.StoreTokenTimestampUseCase> storeTokenTimestampUseCaseProvider;

  private final Provider<com.webank.core.AppLogger> appLoggerProvider;

  private final Provider<com.webank.utils.datetime.WeBankDateFormatter> dateFormatterProvider;

  /**
   * Holds a Provider of the TapAndPayClient rather than a client instance, so the client is
   * requested only when get builds a view model.
   */
  private final Provider<com.webank.ui.card.tapandpay.common.TapAndPayClient> tapAndPayClientProvider;

  /**
   * The saved-state handle is the last constructor parameter here, unlike CardStatusViewModel,
   * where it sits in the middle, so the argument order must follow this class's own constructor.
   */
  private final Provider<androidx.lifecycle.SavedStateHandle> savedStateHandleProvider;

  /**
   * Only stores the seven providers and calls none of them; a null provider goes unnoticed until
   * get calls it and a NullPointerException is thrown.
   */
  public AddExternalWalletCardViewModel_Factory(Provider<com.webank.repo.card.tapandpay.external.CheckWalletTokenEnrollmentUseCase> checkWalletTokenEnrollmentUseCaseProvider, Provider<com.webank.repo.card.tapandpay.external.EnrollWalletTokenUseCase> enrollWalletTokenUseCaseProvider, Provider<com.webank.repo.card.tapandpay.external.StoreTokenTimestampUseCase> storeTokenTimestampUseCaseProvider, Provider<com.webank.core.AppLogger> appLoggerProvider, Provider<com.webank.utils.datetime.WeBankDateFormatter> dateFormatterProvider, Provider<com.webank.ui.card.tapandpay.common.TapAndPayClient> tapAndPayClientProvider, Provider<androidx.lifecycle.SavedStateHandle> savedStateHandleProvider) {
    this.checkWalletTokenEnrollmentUseCaseProvider = checkWalletTokenEnrollmentUseCaseProvider;
    this.enrollWalletTokenUseCaseProvider = enrollWalletTokenUseCaseProvider;
    this.storeTokenTimestampUseCaseProvider = storeTokenTimestampUseCaseProvider;
    this.appLoggerProvider = appLoggerProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.tapAndPayClientProvider = tapAndPayClientProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AddExternalWalletCardViewModel get() {
    // Providers are asked left to right, from the enrollment-check use case through to the
    // saved-state handle. If the TapAndPayClient provider throws, for example, the handle is never
    // requested and no view model is created.
    return newInstance(checkWalletTokenEnrollmentUseCaseProvider.get(), enrollWalletTokenUseCaseProvider.get(), storeTokenTimestampUseCaseProvider.get(), appLoggerProvider.get(), dateFormatterProvider.get(), tapAndPayClientProvider.get(), savedStateHandleProvider.get());
  }

  public static AddExternalWalletCardViewModel_Factory create(Provider<com.webank.repo.card.tapandpay.external.CheckWalletTokenEnrollmentUseCase> checkWalletTokenEnrollmentUseCaseProvider, Provider<com.webank.repo.card.tapandpay.external.EnrollWalletTokenUseCase> enrollWalletTokenUseCaseProvider, Provider<com.webank.repo.card.tapandpay.external.StoreTokenTimestampUseCase> storeTokenTimestampUseCaseProvider, Provider<com.webank.core.AppLogger> appLoggerProvider, Provider<com.webank.utils.datetime.WeBankDateFormatter> dateFormatterProvider, Provider<com.webank.ui.card.tapandpay.common.TapAndPayClient> tapAndPayClientProvider, Provider<androidx.lifecycle.SavedStateHandle> savedStateHandleProvider) {
    return new AddExternalWalletCardViewModel_Factory(checkWalletTokenEnrollmentUseCaseProvider, enrollWalletTokenUseCaseProvider, storeTokenTimestampUseCaseProvider, appLoggerProvider, dateFormatterProvider, tapAndPayClientProvider, savedStateHandleProvider);
  }

  /**
   * Direct construction path taking already resolved values in the constructor's order, usable
   * without providers.
   */
  public static AddExternalWalletCardViewModel newInstance(com.webank.repo.card.tapandpay.external.CheckWalletTokenEnrollmentUseCase checkWalletTokenEnrollmentUseCase, com.webank.repo.card.tapandpay.external.EnrollWalletTokenUseCase enrollWalletTokenUseCase, com.webank.repo.card.tapandpay.external.StoreTokenTimestampUseCase storeTokenTimestampUseCase, com.webank.core.AppLogger appLogger, com.webank.utils.datetime.WeBankDateFormatter dateFormatter, com.webank.ui.card.tapandpay.common.TapAndPayClient tapAndPayClient, androidx.lifecycle.SavedStateHandle savedStateHandle) {
    return new AddExternalWalletCardViewModel(checkWalletTokenEnrollmentUseCase, enrollWalletTokenUseCase, storeTokenTimestampUseCase, appLogger, dateFormatter, tapAndPayClient, savedStateHandle);
  }
}
