/*
 * Shows the camera-permission card during identity proofing and turns user and system events into
 * actions for its view model. Once the view exists it sends Start with the navigation arguments,
 * then redraws from each state it observes. When the state asks for the card, it fills and colours
 * the card, releases the postponed enter transition and reports the card as shown with
 * NotifyCardDisplay. Tapping the card button opens the system camera dialog, whose outcome comes
 * back as PermissionResults.
 */
package com.welnolin.idcheckio.ips.permission

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionInflater
import com.welnolin.idcheckio.ips.common.BaseFragment
import com.welnolin.idcheckio.ips.utils.IpsUtils
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.service.view.customview.Footer
import com.welnolin.idcheckio.sdk.service.view.setGenericCardItems
import com.welnolin.idcheckio.sdk.service.view.setGenericCardSvgColor
import com.welnolin.idcheckio.sdk.service.view.setGenericCardTextColors
import com.welnolin.idcheckio.sdk.utils.ImageUtils
import com.welnolin.idcheckio.sdk.utils.PermissionsUtils
import com.welnolin.idcheckio.sdk.utils.extension.packedDrawable
import com.welnolin.idcheckio.sdk.utils.extension.setColorToGradientBackground
import com.welnolin.idcheckio.sdk.utils.extension.setDrawableColor

/**
 * Fragment use to get user camera permission during identity proofing.
 *
 */
class IpsPermissionFragment : BaseFragment<IpsPermissionState, IpsPermissionAction, IpsPermissionViewModel>(IpsPermissionViewModel::class.java) {

    /**
     * Supplies folderUid and onboardingType for the Start action, and is read only after the view
     * is created.
     */
    private val args: IpsPermissionFragmentArgs by navArgs()

    /**
     * Requested permission code, used during callbacks.
     */
    private val permissionRequestCode = 1

    /**
     * PermissionsUtils.verifyPermissions computes the grant outcome from the request code, the
     * permissions and the results, and the outcome is forwarded as a boolean; this override calls
     * no super.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        dispatch(IpsPermissionAction.PermissionResults(PermissionsUtils.verifyPermissions(requestCode, permissions, grantResults)))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.idcheckio_sdk_fragment_permission, container, false)

        return view
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enterTransition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.slide_end)
        exitTransition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.slide_start)

        // The enter transition stays held until onChanged gets a state with cardNeedToDisplay set
        // and calls startPostponedEnterTransition, so the slide starts with the card already
        // filled.
        postponeEnterTransition()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dispatch(IpsPermissionAction.Start(args.folderUid, args.onboardingType))
    }

    override fun onChanged(state: IpsPermissionState) {
        // Any state that arrives while no view exists is skipped entirely, including its uiEvent.
        val root = view ?: return

        if(state.cardNeedToDisplay) {
            val imageResource = R.drawable.idcheckio_sdk_svg_authorize_camera
            setGenericCardItems(root, 
                lottieRawRes = imageResource,
                titleTextId = R.string.axt_camera_permission_title,
                contentTextId = R.string.axt_permission_content_android,
                buttonTextId = R.string.axt_continue,
                buttonImageId = R.drawable.idcheckio_sdk_icon_right_arrow,
                leftButtonTextId = null,
                onRightButtonClicked = { checkPermissions() },
                isButtonOnEndSide = true
            )

            setGenericCardSvgColor(requireView(), imageResource, state.primaryColor)

            startPostponedEnterTransition()

            // A null title or text colour falls back to the colour ImageUtils picks to contrast
            // with the foreground colour.
            val contrastColor = ImageUtils.getContrastColor(state.foregroundColor)
            setGenericCardTextColors(root, 
                state.titleColor ?: contrastColor,
                state.textColor ?: contrastColor
            )

            // Only the button inside the idcheckio_sdk_card_pvid container gets the primary-colour
            // gradient, with its text and icon set to the colour that contrasts with primary.
            root.findViewById<View>(R.id.idcheckio_sdk_card_pvid)
                .findViewById<Button>(R.id.idcheckio_sdk_btn_card)?.run {
                    setColorToGradientBackground(state.primaryColor)
                    val buttonContrastColor = ImageUtils.getContrastColor(state.primaryColor)
                    setTextColor(buttonContrastColor)
                    setDrawableColor(buttonContrastColor)
                }

            root.findViewById<Button>(R.id.idcheckio_sdk_btn_card)?.packedDrawable(2)

            // Sent after the card is drawn, once for each state that arrives with
            // cardNeedToDisplay set.
            dispatch(IpsPermissionAction.NotifyCardDisplay)
        }

        IpsUtils.changeLogoVisibility(requireView(), state.isLogoVisible)
        root.findViewById<Footer>(R.id.idcheckio_sdk_footer)?.setBackgroundColor(state.foregroundColor)
        root.setBackgroundColor(state.foregroundColor)

        // The block runs for every delivered state whose uiEvent is non-null, and nothing here
        // clears it afterwards.
        state.uiEvent?.let { method ->
            method(requireActivity())
        }
    }

    /**
     * Trigger permission dialog.
     */
    private fun checkPermissions() {
        val permissions = arrayOf(Manifest.permission.CAMERA)

        // The result arrives in onRequestPermissionsResult with this same request code.
        requestPermissions(permissions, permissionRequestCode)
    }
}
