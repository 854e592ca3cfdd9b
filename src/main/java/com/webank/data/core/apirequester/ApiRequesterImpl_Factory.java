package com.webank.data.core.apirequester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory supplying ApiRequesterImpl; it keeps no fields or shared state.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ApiRequesterImpl_Factory implements Factory<ApiRequesterImpl> {
  @Override
  public ApiRequesterImpl get() {
    throw null;
  }
}
