package com.webank.domain.authentication.token;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which the component obtains GetUserRoleUseCase.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetUserRoleUseCase_Factory implements Factory<GetUserRoleUseCase> {
  @Override
  public GetUserRoleUseCase get() {
    throw null;
  }
}
