/*
 * Hands Dagger a GetAccountDetailUseCase on demand, constructing it with whatever
 * SavingsRepositoryImpl the stored provider returns at that moment. create builds the factory from
 * a provider; newInstance skips the factory and takes the repository directly.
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
public final class GetAccountDetailUseCase_Factory implements Factory<GetAccountDetailUseCase> {
  private final Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider;

  public GetAccountDetailUseCase_Factory(Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // Both the repository lookup and the use case construction happen on each call, so each result
  // is a distinct object.
  @Override
  public GetAccountDetailUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetAccountDetailUseCase_Factory create(Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider) {
    return new GetAccountDetailUseCase_Factory(repositoryProvider);
  }

  public static GetAccountDetailUseCase newInstance(com.webank.data.savings.SavingsRepositoryImpl repository) {
    return new GetAccountDetailUseCase(repository);
  }
}
