/*
 * Creates GetApplicantSummaryUseCase objects for Dagger, each given an ApplicantRemoteRepository.
 * The single provider is stored at construction. get asks it for a repository every time and
 * delegates to newInstance, which does the actual construction.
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
public final class GetApplicantSummaryUseCase_Factory implements Factory<GetApplicantSummaryUseCase> {
  private final Provider<com.webank.data.applicant.ApplicantRemoteRepository> repositoryProvider;

  public GetApplicantSummaryUseCase_Factory(Provider<com.webank.data.applicant.ApplicantRemoteRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetApplicantSummaryUseCase get() {
    // The repository is fetched on demand rather than at factory creation, so building the factory
    // does not construct the repository.
    return newInstance(repositoryProvider.get());
  }

  public static GetApplicantSummaryUseCase_Factory create(Provider<com.webank.data.applicant.ApplicantRemoteRepository> repositoryProvider) {
    return new GetApplicantSummaryUseCase_Factory(repositoryProvider);
  }

  public static GetApplicantSummaryUseCase newInstance(com.webank.data.applicant.ApplicantRemoteRepository repository) {
    return new GetApplicantSummaryUseCase(repository);
  }
}
