package com.welnolin.idcheckio.ips.permission

import com.welnolin.idcheckio.sdk.bean.OnboardingType
import com.welnolin.idcheckio.sdk.service.view.mvi.Action

/**
 * Sealed class defining specific action for the user identity proofing camera permission view.
 *
 */
sealed class IpsPermissionAction : Action{

    /**
     * Action sent after the view is created and the view model is requested.
     *
     * @property folderUid the folder beginning the onboarding.
     */
    data class Start(val folderUid: String, val onboardingType: OnboardingType) : IpsPermissionAction()

    /**
     * Action sent when a user granted or denied camera permission.
     *
     * @property accepted
     *  - `true` if camera permission has been granted.
     *  - `false` otherwise.
     */
    data class PermissionResults(val accepted: Boolean) : IpsPermissionAction()

    /**
     * Action sent when a user consumed the representing permission event.
     */
    object NotifyEventExecuted : IpsPermissionAction()

    /**
     * Action sent when the needed generic card views are displayed.
     */
    object NotifyCardDisplay: IpsPermissionAction()
}
