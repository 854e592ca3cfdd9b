/*
 * Supplies ProvideTokenUseCase objects through Dagger's Factory interface. The use case takes no
 * dependencies, so get, create and newInstance each reduce to a plain constructor call.
 */
package com.webank.domain.authentication.debug;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProvideTokenUseCase_Factory implements Factory<ProvideTokenUseCase> {
  @Override
  public ProvideTokenUseCase get() {
    // Each call returns a fresh use case, because nothing is cached here.
    return newInstance();
  }

  public static ProvideTokenUseCase_Factory create() {
    return new ProvideTokenUseCase_Factory();
  }

  public static ProvideTokenUseCase newInstance() {
    return new ProvideTokenUseCase();
  }
}
