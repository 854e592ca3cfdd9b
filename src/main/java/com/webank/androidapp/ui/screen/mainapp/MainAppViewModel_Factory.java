/*
 * Dagger Factory type for MainAppViewModel, exposing a single get() method through which the
 * dependency graph requests view model instances.
 */
package com.webank.androidapp.ui.screen.mainapp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainAppViewModel_Factory implements Factory<MainAppViewModel> {
  @Override
  public MainAppViewModel get() {
    throw null;
  }
}
