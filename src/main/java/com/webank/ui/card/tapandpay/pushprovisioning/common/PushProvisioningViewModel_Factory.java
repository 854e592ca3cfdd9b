/*
 * Builds PushProvisioningViewModel objects for Dagger: the constructor stores seven providers, and
 * each get() pulls one value from every provider and passes them to newInstance, which calls the
 * view model constructor. create() is the static way to build the factory and resolves nothing
 * itself. The dependency order (OPC use case, enrollment check, SavedStateHandle, logger, config,
 * TapAndPay client, feature flag use case) is repeated in the constructor, create, get and
 * newInstance, and it has to match the view model constructor.
 */
package com.webank.ui.card.tapandpay.pushprovisioning.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushProvisioningViewModel_Factory implements Factory<PushProvisioningViewModel> {
  /**
   * Each dependency is kept as a Provider and resolved only inside get(), so building the factory
   * never touches the dependencies; whether a provider hands back a shared or a new object depends
   * on its own binding.
   */
  private final Provider<com.webank.repo.card.tapandpay.pushprovisioning.RetrieveOPCUseCase> retrieveOpcUseCaseProvider;

  private final Provider<com.webank.repo.card.tapandpay.external.CheckWalletTokenEnrollmentUseCase> checkEnrollmentUseCaseProvider;

  private final Provider<androidx.lifecycle.SavedStateHandle> savedStateHandleProvider;

  private final Provider<com.webank.core.AppLogger> appLoggerProvider;

  private final Provider<com.webank.utils.AppConfig> appConfigProvider;

  private final Provider<com.webank.ui.card.tapandpay.common.TapAndPayClient> tapAndPayClientProvider;

  private final Provider<com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase> featureFlagUseCaseProvider;

  public PushProvisioningViewModel_Factory(Provider<com.webank.repo.card.tapandpay.pushprovisioning.RetrieveOPCUseCase> retrieveOpcUseCaseProvider, Provider<com.webank.repo.card.tapandpay.external.CheckWalletTokenEnrollmentUseCase> checkEnrollmentUseCaseProvider, Provider<androidx.lifecycle.SavedStateHandle> savedStateHandleProvider, Provider<com.webank.core.AppLogger> appLoggerProvider, Provider<com.webank.utils.AppConfig> appConfigProvider, Provider<com.webank.ui.card.tapandpay.common.TapAndPayClient> tapAndPayClientProvider, Provider<com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase> featureFlagUseCaseProvider) {
    this.retrieveOpcUseCaseProvider = retrieveOpcUseCaseProvider;
    this.checkEnrollmentUseCaseProvider = checkEnrollmentUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.appLoggerProvider = appLoggerProvider;
    this.appConfigProvider = appConfigProvider;
    this.tapAndPayClientProvider = tapAndPayClientProvider;
    this.featureFlagUseCaseProvider = featureFlagUseCaseProvider;
  }

  @Override
  public PushProvisioningViewModel get() {
    // Providers are called left to right before the constructor runs; if one throws, no view model
    // is created and the remaining providers are not called.
    return newInstance(retrieveOpcUseCaseProvider.get(), checkEnrollmentUseCaseProvider.get(), savedStateHandleProvider.get(), appLoggerProvider.get(), appConfigProvider.get(), tapAndPayClientProvider.get(), featureFlagUseCaseProvider.get());
  }

  public static PushProvisioningViewModel_Factory create(Provider<com.webank.repo.card.tapandpay.pushprovisioning.RetrieveOPCUseCase> retrieveOpcUseCaseProvider, Provider<com.webank.repo.card.tapandpay.external.CheckWalletTokenEnrollmentUseCase> checkEnrollmentUseCaseProvider, Provider<androidx.lifecycle.SavedStateHandle> savedStateHandleProvider, Provider<com.webank.core.AppLogger> appLoggerProvider, Provider<com.webank.utils.AppConfig> appConfigProvider, Provider<com.webank.ui.card.tapandpay.common.TapAndPayClient> tapAndPayClientProvider, Provider<com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase> featureFlagUseCaseProvider) {
    return new PushProvisioningViewModel_Factory(retrieveOpcUseCaseProvider, checkEnrollmentUseCaseProvider, savedStateHandleProvider, appLoggerProvider, appConfigProvider, tapAndPayClientProvider, featureFlagUseCaseProvider);
  }

  /**
   * This is the single place where the view model is constructed; get() delegates here, and
   * callers that already hold the values can call it directly without any providers.
   */
  public static PushProvisioningViewModel newInstance(com.webank.repo.card.tapandpay.pushprovisioning.RetrieveOPCUseCase retrieveOpcUseCase, com.webank.repo.card.tapandpay.external.CheckWalletTokenEnrollmentUseCase checkEnrollmentUseCase, androidx.lifecycle.SavedStateHandle savedStateHandle, com.webank.core.AppLogger appLogger, com.webank.utils.AppConfig appConfig, com.webank.ui.card.tapandpay.common.TapAndPayClient tapAndPayClient, com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase featureFlagUseCase) {
    return new PushProvisioningViewModel(retrieveOpcUseCase, checkEnrollmentUseCase, savedStateHandle, appLogger, appConfig, tapAndPayClient, featureFlagUseCase);
  }
}
