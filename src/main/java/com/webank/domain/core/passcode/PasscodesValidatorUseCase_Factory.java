/*
 * Dagger factory for PasscodesValidatorUseCase, kept as one shared instance whose get builds a new
 * use case on each call.
 */
package com.webank.domain.core.passcode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PasscodesValidatorUseCase_Factory implements Factory<PasscodesValidatorUseCase> {
  @Override
  public PasscodesValidatorUseCase get() {
    return new PasscodesValidatorUseCase();
  }

  public static PasscodesValidatorUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The holder class is loaded only when create first reads INSTANCE, so the JVM builds the single
   * factory lazily and only once.
   */
  public static final class InstanceHolder {
    private static final PasscodesValidatorUseCase_Factory INSTANCE = new PasscodesValidatorUseCase_Factory();
  }
}
