/*
 * Groups two empty Hilt modules linked to SummaryViewModel through OriginatingElement, one per
 * component; neither declares a method, so they add no bindings.
 */
package com.webank.ui.payment.summary;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * The Hilt modules used to install this View Model for Hilt.
 */
@OriginatingElement(
    topLevelClass = SummaryViewModel.class
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SummaryViewModel_HiltModules {
  // ViewModelComponent is created per view model instance.
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  // ActivityRetainedComponent outlives configuration changes.
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
