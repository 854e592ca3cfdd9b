/*
 * Dagger Factory that builds a new AppLog with its no-argument constructor on each get() call,
 * plus a holder keeping one shared factory.
 */
package com.webank.androidapp.utils.log;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppLog_Factory implements Factory<AppLog> {
  @Override
  public AppLog get() {
    return new AppLog();
  }

  public static final class InstanceHolder {
    /**
     * Created once, when the holder class is first initialized by the JVM.
     */
    private static final AppLog_Factory INSTANCE = new AppLog_Factory();
  }
}
