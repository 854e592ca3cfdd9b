package com.webank.domain.authentication.factor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies UpdateUserNewDeviceUseCase wherever the graph injects it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateUserNewDeviceUseCase_Factory implements Factory<UpdateUserNewDeviceUseCase> {
  @Override
  public UpdateUserNewDeviceUseCase get() {
    throw null;
  }
}
