package com.webank.domain.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which the component obtains GetDocumentUploadedUseCase.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetDocumentUploadedUseCase_Factory implements Factory<GetDocumentUploadedUseCase> {
  @Override
  public GetDocumentUploadedUseCase get() {
    throw null;
  }
}
