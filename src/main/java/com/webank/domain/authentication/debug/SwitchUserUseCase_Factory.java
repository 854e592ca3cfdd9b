/*
 * Builds SwitchUserUseCase objects for Dagger and wires in a DebugRepositoryImpl taken from a
 * provider. The factory keeps only that provider. get pulls a repository from it on each call and
 * passes it to newInstance, which callers that already hold a repository can also call directly.
 */
package com.webank.domain.authentication.debug;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SwitchUserUseCase_Factory implements Factory<SwitchUserUseCase> {
  private final Provider<com.webank.data.authentication.debug.DebugRepositoryImpl> debugRepositoryProvider;

  public SwitchUserUseCase_Factory(Provider<com.webank.data.authentication.debug.DebugRepositoryImpl> debugRepositoryProvider) {
    this.debugRepositoryProvider = debugRepositoryProvider;
  }

  @Override
  public SwitchUserUseCase get() {
    // The provider is asked again on every call, so whether two use cases share a repository
    // depends on how that provider is bound.
    return newInstance(debugRepositoryProvider.get());
  }

  public static SwitchUserUseCase_Factory create(Provider<com.webank.data.authentication.debug.DebugRepositoryImpl> debugRepositoryProvider) {
    return new SwitchUserUseCase_Factory(debugRepositoryProvider);
  }

  public static SwitchUserUseCase newInstance(com.webank.data.authentication.debug.DebugRepositoryImpl debugRepository) {
    return new SwitchUserUseCase(debugRepository);
  }
}
