/*
 * Dagger factory for PianoTracker, marked Dagger-generated with qualifier and scope metadata; its
 * get method is typed to return PianoTracker.
 */
package com.webank.analytics.tracker.piano;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PianoTracker_Factory implements Factory<PianoTracker> {
  @Override
  public final PianoTracker get() {
    throw null;
  }
}
