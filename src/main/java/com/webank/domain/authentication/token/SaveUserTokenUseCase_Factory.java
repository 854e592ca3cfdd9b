package com.webank.domain.authentication.token;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which the component obtains SaveUserTokenUseCase.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SaveUserTokenUseCase_Factory implements Factory<SaveUserTokenUseCase> {
  @Override
  public SaveUserTokenUseCase get() {
    throw null;
  }
}
