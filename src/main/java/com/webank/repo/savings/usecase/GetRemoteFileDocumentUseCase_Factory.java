/*
 * Supplies GetRemoteFileDocumentUseCase instances, each built around the SavingsRepositoryImpl
 * returned by a stored provider. Control flows from get() into the provider and then into
 * newInstance.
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
public final class GetRemoteFileDocumentUseCase_Factory implements Factory<GetRemoteFileDocumentUseCase> {
  // Read on every request rather than once, so the factory itself does not hold on to a particular
  // repository object.
  private final Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider;

  public GetRemoteFileDocumentUseCase_Factory(Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRemoteFileDocumentUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetRemoteFileDocumentUseCase_Factory create(Provider<com.webank.data.savings.SavingsRepositoryImpl> repositoryProvider) {
    return new GetRemoteFileDocumentUseCase_Factory(repositoryProvider);
  }

  // Direct constructor call with a repository supplied by the caller.
  public static GetRemoteFileDocumentUseCase newInstance(com.webank.data.savings.SavingsRepositoryImpl repository) {
    return new GetRemoteFileDocumentUseCase(repository);
  }
}
