/*
 * Two empty Dagger modules are tied to CguConsentViewModel by OriginatingElement; both BindsModule
 * and KeyModule install into ActivityRetainedComponent and declare no bindings here.
 */
package com.webank.ui.acquisition.screen.commercialconsent;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CguConsentViewModel.class
)
public final class CguConsentViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
