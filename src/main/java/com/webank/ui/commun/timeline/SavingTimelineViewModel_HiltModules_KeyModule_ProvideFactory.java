/*
 * get() yields the fully qualified SavingTimelineViewModel class name, which serves as the string
 * key Hilt's ViewModel component maps to that view model's factory; InstanceHolder creates one
 * instance when initialized.
 */
package com.webank.ui.commun.timeline;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SavingTimelineViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.webank.ui.commun.timeline.SavingTimelineViewModel";
  }

  public static final class InstanceHolder {
    static {
      new SavingTimelineViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
