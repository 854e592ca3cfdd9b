/*
 * Dagger factory for SCAConfig, which has no dependencies. get and newInstance each build a new
 * SCAConfig, and create returns a new factory.
 */
package com.webank.data.authentication.sca;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCAConfig_Factory implements Factory<SCAConfig> {
  @Override
  public SCAConfig get() {
    return newInstance();
  }

  public static SCAConfig_Factory create() {
    return new SCAConfig_Factory();
  }

  public static SCAConfig newInstance() {
    return new SCAConfig();
  }
}
