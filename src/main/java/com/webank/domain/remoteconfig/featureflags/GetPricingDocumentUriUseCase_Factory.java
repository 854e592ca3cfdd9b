package com.webank.domain.remoteconfig.featureflags;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Produced by Dagger's annotation processor; change the injected use case instead of this file.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPricingDocumentUriUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
