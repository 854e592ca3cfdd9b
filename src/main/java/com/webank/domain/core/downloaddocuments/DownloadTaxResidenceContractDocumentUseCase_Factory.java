package com.webank.domain.core.downloaddocuments;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies DownloadTaxResidenceContractDocumentUseCase wherever the graph
 * injects this use case.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadTaxResidenceContractDocumentUseCase_Factory implements Factory<DownloadTaxResidenceContractDocumentUseCase> {
  @Override
  public DownloadTaxResidenceContractDocumentUseCase get() {
    throw null;
  }
}
