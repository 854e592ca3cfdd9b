/*
 * Sets the authRepository field of an existing CisManager: the stored Provider is asked for one
 * AuthRepository on each injectMembers call, and the static setter writes that value straight into
 * the field.
 */
package com.welnolin.idcheckio.sdk.manager;

import com.welnolin.idcheckio.gateway.repository.AuthRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class CisManager_MembersInjector implements MembersInjector<CisManager> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public CisManager_MembersInjector(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static MembersInjector<CisManager> create(Provider<AuthRepository> authRepositoryProvider) {
    return new CisManager_MembersInjector(authRepositoryProvider);
  }

  @Override
  public void injectMembers(CisManager instance) {
    injectAuthRepository(instance, authRepositoryProvider.get());
  }

  public static void injectAuthRepository(CisManager instance, AuthRepository authRepository) {
    // This is a direct field write with no null check, so the field must not be private, and a
    // null argument simply replaces the current value.
    instance.authRepository = authRepository;
  }
}
