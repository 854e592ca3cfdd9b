package com.webank.ui.commun.timeline;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory for SavingTimelineViewModel, holding no injected providers of its own.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SavingTimelineViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
