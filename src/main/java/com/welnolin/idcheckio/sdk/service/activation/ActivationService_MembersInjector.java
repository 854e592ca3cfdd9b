/*
 * Dagger members injector for ActivationService. injectMembers pulls one ActivationRepository from
 * the provider and stores it in the service's activationRepository field through the static
 * injectActivationRepository. Callers that already hold a repository can call that static method
 * directly.
 */
package com.welnolin.idcheckio.sdk.service.activation;

import com.welnolin.idcheckio.gateway.repository.ActivationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class ActivationService_MembersInjector implements MembersInjector<ActivationService> {
  private final Provider<ActivationRepository> activationRepositoryProvider;

  public ActivationService_MembersInjector(Provider<ActivationRepository> activationRepositoryProvider) {
    this.activationRepositoryProvider = activationRepositoryProvider;
  }

  public static MembersInjector<ActivationService> create(Provider<ActivationRepository> activationRepositoryProvider) {
    return new ActivationService_MembersInjector(activationRepositoryProvider);
  }

  @Override
  public void injectMembers(ActivationService instance) {
    // get() runs on each injection, so whether two services share one repository depends on how
    // the provider is scoped.
    injectActivationRepository(instance, activationRepositoryProvider.get());
  }

  public static void injectActivationRepository(ActivationService instance, ActivationRepository activationRepository) {
    instance.activationRepository = activationRepository;
  }
}
