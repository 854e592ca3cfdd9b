/*
 * Supplies GetConfidentialCardDataUseCase objects to Dagger, injecting the sensitive-data card
 * remote repository. Each get() resolves its provider and builds a fresh use case, so the factory
 * holds only the provider between calls, never card data or a use case.
 */
package com.webank.repo.card.sensitivedata.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetConfidentialCardDataUseCase_Factory implements Factory<GetConfidentialCardDataUseCase> {
  private final Provider<com.webank.data.card.cardcontent.SensitiveDataCardRemoteRepository> remoteRepositoryProvider;

  public GetConfidentialCardDataUseCase_Factory(Provider<com.webank.data.card.cardcontent.SensitiveDataCardRemoteRepository> remoteRepositoryProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  @Override
  public GetConfidentialCardDataUseCase get() {
    return newInstance(remoteRepositoryProvider.get());
  }

  public static GetConfidentialCardDataUseCase_Factory create(Provider<com.webank.data.card.cardcontent.SensitiveDataCardRemoteRepository> remoteRepositoryProvider) {
    return new GetConfidentialCardDataUseCase_Factory(remoteRepositoryProvider);
  }

  /**
   * Constructor wrapper shared by get() and by callers that supply the repository themselves, so
   * both paths build the use case the same way.
   */
  public static GetConfidentialCardDataUseCase newInstance(com.webank.data.card.cardcontent.SensitiveDataCardRemoteRepository remoteRepository) {
    return new GetConfidentialCardDataUseCase(remoteRepository);
  }
}
