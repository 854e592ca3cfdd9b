/*
 * Entry point installed in the activity component; Hilt_HomeActivity's context callback casts the
 * generated component to this type and calls inject.
 */
package com.webank.androidapp;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = HomeActivity.class)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface HomeActivity_GeneratedInjector {
  void inject();
}
