package com.webank.domain.authentication.factor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies UpdateUserPasscodeUseCase wherever the graph injects it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateUserPasscodeUseCase_Factory implements Factory<UpdateUserPasscodeUseCase> {
  @Override
  public UpdateUserPasscodeUseCase get() {
    throw null;
  }
}
