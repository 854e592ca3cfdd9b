/*
 * Produces DownloadTaxResidenceContractDocumentUseCase objects for Dagger from a
 * DocumentRemoteRepositoryImpl provider. get fetches a repository and passes it to newInstance. An
 * instance of this factory can itself serve as the use case provider that
 * DownloadDocumentsManager_Factory expects.
 */
package com.webank.domain.core.downloaddocuments;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadTaxResidenceContractDocumentUseCase_Factory implements Factory<DownloadTaxResidenceContractDocumentUseCase> {
  /**
   * Typed to the concrete DocumentRemoteRepositoryImpl, so the supplied provider must yield that
   * exact class.
   */
  private final Provider<com.webank.data.document.DocumentRemoteRepositoryImpl> documentRemoteRepositoryProvider;

  public DownloadTaxResidenceContractDocumentUseCase_Factory(Provider<com.webank.data.document.DocumentRemoteRepositoryImpl> documentRemoteRepositoryProvider) {
    this.documentRemoteRepositoryProvider = documentRemoteRepositoryProvider;
  }

  @Override
  public DownloadTaxResidenceContractDocumentUseCase get() {
    // The repository is requested on every call; this factory caches nothing.
    return newInstance(documentRemoteRepositoryProvider.get());
  }

  public static DownloadTaxResidenceContractDocumentUseCase_Factory create(Provider<com.webank.data.document.DocumentRemoteRepositoryImpl> documentRemoteRepositoryProvider) {
    return new DownloadTaxResidenceContractDocumentUseCase_Factory(documentRemoteRepositoryProvider);
  }

  public static DownloadTaxResidenceContractDocumentUseCase newInstance(com.webank.data.document.DocumentRemoteRepositoryImpl documentRemoteRepository) {
    return new DownloadTaxResidenceContractDocumentUseCase(documentRemoteRepository);
  }
}
