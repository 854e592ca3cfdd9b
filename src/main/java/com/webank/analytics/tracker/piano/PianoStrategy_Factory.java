/*
 * Dagger factory for PianoStrategy, marked Dagger-generated with qualifier and scope metadata; its
 * get method is typed to return PianoStrategy.
 */
package com.webank.analytics.tracker.piano;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PianoStrategy_Factory implements Factory<PianoStrategy> {
  @Override
  public final PianoStrategy get() {
    throw null;
  }
}
