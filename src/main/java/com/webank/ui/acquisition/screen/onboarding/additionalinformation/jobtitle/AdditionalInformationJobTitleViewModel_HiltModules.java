package com.webank.ui.acquisition.screen.onboarding.additionalinformation.jobtitle;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * This module is a Hilt @Module which includes the generated code to install the corresponding generated component
 * or subcomponent. This module is an implementation detail and not meant to be referenced by developers.
 */
@OriginatingElement(
    topLevelClass = AdditionalInformationJobTitleViewModel.class
)
public final class AdditionalInformationJobTitleViewModel_HiltModules {
  /**
   * Both modules install in ActivityRetainedComponent, so their bindings outlive configuration
   * changes of the hosting activity; each is empty for now, binding nothing.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
