/*
 * Supplies AppConfig for Dagger: get() delegates to the static provideAppConfig(), which wraps a
 * newly constructed DidomiConfig in a new AppConfig, so every call yields a distinct pair of
 * objects. InstanceHolder holds the one shared factory.
 */
package com.webank.androidapp.di;

import com.webank.utils.AppConfig;
import com.webank.utils.DidomiConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideAppConfigFactory implements Factory {
  @Override
  public final Object get() {
    return provideAppConfig();
  }

  public static AppConfig provideAppConfig() {
    DidomiConfig config = new DidomiConfig();
    return new AppConfig(config);
  }

  public static final class InstanceHolder {
    static final AppModule_ProvideAppConfigFactory INSTANCE = new AppModule_ProvideAppConfigFactory();
  }
}
