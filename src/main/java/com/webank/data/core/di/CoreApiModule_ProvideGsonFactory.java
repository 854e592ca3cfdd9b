/*
 * Supplies Gson to Dagger: each get() call builds a new Gson from a GsonBuilder with its default
 * settings, adding no type adapters or naming policies, and the factory keeps no providers.
 */
package com.webank.data.core.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class CoreApiModule_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return new GsonBuilder().create();
  }

  public static final class InstanceHolder {
    private static final CoreApiModule_ProvideGsonFactory INSTANCE = new CoreApiModule_ProvideGsonFactory();
  }
}
