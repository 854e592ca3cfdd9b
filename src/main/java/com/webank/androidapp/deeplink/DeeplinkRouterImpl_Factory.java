/*
 * Dagger Factory marked @DaggerGenerated, carrying @ScopeMetadata and @QualifierMetadata with no
 * arguments; its single get() override is all it defines.
 */
package com.webank.androidapp.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeeplinkRouterImpl_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
