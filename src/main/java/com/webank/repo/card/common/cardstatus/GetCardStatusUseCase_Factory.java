/*
 * Supplies GetCardStatusUseCase objects to Dagger by combining four dependencies: an API request
 * manager, a secured store data source, the card-status remote repository and the feature-flags
 * repository. Each get() asks every provider for a value and hands the four results to
 * newInstance, which calls the use case constructor in that same order. create() and the public
 * constructor only store the providers, so no dependency is resolved until get() runs.
 */
package com.webank.repo.card.common.cardstatus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCardStatusUseCase_Factory implements Factory<GetCardStatusUseCase> {
  /**
   * Each of the four provider fields is read once per get() call, in declaration order, so every
   * use case built receives whatever each provider returns at that moment.
   */
  private final Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider;

  private final Provider<com.webank.data.core.store.StoreSecuredDataSource> storeSecuredDataSourceProvider;

  private final Provider<com.webank.data.card.cardstatus.CardStatusRemoteRepository> cardStatusRemoteRepositoryProvider;

  private final Provider<com.webank.domain.remoteconfig.featureflags.FeatureFlagsRepository> featureFlagsRepositoryProvider;

  public GetCardStatusUseCase_Factory(Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider, Provider<com.webank.data.core.store.StoreSecuredDataSource> storeSecuredDataSourceProvider, Provider<com.webank.data.card.cardstatus.CardStatusRemoteRepository> cardStatusRemoteRepositoryProvider, Provider<com.webank.domain.remoteconfig.featureflags.FeatureFlagsRepository> featureFlagsRepositoryProvider) {
    this.apiRequestManagerProvider = apiRequestManagerProvider;
    this.storeSecuredDataSourceProvider = storeSecuredDataSourceProvider;
    this.cardStatusRemoteRepositoryProvider = cardStatusRemoteRepositoryProvider;
    this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider;
  }

  @Override
  public GetCardStatusUseCase get() {
    return newInstance(apiRequestManagerProvider.get(), storeSecuredDataSourceProvider.get(), cardStatusRemoteRepositoryProvider.get(), featureFlagsRepositoryProvider.get());
  }

  public static GetCardStatusUseCase_Factory create(Provider<com.webank.data.core.ApiRequestManager> apiRequestManagerProvider, Provider<com.webank.data.core.store.StoreSecuredDataSource> storeSecuredDataSourceProvider, Provider<com.webank.data.card.cardstatus.CardStatusRemoteRepository> cardStatusRemoteRepositoryProvider, Provider<com.webank.domain.remoteconfig.featureflags.FeatureFlagsRepository> featureFlagsRepositoryProvider) {
    return new GetCardStatusUseCase_Factory(apiRequestManagerProvider, storeSecuredDataSourceProvider, cardStatusRemoteRepositoryProvider, featureFlagsRepositoryProvider);
  }

  /**
   * Bypasses the providers so callers already holding instances can build the use case directly;
   * arguments are passed positionally in the same order get() resolves them.
   */
  public static GetCardStatusUseCase newInstance(com.webank.data.core.ApiRequestManager apiRequestManager, com.webank.data.core.store.StoreSecuredDataSource storeSecuredDataSource, com.webank.data.card.cardstatus.CardStatusRemoteRepository cardStatusRemoteRepository, com.webank.domain.remoteconfig.featureflags.FeatureFlagsRepository featureFlagsRepository) {
    return new GetCardStatusUseCase(apiRequestManager, storeSecuredDataSource, cardStatusRemoteRepository, featureFlagsRepository);
  }
}
