/*
 * Shows the ID capture steps in a two-page ViewPager2 and colours it with a CardTheme built from
 * the injected SdkConfig's day/night theme. The adapter calls back into this fragment to switch
 * pages or to open the capture screen. onCreate injects sdkConfig first. onViewCreated then checks
 * that config before building anything: if it is missing or not ready, it reports a context-lost
 * error and finishes the activity. The folder UID and onboarding type come from the navigation
 * arguments.
 */
package com.welnolin.idcheckio.ips.presentation.id

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionInflater
import androidx.viewpager2.widget.ViewPager2
import com.welnolin.idcheckio.ips.utils.ErrorUtils
import com.welnolin.idcheckio.ips.utils.IpsUtils
import com.welnolin.idcheckio.ips.utils.SdkConfig
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.interfaces.toErrorMsg
import com.welnolin.idcheckio.sdk.service.view.customview.Footer
import com.welnolin.idcheckio.sdk.service.view.tutorial.CardTheme
import com.welnolin.idcheckio.sdk.utils.ResourcesUtilsKt
import javax.inject.Inject

/**
 * Used to present ID capture steps
 */
class IdPresentationFragment : Fragment(), IdAdapterCallback {

    /*Region Injector */
    @Inject
    internal lateinit var sdkConfig: SdkConfig
    /*End Region */

    /*Region Navigation */
    private val args: IdPresentationFragmentArgs by navArgs()
    /*End Region */

    /*Region IdAdapterCallback */
    override fun onButtonClicked() {
        // Passes the same folder UID on, so the capture screen works on the folder this fragment
        // was opened with.
        val direction = IdPresentationFragmentDirections.actionIdPresentationFragmentToIdCaptureFragment(
            args.folderUid
        )
        findNavController().navigate(direction)
    }

    /**
     * Toggles between the two pages with a smooth scroll. Position 0 goes to page 1 and position 1
     * goes back to page 0; any other position does nothing.
     */
    override fun onChangePageTriggered(position: Int) {
        when(position) {
            0 -> requireView().findViewById<ViewPager2>(R.id.idcheckio_sdk_view_pager_id).setCurrentItem(1, true)
            1 -> requireView().findViewById<ViewPager2>(R.id.idcheckio_sdk_view_pager_id).setCurrentItem(0, true)
        }
    }
    /*End Region */

    /*Region Fragment Lifecycle */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so sdkConfig is assigned before the later
        // lifecycle steps read it.
        Idcheckio.sdkAppComponent.inject(this)
        super.onCreate(savedInstanceState)
        enterTransition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.slide_end)
        postponeEnterTransition()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.idcheckio_sdk_id_presentation_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The isInitialized check comes first, so an injection that never set the field ends here
        // instead of throwing on access. The return skips the rest of the method, which reads
        // sdkConfig throughout.
        if (!::sdkConfig.isInitialized || !sdkConfig.checkInitialized()) {
            val error = IdcheckioError.CONTEXT_LOST
                .toErrorMsg("The context have been lost, sdk must be init again.")

            ErrorUtils.finishIpsWithError(error, requireContext())
            requireActivity().finish()
            return
        }

        // Turns the theme's colour resource ids into actual colour values. The title and text
        // colours are optional, so a null id stays null in the CardTheme instead of being
        // resolved.
        val cardTheme = sdkConfig.dayNightTheme.let {
            val foregroundColor = ResourcesUtilsKt.getCompatColor(requireContext(), it.foregroundColor)
            val backgroundColor = ResourcesUtilsKt.getCompatColor(requireContext(), it.backgroundColor)
            val primaryColor = ResourcesUtilsKt.getCompatColor(requireContext(), it.primaryColor)
            val titleColor = it.titleColor?.let { it1 -> ResourcesUtilsKt.getCompatColor(requireContext(), it1) }
            val textColor = it.textColor?.let { it1 -> ResourcesUtilsKt.getCompatColor(requireContext(), it1) }
            CardTheme(
                primaryColor = primaryColor,
                backgroundColor = backgroundColor,
                foregroundColor = foregroundColor,
                textColor = textColor,
                titleColor = titleColor
            )
        }

        IpsUtils.changeLogoVisibility(view, IpsUtils.shouldShowLogo(sdkConfig.customerConfiguration))

        // The footer and the root view both get the foreground colour. The safe call skips the
        // footer when the layout has none.
        requireView().findViewById<Footer>(R.id.idcheckio_sdk_footer)?.setBackgroundColor(cardTheme.foregroundColor)
        view.setBackgroundColor(cardTheme.foregroundColor)

        // The adapter receives this fragment as its callback, so its page button and page-change
        // events come back to onButtonClicked and onChangePageTriggered.
        requireView().findViewById<ViewPager2>(R.id.idcheckio_sdk_view_pager_id).adapter =
            IdAdapter(callback = this, fragment = this, cardTheme = cardTheme, onboardingType = args.onboardingType)

    }
    /*End Region */

}
