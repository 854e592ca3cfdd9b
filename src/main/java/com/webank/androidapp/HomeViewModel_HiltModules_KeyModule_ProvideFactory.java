/*
 * Factory that yields the fixed key string for HomeViewModel.
 */
package com.webank.androidapp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    // Hilt's ViewModel factory matches ViewModels by class name, so this literal must follow any
    // rename or package move of HomeViewModel.
    return "com.webank.androidapp.HomeViewModel";
  }

  public static final class InstanceHolder {
    static {
      new HomeViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
