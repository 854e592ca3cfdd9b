/*
 * Application injector entry point installed in the singleton component; Hilt_WeBankApp.onCreate
 * casts the generated component to this type and calls inject.
 */
package com.webank.androidapp;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = WeBankApp.class
)
@GeneratedEntryPoint
@InstallIn({SingletonComponent.class})
public interface WeBankApp_GeneratedInjector {
    void inject(WeBankApp application);
}
