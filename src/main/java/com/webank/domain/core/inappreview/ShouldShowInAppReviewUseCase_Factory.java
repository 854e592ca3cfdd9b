/*
 * Builds ShouldShowInAppReviewUseCase objects for Dagger from a StoreDataSource and a
 * FeatureFlagsRepository. The factory keeps one provider for each. get draws from the data source
 * provider first and the feature flags provider second, then passes both to newInstance in that
 * order, which is also the use case constructor's order.
 */
package com.webank.domain.core.inappreview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShouldShowInAppReviewUseCase_Factory implements Factory<ShouldShowInAppReviewUseCase> {
  private final Provider<com.webank.data.core.store.StoreDataSource> storeDataSourceProvider;

  /**
   * Provides the feature flags repository that the use case receives as its second constructor
   * argument.
   */
  private final Provider<com.webank.domain.remoteconfig.featureflags.FeatureFlagsRepository> featureFlagsRepositoryProvider;

  public ShouldShowInAppReviewUseCase_Factory(Provider<com.webank.data.core.store.StoreDataSource> storeDataSourceProvider, Provider<com.webank.domain.remoteconfig.featureflags.FeatureFlagsRepository> featureFlagsRepositoryProvider) {
    this.storeDataSourceProvider = storeDataSourceProvider;
    this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider;
  }

  @Override
  public ShouldShowInAppReviewUseCase get() {
    // Left-to-right evaluation means the store data source is fetched before the feature flags
    // repository, and both are fetched on every call.
    return newInstance(storeDataSourceProvider.get(), featureFlagsRepositoryProvider.get());
  }

  public static ShouldShowInAppReviewUseCase_Factory create(Provider<com.webank.data.core.store.StoreDataSource> storeDataSourceProvider, Provider<com.webank.domain.remoteconfig.featureflags.FeatureFlagsRepository> featureFlagsRepositoryProvider) {
    return new ShouldShowInAppReviewUseCase_Factory(storeDataSourceProvider, featureFlagsRepositoryProvider);
  }

  public static ShouldShowInAppReviewUseCase newInstance(com.webank.data.core.store.StoreDataSource storeDataSource, com.webank.domain.remoteconfig.featureflags.FeatureFlagsRepository featureFlagsRepository) {
    return new ShouldShowInAppReviewUseCase(storeDataSource, featureFlagsRepository);
  }
}
