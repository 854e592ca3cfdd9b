/*
 * Builds DownloadDocumentsManager objects for Dagger, each given a
 * DownloadTaxResidenceContractDocumentUseCase. Because Dagger's Factory is itself a Provider, a
 * DownloadTaxResidenceContractDocumentUseCase_Factory can be passed to create here. Requests then
 * chain from manager to use case to its document repository.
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
public final class DownloadDocumentsManager_Factory implements Factory<DownloadDocumentsManager> {
  /**
   * Each get on this provider yields the use case that the new manager will delegate to.
   */
  private final Provider<com.webank.domain.core.downloaddocuments.DownloadTaxResidenceContractDocumentUseCase> downloadTaxResidenceContractUseCaseProvider;

  public DownloadDocumentsManager_Factory(Provider<com.webank.domain.core.downloaddocuments.DownloadTaxResidenceContractDocumentUseCase> downloadTaxResidenceContractUseCaseProvider) {
    this.downloadTaxResidenceContractUseCaseProvider = downloadTaxResidenceContractUseCaseProvider;
  }

  @Override
  public DownloadDocumentsManager get() {
    // A new manager is built per call, and the use case is requested again each time.
    return newInstance(downloadTaxResidenceContractUseCaseProvider.get());
  }

  public static DownloadDocumentsManager_Factory create(Provider<com.webank.domain.core.downloaddocuments.DownloadTaxResidenceContractDocumentUseCase> downloadTaxResidenceContractUseCaseProvider) {
    return new DownloadDocumentsManager_Factory(downloadTaxResidenceContractUseCaseProvider);
  }

  public static DownloadDocumentsManager newInstance(com.webank.domain.core.downloaddocuments.DownloadTaxResidenceContractDocumentUseCase downloadTaxResidenceContractUseCase) {
    return new DownloadDocumentsManager(downloadTaxResidenceContractUseCase);
  }
}
