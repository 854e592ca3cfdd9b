package com.webank.domain.core.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Produced by Dagger's annotation processor; change the injected class, not this file.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrieveUserPhoneNumberUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
