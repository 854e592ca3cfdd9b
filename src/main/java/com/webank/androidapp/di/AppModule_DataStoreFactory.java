/*
 * Exposes the preferences DataStore for Dagger. The static dataStore(context) forwards the given
 * context to the AppModule singleton and returns whatever it produces. get() is the required
 * Factory override, tagged with argument-free scope and qualifier metadata.
 */
package com.webank.androidapp.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_DataStoreFactory implements Factory {
  // Resolves the preferences DataStore delegated on the given context.
  public static DataStore<Preferences> dataStore(Context context) {
    return AppModule.INSTANCE.dataStore(context);
  }

  @Override
  public final Object get() {
    throw null;
  }
}
