/*
 * Turns the result of a permission request into either navigation to the ID presentation screen or
 * a one-shot UI event that reports missing permissions and closes the activity. The initial state
 * is built once from the theme colours and the customer logo setting. Start must be handled before
 * an accepted PermissionResults, because only Start sets the route arguments. The uiEvent is a
 * pending action that the view runs against its Activity, and NotifyEventExecuted resets it to
 * null so the same event does not run twice.
 */
package com.welnolin.idcheckio.ips.permission

import android.app.Activity
import android.content.Context
import com.welnolin.idcheckio.ips.common.BaseViewModel
import com.welnolin.idcheckio.ips.utils.IpsUtils
import com.welnolin.idcheckio.ips.utils.SdkConfig
import com.welnolin.idcheckio.sdk.bean.OnboardingType
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.interfaces.toErrorMsg
import com.welnolin.idcheckio.sdk.utils.getCompatColor
import javax.inject.Inject

/**
 * BUSINESS ERRORS (ACTIVITY SHOULD FINISH)
 * - IdcheckioError.MISSING_PERMISSIONS
 */
class IpsPermissionViewModel @Inject constructor(
        sdkConfig: SdkConfig,
        context: Context
) : BaseViewModel<IpsPermissionState, IpsPermissionAction>() {

    /**
     * Lateinit and assigned only by Start. Reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var folderUid: String
    private lateinit var onboardingType: OnboardingType

    init {
        // Title and text colours stay null when the theme leaves them unset. The state starts with
        // the card still to be shown and no pending event.
        init(
                IpsPermissionState(
                        primaryColor = context.getCompatColor(sdkConfig.dayNightTheme.primaryColor),
                        backgroundColor = context.getCompatColor(sdkConfig.dayNightTheme.backgroundColor),
                        foregroundColor = context.getCompatColor(sdkConfig.dayNightTheme.foregroundColor),
                        titleColor = sdkConfig.dayNightTheme.titleColor?.let { context.getCompatColor(it) },
                        textColor = sdkConfig.dayNightTheme.textColor?.let { context.getCompatColor(it) },
                        cardNeedToDisplay = true,
                        isLogoVisible = IpsUtils.shouldShowLogo(sdkConfig.customerConfiguration),
                        uiEvent = null
                )
        )
    }

    override fun handle(action: IpsPermissionAction, state: IpsPermissionState) {
        when (action) {
            is IpsPermissionAction.Start -> {
                folderUid = action.folderUid
                onboardingType = action.onboardingType
            }
            is IpsPermissionAction.PermissionResults -> when (action.accepted) {
                // Uses the values stored by Start, so it throws if Start has not been handled yet.
                true -> navigate(
                        IpsPermissionFragmentDirections.actionIpsPermissionFragmentToIdPresentationFragment(
                                folderUid,
                                onboardingType
                        )
                )
                // The error path cannot run here because it needs an Activity. It is stored as a
                // state event that raises IPS_KO with the MISSING_PERMISSIONS error message and
                // then finishes the given activity.
                false -> updateState {
                    copy(uiEvent = { activity ->
                        Idcheckio.msgHandler.raiseMsg(
                                EnumMsg.IPS_KO,
                                IdcheckioError.MISSING_PERMISSIONS.toErrorMsg()
                        )
                        activity.finish()
                    })
                }
            }
            is IpsPermissionAction.NotifyCardDisplay ->
                updateState { copy(cardNeedToDisplay = false) }
            is IpsPermissionAction.NotifyEventExecuted ->
                updateState { copy(uiEvent = null) }
        }
    }
}
