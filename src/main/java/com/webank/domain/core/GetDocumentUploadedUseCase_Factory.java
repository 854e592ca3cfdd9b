/*
 * Builds GetDocumentUploadedUseCase objects for Dagger, backed by a DocumentUploadedIdRepository.
 * The factory holds one provider for that repository. get draws from that provider on each call
 * and passes the result to newInstance, the same method a caller would use with a repository it
 * already has.
 */
package com.webank.domain.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetDocumentUploadedUseCase_Factory implements Factory<GetDocumentUploadedUseCase> {
  private final Provider<com.webank.data.store.DocumentUploadedIdRepository> documentUploadedIdRepositoryProvider;

  public GetDocumentUploadedUseCase_Factory(Provider<com.webank.data.store.DocumentUploadedIdRepository> documentUploadedIdRepositoryProvider) {
    this.documentUploadedIdRepositoryProvider = documentUploadedIdRepositoryProvider;
  }

  @Override
  public GetDocumentUploadedUseCase get() {
    // A fresh use case per call; the factory keeps no reference to the objects it returns.
    return newInstance(documentUploadedIdRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the public constructor with the same provider.
   */
  public static GetDocumentUploadedUseCase_Factory create(Provider<com.webank.data.store.DocumentUploadedIdRepository> documentUploadedIdRepositoryProvider) {
    return new GetDocumentUploadedUseCase_Factory(documentUploadedIdRepositoryProvider);
  }

  public static GetDocumentUploadedUseCase newInstance(com.webank.data.store.DocumentUploadedIdRepository documentUploadedIdRepository) {
    return new GetDocumentUploadedUseCase(documentUploadedIdRepository);
  }
}
