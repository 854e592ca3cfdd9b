/*
 * Holds the two Hilt modules that OriginatingElement ties to HomeViewModel.
 */
package com.webank.androidapp;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * =============================================================================
 * 【Hilt】HomeViewModel 的模块
 * =============================================================================
 * 包含 HomeViewModel 的 BindsModule 与 KeyModule。
 * =============================================================================
 */
@OriginatingElement(
        topLevelClass = HomeViewModel.class
)
public final class HomeViewModel_HiltModules {
    /**
     * Installed in ViewModelComponent, so any binding declared here exists only inside
     * ViewModel-scoped graphs.
     */
    @dagger.Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {
    }

    /**
     * Installed in SingletonComponent, so its key binding is visible at application level, where
     * the ViewModel key set is gathered.
     */
    @dagger.Module
    @InstallIn({SingletonComponent.class})
    public static final class KeyModule {
    }
}
