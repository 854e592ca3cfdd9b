/*
 * Runs one online capture step of the identity SDK and hands its outcome to a subclass. Subclasses
 * supply the document type, online config and online context. onCreateView injects dependencies
 * and inflates a container layout. onViewCreated then builds the SDK view from the parameters for
 * that document type, adds it as a child fragment and starts the online flow. The fragment
 * registers itself as the SDK listener, so results arrive in onIdcheckioInteraction, which either
 * forwards them to goTo or ends the flow with the error.
 */
package com.welnolin.idcheckio.ips.capture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.welnolin.idcheckio.ips.utils.ErrorUtils
import com.welnolin.idcheckio.ips.utils.SdkConfig
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.OnlineConfig
import com.welnolin.idcheckio.sdk.bean.OnlineContext
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteraction
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteractionInterface
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult

import javax.inject.Inject

/**
 * Common part of capture fragments.
 *
 */
abstract class CaptureFragment : Fragment(), IdcheckioInteractionInterface {

    @Inject
    lateinit var sdkConfig: SdkConfig

    abstract val docType: DocumentType

    abstract val onlineConfig: OnlineConfig

    abstract val onlineContext: OnlineContext

    /**
     * Called with the final SDK result; each subclass decides whether to navigate onward or close
     * the flow.
     */
    abstract fun goTo(idcheckioResult: IdcheckioResult)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection must run here because onViewCreated reads sdkConfig, and the lateinit property
        // would throw if it were still unset.
        Idcheckio.sdkAppComponent.inject(this)

        return inflater.inflate(R.layout.fragment_capture, container, false)
    }

    override fun onIdcheckioInteraction(interaction: IdcheckioInteraction, data: Any?) {
        when (interaction) {
            // Get final result from SDK
            IdcheckioInteraction.RESULT -> {
                goTo(data as IdcheckioResult)
            }
            // An error occurred
            IdcheckioInteraction.ERROR -> ErrorUtils.finishIpsWithError(data as ErrorMsg,requireContext())
            else -> { /* /!\ EMPTY onIdcheckioInteraction /!\ */
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts from the parameters registered for docType and replaces the online config and
        // listener. The abstract properties are read at this point, so subclass getters build
        // fresh values on each call.
        val builder = with(sdkConfig.getParameterForDocType(docType)) {
            onlineConfig(this@CaptureFragment.onlineConfig)
                .listener(this@CaptureFragment)
        }

        val idcheckioView = builder.build()
        val fragmentManager = childFragmentManager
        fragmentManager.beginTransaction().apply {
            // Add capture fragment
            add(R.id.idcheckio_sdk_fl_capture, idcheckioView)
            commit()
        }

        // Start capture
        idcheckioView.startOnlineIps(onlineContext, sdkConfig.customerConfiguration.onboardingType)
    }
}
