/*
 * Dagger Factory for GetPricingDocumentUriUseCase, which needs two collaborators, a
 * FeatureFlagsRepository and a FileDownloader. Both arrive as providers; get resolves them and
 * newInstance passes them to the constructor in that order.
 */
package com.webank.domain.remoteconfig.featureflags;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPricingDocumentUriUseCase_Factory implements Factory<GetPricingDocumentUriUseCase> {
  private final Provider<com.webank.domain.remoteconfig.featureflags.FeatureFlagsRepository> repositoryProvider;

  /**
   * Second dependency, kept as a provider like the repository, so neither is resolved before get
   * runs.
   */
  private final Provider<com.webank.utils.FileDownloader> fileDownloaderProvider;

  public GetPricingDocumentUriUseCase_Factory(Provider<com.webank.domain.remoteconfig.featureflags.FeatureFlagsRepository> repositoryProvider, Provider<com.webank.utils.FileDownloader> fileDownloaderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
  }

  @Override
  public GetPricingDocumentUriUseCase get() {
    // Left-to-right argument evaluation resolves the repository before the downloader, and each
    // call yields a new use case.
    return newInstance(repositoryProvider.get(), fileDownloaderProvider.get());
  }

  public static GetPricingDocumentUriUseCase_Factory create(Provider<com.webank.domain.remoteconfig.featureflags.FeatureFlagsRepository> repositoryProvider, Provider<com.webank.utils.FileDownloader> fileDownloaderProvider) {
    return new GetPricingDocumentUriUseCase_Factory(repositoryProvider, fileDownloaderProvider);
  }

  /**
   * Argument order must match the use case constructor: repository first, downloader second.
   */
  public static GetPricingDocumentUriUseCase newInstance(com.webank.domain.remoteconfig.featureflags.FeatureFlagsRepository repository, com.webank.utils.FileDownloader fileDownloader) {
    return new GetPricingDocumentUriUseCase(repository, fileDownloader);
  }
}
