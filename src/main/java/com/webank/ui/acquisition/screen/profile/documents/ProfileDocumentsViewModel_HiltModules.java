/*
 * Holds the two Hilt modules linked to ProfileDocumentsViewModel via @OriginatingElement:
 * KeyModule goes into the singleton component and BindsModule into the view-model component, and
 * neither declares a binding.
 */
package com.webank.ui.acquisition.screen.profile.documents;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = ProfileDocumentsViewModel.class
)
public final class ProfileDocumentsViewModel_HiltModules {
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
