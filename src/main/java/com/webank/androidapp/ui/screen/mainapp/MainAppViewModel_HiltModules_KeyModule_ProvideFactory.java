/*
 * Supplies a fixed string equal to MainAppViewModel's fully qualified class name through a Dagger
 * Factory, and keeps one shared instance of this factory in a nested holder class.
 */
package com.webank.androidapp.ui.screen.mainapp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainAppViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return "com.webank.androidapp.ui.screen.mainapp.MainAppViewModel";
  }

  public static final class InstanceHolder {
    /**
     * Created once, when the holder class is first initialized by the JVM.
     */
    private static final MainAppViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainAppViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
