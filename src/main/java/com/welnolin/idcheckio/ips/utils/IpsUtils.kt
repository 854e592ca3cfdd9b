/*
 * Holds helpers that decide, from customer configuration, whether the footer logo shows, and that
 * apply that visibility to a view's footer.
 */
package com.welnolin.idcheckio.ips.utils

import android.view.View
import com.welnolin.idcheckio.gateway.model.response.CustomerConfiguration
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.utils.extension.setVisibility

internal object IpsUtils {

    /**
     * A null configuration or a null hideLogo yields true, so the logo shows by default.
     */
    internal fun shouldShowLogo(customerConfiguration: CustomerConfiguration?): Boolean =
        !(customerConfiguration?.hideLogo ?: false)

    /**
     * When visible is omitted, the footer is hidden.
     */
    internal fun changeLogoVisibility(view: View, visible: Boolean = false) =
        view.findViewById<View>(R.id.idcheckio_sdk_footer).setVisibility(
            visible, true
        )
}
