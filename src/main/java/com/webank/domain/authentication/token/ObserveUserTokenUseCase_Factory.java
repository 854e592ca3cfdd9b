/*
 * Supplies ObserveUserTokenUseCase objects for Dagger. The use case has no dependencies, so every
 * route here ends in its no-argument constructor.
 */
package com.webank.domain.authentication.token;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ObserveUserTokenUseCase_Factory implements Factory<ObserveUserTokenUseCase> {
  @Override
  public ObserveUserTokenUseCase get() {
    // Each call yields a separate use case object.
    return newInstance();
  }

  public static ObserveUserTokenUseCase_Factory create() {
    return new ObserveUserTokenUseCase_Factory();
  }

  public static ObserveUserTokenUseCase newInstance() {
    return new ObserveUserTokenUseCase();
  }
}
