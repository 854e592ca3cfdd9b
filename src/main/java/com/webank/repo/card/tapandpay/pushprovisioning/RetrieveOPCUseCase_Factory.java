/*
 * Supplies RetrieveOPCUseCase objects to Dagger, injecting the concrete push-provisioning remote
 * repository implementation. create() stores its provider, and each get() resolves it and
 * constructs a new use case through newInstance.
 */
package com.webank.repo.card.tapandpay.pushprovisioning;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrieveOPCUseCase_Factory implements Factory<RetrieveOPCUseCase> {
  /**
   * Typed to the implementation class, so switching to another repository type means changing this
   * factory and the use case constructor together.
   */
  private final Provider<com.webank.data.card.tapandpay.internal.PushProvisioningRemoteRepositoryImpl> remoteRepositoryProvider;

  public RetrieveOPCUseCase_Factory(Provider<com.webank.data.card.tapandpay.internal.PushProvisioningRemoteRepositoryImpl> remoteRepositoryProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  @Override
  public RetrieveOPCUseCase get() {
    return newInstance(remoteRepositoryProvider.get());
  }

  public static RetrieveOPCUseCase_Factory create(Provider<com.webank.data.card.tapandpay.internal.PushProvisioningRemoteRepositoryImpl> remoteRepositoryProvider) {
    return new RetrieveOPCUseCase_Factory(remoteRepositoryProvider);
  }

  public static RetrieveOPCUseCase newInstance(com.webank.data.card.tapandpay.internal.PushProvisioningRemoteRepositoryImpl remoteRepository) {
    return new RetrieveOPCUseCase(remoteRepository);
  }
}
