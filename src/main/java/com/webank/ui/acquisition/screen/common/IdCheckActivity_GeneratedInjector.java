/*
 * Hilt entry point installed in ActivityComponent. Hilt_IdCheckActivity casts its component to
 * this interface and calls inject on itself.
 */
package com.webank.ui.acquisition.screen.common;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = IdCheckActivity.class)
@GeneratedEntryPoint
public interface IdCheckActivity_GeneratedInjector {
  void inject(IdCheckActivity idCheckActivity);
}
