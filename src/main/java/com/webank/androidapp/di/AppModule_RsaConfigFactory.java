/*
 * Provides an SCAConfig built with its no-argument constructor: each get() call returns a fresh
 * object. InstanceHolder supplies the one shared factory, initialized the first time the holder is
 * accessed.
 */
package com.webank.androidapp.di;

import com.webank.data.authentication.sca.SCAConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_RsaConfigFactory implements Factory {
  @Override
  public final Object get() {
    return new SCAConfig();
  }

  public static final class InstanceHolder {
    static final AppModule_RsaConfigFactory INSTANCE = new AppModule_RsaConfigFactory();
  }
}
