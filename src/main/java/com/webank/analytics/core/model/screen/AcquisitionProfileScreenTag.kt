/*
 * Declares each profile settings screen as a data object, typed both as
 * AcquisitionProfileScreenTag and as ScreenTag.
 */
package com.webank.analytics.core.model.screen

/** The profile settings screens; sealed, so a when over them can be exhaustive. */
sealed interface AcquisitionProfileScreenTag : ScreenTag {
    /**
     * Adding a screen here makes each exhaustive when over this interface fail to compile until it
     * handles the new object.
     */
    data object ProfileEditEmail : AcquisitionProfileScreenTag
    data object ProfileEditEmailSuccess : AcquisitionProfileScreenTag
    data object ProfileEditPhone : AcquisitionProfileScreenTag
    data object ProfileEditPhoneSuccess : AcquisitionProfileScreenTag
    data object ProfileFiscalInformation : AcquisitionProfileScreenTag
    data object ProfileIdentityInfo : AcquisitionProfileScreenTag
    data object ProfilePersonalInfo : AcquisitionProfileScreenTag
    data object ProfileSetting : AcquisitionProfileScreenTag
    data object ProfileViewDocuments : AcquisitionProfileScreenTag
}
