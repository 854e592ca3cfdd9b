/*
 * Builds StoreSecuredDataSourceImpl from an Android SharedPreferences provider. get() resolves the
 * preferences and passes them to newInstance(), which calls the data source constructor.
 */
package com.webank.data.core.store;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class StoreSecuredDataSourceImpl_Factory implements Factory<StoreSecuredDataSourceImpl> {
  private final Provider<android.content.SharedPreferences> sharedPreferencesProvider;

  public StoreSecuredDataSourceImpl_Factory(Provider<android.content.SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public StoreSecuredDataSourceImpl get() {
    // Preferences are read from the provider on each call, so every data source gets whatever
    // instance the provider returns at that moment.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static StoreSecuredDataSourceImpl_Factory create(Provider<android.content.SharedPreferences> sharedPreferencesProvider) {
    return new StoreSecuredDataSourceImpl_Factory(sharedPreferencesProvider);
  }

  public static StoreSecuredDataSourceImpl newInstance(android.content.SharedPreferences sharedPreferences) {
    return new StoreSecuredDataSourceImpl(sharedPreferences);
  }
}
