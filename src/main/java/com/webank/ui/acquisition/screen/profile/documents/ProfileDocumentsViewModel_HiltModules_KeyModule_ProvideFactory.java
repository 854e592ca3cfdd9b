/*
 * Factory whose get() returns the fully qualified class name of ProfileDocumentsViewModel as a
 * plain string. The string is the key the singleton-component KeyModule uses to name this view
 * model.
 */
package com.webank.ui.acquisition.screen.profile.documents;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ProfileDocumentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.webank.ui.acquisition.screen.profile.documents.ProfileDocumentsViewModel";
  }

  public static final class InstanceHolder {
    static {
      new ProfileDocumentsViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
