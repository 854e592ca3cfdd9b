/*
 * Dagger factory that builds BlockCardViewModel from three injected providers. create wraps them
 * in a factory, and get pulls one value from each provider and passes them to newInstance, which
 * calls the constructor.
 */
package com.webank.ui.card.block.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BlockCardViewModel_Factory implements Factory<BlockCardViewModel> {
  private final Provider<com.webank.repo.card.block.BlockCardUseCase> blockCardUseCaseProvider;

  private final Provider<androidx.lifecycle.SavedStateHandle> savedStateHandleProvider;

  private final Provider<com.webank.core.AppLogger> appLoggerProvider;

  /**
   * Only stores the providers, so no dependency is resolved until get runs.
   */
  public BlockCardViewModel_Factory(Provider<com.webank.repo.card.block.BlockCardUseCase> blockCardUseCaseProvider, Provider<androidx.lifecycle.SavedStateHandle> savedStateHandleProvider, Provider<com.webank.core.AppLogger> appLoggerProvider) {
    this.blockCardUseCaseProvider = blockCardUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.appLoggerProvider = appLoggerProvider;
  }

  @Override
  public BlockCardViewModel get() {
    // Every call queries each provider again, so two calls produce two separate view models.
    // Arguments follow constructor order: use case, saved state, logger.
    return newInstance(blockCardUseCaseProvider.get(), savedStateHandleProvider.get(), appLoggerProvider.get());
  }

  public static BlockCardViewModel_Factory create(Provider<com.webank.repo.card.block.BlockCardUseCase> blockCardUseCaseProvider, Provider<androidx.lifecycle.SavedStateHandle> savedStateHandleProvider, Provider<com.webank.core.AppLogger> appLoggerProvider) {
    return new BlockCardViewModel_Factory(blockCardUseCaseProvider, savedStateHandleProvider, appLoggerProvider);
  }

  /**
   * Builds the view model from values that are already resolved, skipping the providers; get
   * delegates here once it has the three values.
   */
  public static BlockCardViewModel newInstance(com.webank.repo.card.block.BlockCardUseCase blockCardUseCase, androidx.lifecycle.SavedStateHandle savedStateHandle, com.webank.core.AppLogger appLogger) {
    return new BlockCardViewModel(blockCardUseCase, savedStateHandle, appLogger);
  }
}
