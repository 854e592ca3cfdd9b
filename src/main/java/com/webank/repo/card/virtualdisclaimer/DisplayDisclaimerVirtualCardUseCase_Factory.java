/*
 * Supplies DisplayDisclaimerVirtualCardUseCase objects to Dagger, injecting the concrete
 * virtual-card disclaimer repository implementation. Each get() resolves its provider and passes
 * the repository to newInstance, which builds a new use case.
 */
package com.webank.repo.card.virtualdisclaimer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DisplayDisclaimerVirtualCardUseCase_Factory implements Factory<DisplayDisclaimerVirtualCardUseCase> {
  /**
   * Typed to the implementation class rather than an interface, so the use case constructor must
   * accept that same concrete type.
   */
  private final Provider<com.webank.data.card.disclaimervirtualcard.DisclaimerVirtualCardRepositoryImpl> repositoryProvider;

  public DisplayDisclaimerVirtualCardUseCase_Factory(Provider<com.webank.data.card.disclaimervirtualcard.DisclaimerVirtualCardRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DisplayDisclaimerVirtualCardUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static DisplayDisclaimerVirtualCardUseCase_Factory create(Provider<com.webank.data.card.disclaimervirtualcard.DisclaimerVirtualCardRepositoryImpl> repositoryProvider) {
    return new DisplayDisclaimerVirtualCardUseCase_Factory(repositoryProvider);
  }

  public static DisplayDisclaimerVirtualCardUseCase newInstance(com.webank.data.card.disclaimervirtualcard.DisclaimerVirtualCardRepositoryImpl repository) {
    return new DisplayDisclaimerVirtualCardUseCase(repository);
  }
}
