/*
 * Dagger Factory that builds a fresh DefaultDispatcherProvider on each get() call, passing no
 * dependencies; InstanceHolder supplies one shared factory object.
 */
package com.webank.utils.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultDispatcherProvider_Factory implements Factory {
  @Override
  public final Object get() {
    return new DefaultDispatcherProvider();
  }

  /**
   * Created once by the JVM when this nested class is first loaded.
   */
  public static final class InstanceHolder {
    static final DefaultDispatcherProvider_Factory INSTANCE = new DefaultDispatcherProvider_Factory();
  }
}
