/*
 * Declares members-injection entry points: each inject call fills the @Inject fields and methods
 * of the object passed in, covering fragments, an activity, managers, modules and services. A
 * caller has to invoke the matching inject before it reads any of those fields.
 */
package com.welnolin.idcheckio.di

import com.welnolin.idcheckio.gateway.repository.RepositoryManager
import com.welnolin.idcheckio.ips.capture.CaptureFragment
import com.welnolin.idcheckio.ips.common.FragmentWithDi
import com.welnolin.idcheckio.ips.common.IpsActivityInternal
import com.welnolin.idcheckio.ips.presentation.id.IdPresentationFragment
import com.welnolin.idcheckio.sdk.component.EmrtdInterceptorHolder
import com.welnolin.idcheckio.sdk.manager.CisManager
import com.welnolin.idcheckio.sdk.manager.SdkManager
import com.welnolin.idcheckio.sdk.manager.Sequencer
import com.welnolin.idcheckio.sdk.manager.UploadManager
import com.welnolin.idcheckio.sdk.manager.ips.IpsManager
import com.welnolin.idcheckio.sdk.module.camera.CameraModule
import com.welnolin.idcheckio.sdk.module.ui.UIModule
import com.welnolin.idcheckio.sdk.service.activation.ActivationService
import com.welnolin.idcheckio.sdk.service.nfc.NfcService
import dagger.Component
import javax.inject.Singleton

/**
 * Dagger component for the sdk injection
 */
@Singleton
@Component()
interface SdkAppComponent {
    fun inject(target: FragmentWithDi)
    fun inject(target: IdPresentationFragment)
    fun inject(target: IpsActivityInternal)
    fun inject(target: CaptureFragment)
    fun inject(target: EmrtdInterceptorHolder)
    fun inject(target: CisManager)
    fun inject(sdkManager: SdkManager)
    fun inject(target: Sequencer)
    fun inject(target: UploadManager)
    fun inject(target: IpsManager)
    fun inject(target: RepositoryManager)
    fun inject(target: CameraModule)
    fun inject(target: UIModule)
    fun inject(target: ActivationService)
    fun inject(target: NfcService)
}
