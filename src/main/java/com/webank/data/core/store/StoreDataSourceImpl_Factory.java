/*
 * Creates StoreDataSourceImpl from a provider of an AndroidX DataStore of Preferences. get()
 * resolves the DataStore and passes it to newInstance(), which calls the data source constructor;
 * the secured variant in this package takes SharedPreferences instead.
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
public final class StoreDataSourceImpl_Factory implements Factory<StoreDataSourceImpl> {
  private final Provider<androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>> dataStoreProvider;

  public StoreDataSourceImpl_Factory(Provider<androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public StoreDataSourceImpl get() {
    // A new data source per call; whether those instances share one DataStore depends on what the
    // provider returns.
    return newInstance(dataStoreProvider.get());
  }

  public static StoreDataSourceImpl_Factory create(Provider<androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>> dataStoreProvider) {
    return new StoreDataSourceImpl_Factory(dataStoreProvider);
  }

  public static StoreDataSourceImpl newInstance(androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences> dataStore) {
    return new StoreDataSourceImpl(dataStore);
  }
}
