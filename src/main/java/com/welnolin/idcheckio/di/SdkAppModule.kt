/*
 * Supplies the SDK's core bindings from the Application it is constructed with. The Application
 * serves as the Context, and the file reader, the file utilities and the device-capabilities
 * builder are built from that Context. The remaining providers build their default implementations
 * with no arguments. All are @Singleton, so one instance of each is shared per component.
 */
package com.welnolin.idcheckio.di

import android.app.Application
import android.content.Context
import com.welnolin.idcheckio.ips.utils.SdkConfig
import com.welnolin.idcheckio.sdk.manager.steps.IStepFactory
import com.welnolin.idcheckio.sdk.manager.steps.StepFactory
import com.welnolin.idcheckio.sdk.module.camera.CameraInterceptor
import com.welnolin.idcheckio.sdk.module.camera.FocusNotIgnored
import com.welnolin.idcheckio.sdk.module.camera.ICameraInterceptor
import com.welnolin.idcheckio.sdk.module.camera.IFocusIgnore
import com.welnolin.idcheckio.sdk.module.nfc.EmrtdSetup
import com.welnolin.idcheckio.sdk.module.nfc.IEmrtdSetup
import com.welnolin.idcheckio.sdk.module.ui.viewsizeinterceptor.IViewSizeInterceptor
import com.welnolin.idcheckio.sdk.module.ui.viewsizeinterceptor.ViewSizeInterceptor
import com.welnolin.idcheckio.sdk.utils.DeviceCapabilitiesBuilder
import com.welnolin.idcheckio.sdk.utils.FileReader
import com.welnolin.idcheckio.sdk.utils.FileUtils
import com.welnolin.idcheckio.sdk.utils.IDeviceCapabilitiesBuilder
import com.welnolin.idcheckio.sdk.utils.IFileReader
import com.welnolin.idcheckio.sdk.utils.IFileUtils
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Module for SDK dagger
 */
@Module
open class SdkAppModule(private val app: Application) {
    /**
     * Binds Context to the Application instance, never an Activity, so singletons that keep it
     * hold no Activity alive.
     */
    @Singleton
    @Provides
    fun provideContext(): Context = app

    @Singleton
    @Provides
    fun provideFileReader(context: Context): IFileReader = FileReader(context)

    @Singleton
    @Provides
    fun provideFileUtils(context: Context): IFileUtils = FileUtils(context)

    /**
     * The open providers can be overridden when a subclass instance of this module is used, which
     * swaps in other implementations; provideContext, provideFileReader and provideFileUtils
     * cannot be overridden.
     */
    @Singleton
    @Provides
    open fun provideDeviceCapabilitiesBuilder(context: Context): IDeviceCapabilitiesBuilder =
        DeviceCapabilitiesBuilder(context)

    @Singleton
    @Provides
    open fun provideStepFactory(): IStepFactory = StepFactory()

    @Singleton
    @Provides
    open fun provideCameraInterceptor(): ICameraInterceptor = CameraInterceptor()

    @Singleton
    @Provides
    open fun provideFocusIgnore(): IFocusIgnore = FocusNotIgnored()

    @Singleton
    @Provides
    open fun provideSdkConfig(): SdkConfig = SdkConfig()

    @Singleton
    @Provides
    open fun provideViewSizeInterceptor(): IViewSizeInterceptor = ViewSizeInterceptor()

    @Singleton
    @Provides
    open fun provideEmrtdSetup(): IEmrtdSetup = EmrtdSetup()

}
