/*
 * Hands out NoticeViewModel's fully qualified class name as a String through a Dagger Factory.
 */
package com.webank.ui.savings.creation.notice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoticeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Must match the class's package and name exactly; moving or renaming NoticeViewModel without
    // editing this literal puts the two out of step.
    return "com.webank.ui.savings.creation.notice.NoticeViewModel";
  }

  public static final class InstanceHolder {
    static {
      new NoticeViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
