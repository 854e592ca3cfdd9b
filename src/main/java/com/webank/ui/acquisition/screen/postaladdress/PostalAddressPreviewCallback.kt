/*
 * An Address callback that ignores its argument and does nothing.
 */
package com.webank.ui.acquisition.screen.postaladdress

import com.webank.repo.acquisition.applicant.model.Address

val PostalAddressPreviewCallback: (Address) -> Unit = { }
