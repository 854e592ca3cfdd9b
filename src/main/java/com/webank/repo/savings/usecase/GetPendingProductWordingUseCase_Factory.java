/*
 * Gives Dagger GetPendingProductWordingUseCase instances, each wired to the SavingsRepositoryImpl
 * that the stored provider yields when get() runs. Construction lives in the static newInstance,
 * which get() calls after resolving the provider.
 */
package com.webank.repo.savings.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetPendingProductWordingUseCase_Factory implements Factory<GetPendingProductWordingUseCase> {
  // One provider per factory, shared by every get() call on it.
  private final Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider;

  public GetPendingProductWordingUseCase_Factory(Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPendingProductWordingUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetPendingProductWordingUseCase_Factory create(Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider) {
    return new GetPendingProductWordingUseCase_Factory(repositoryProvider);
  }

  // Callable on its own with an existing repository; it performs no lookup and adds nothing beyond
  // the constructor call.
  public static GetPendingProductWordingUseCase newInstance(com.webank.data.savings.SavingsRepositoryImpl repository) {
    return new GetPendingProductWordingUseCase(repository);
  }
}
