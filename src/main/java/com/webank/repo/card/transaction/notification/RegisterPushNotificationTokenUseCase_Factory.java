/*
 * Supplies RegisterPushNotificationTokenUseCase objects to Dagger by pairing the register-token
 * remote repository with the local user repository. create() stores both providers. Each get()
 * resolves the remote repository first, then the user repository, and hands them to newInstance to
 * build a fresh use case.
 */
package com.webank.repo.card.transaction.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegisterPushNotificationTokenUseCase_Factory implements Factory<RegisterPushNotificationTokenUseCase> {
  private final Provider<com.webank.data.card.transaction.notification.RegisterTokenRemoteRepository> remoteRepositoryProvider;

  /**
   * Same local user repository type the transaction list factory injects; how often a new one is
   * made depends on the provider's binding, not on this class.
   */
  private final Provider<com.webank.domain.user.LocalUserRepository> userRepositoryProvider;

  public RegisterPushNotificationTokenUseCase_Factory(Provider<com.webank.data.card.transaction.notification.RegisterTokenRemoteRepository> remoteRepositoryProvider, Provider<com.webank.domain.user.LocalUserRepository> userRepositoryProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public RegisterPushNotificationTokenUseCase get() {
    return newInstance(remoteRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static RegisterPushNotificationTokenUseCase_Factory create(Provider<com.webank.data.card.transaction.notification.RegisterTokenRemoteRepository> remoteRepositoryProvider, Provider<com.webank.domain.user.LocalUserRepository> userRepositoryProvider) {
    return new RegisterPushNotificationTokenUseCase_Factory(remoteRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Direct construction path with no provider calls, keeping the argument order identical to
   * get().
   */
  public static RegisterPushNotificationTokenUseCase newInstance(com.webank.data.card.transaction.notification.RegisterTokenRemoteRepository remoteRepository, com.webank.domain.user.LocalUserRepository userRepository) {
    return new RegisterPushNotificationTokenUseCase(remoteRepository, userRepository);
  }
}
