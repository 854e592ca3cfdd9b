/*
 * get() returns the fully qualified name of AccountTimelineViewModel, the string key Hilt's
 * ViewModel component uses to find that class's factory; InstanceHolder makes one instance on
 * first initialization.
 */
package com.webank.ui.commun.timeline;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountTimelineViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.webank.ui.commun.timeline.AccountTimelineViewModel";
  }

  public static final class InstanceHolder {
    static {
      new AccountTimelineViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
