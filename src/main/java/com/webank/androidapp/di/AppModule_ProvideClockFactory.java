package com.webank.androidapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.threeten.bp.Clock;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideClockFactory implements Factory {
  @Override
  public final Object get() {
    // Asks for the system default-zone clock on every request; this factory caches nothing.
    return Clock.systemDefaultZone();
  }

  /**
   * Shared factory instance, created once by the JVM on first access.
   */
  public static final class InstanceHolder {
    static final AppModule_ProvideClockFactory INSTANCE = new AppModule_ProvideClockFactory();
  }
}
