/*
 * Member injector that keeps one AppLogger provider and reads it once per injectMembers call. It
 * writes the result straight into the activity's field, which therefore must be visible from this
 * package rather than private.
 */
package com.webank.ui.acquisition.screen.common;

import com.webank.core.AppLogger;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Typed to IdCheckActivity only; sets its appLogger from the provider.
 */
@DaggerGenerated
@QualifierMetadata
public final class IdCheckActivity_MembersInjector implements MembersInjector<IdCheckActivity> {
  private final Provider<AppLogger> appLoggerProvider;

  public IdCheckActivity_MembersInjector(Provider<AppLogger> appLoggerProvider) {
    this.appLoggerProvider = appLoggerProvider;
  }

  @Override
  public void injectMembers(IdCheckActivity instance) {
    instance.appLogger = appLoggerProvider.get();
  }
}
