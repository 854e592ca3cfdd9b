/*
 * Yields the fully qualified class name of DataReviewViewModel as a String key for looking the
 * view model up. One stateless instance, held in InstanceHolder, serves every caller.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // The key has to be spelled exactly like the view model's package and name; if they drift
    // apart, the lookup by this key no longer lines up.
    return "com.webank.ui.acquisition.screen.onboarding.datareview.DataReviewViewModel";
  }

  /**
   * INSTANCE is built on first use of this nested class, lazily and only once.
   */
  public static final class InstanceHolder {
    static final DataReviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DataReviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
