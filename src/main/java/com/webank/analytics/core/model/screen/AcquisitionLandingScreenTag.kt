/*
 * Two singleton ScreenTag subtypes; a when over this sealed interface covers both.
 */
package com.webank.analytics.core.model.screen

public sealed interface AcquisitionLandingScreenTag : ScreenTag {
    public data object Landing : AcquisitionLandingScreenTag
    public data object Login : AcquisitionLandingScreenTag
}
