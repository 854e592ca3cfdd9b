/*
 * Lists the additional-information screens as singleton tags. Each constructor value overrides
 * trackingName and also goes to the SolraRenScreenTag constructor, so both hold the same string.
 */
package com.webank.analytics.tracker.solraren.screen

sealed class SolraRenAcquisitionInformationScreenTag(override val trackingName: String) :
    SolraRenScreenTag(trackingName) {
    data object Cover : SolraRenAcquisitionInformationScreenTag("CA-Additional_Information-Additional_Information_Cover")
    data object JobTitle : SolraRenAcquisitionInformationScreenTag("CA-Additional_Information-Job_Title")
    /**
     * Reported under the Real_Estate_Value name.
     */
    data object RealEstateOwner : SolraRenAcquisitionInformationScreenTag("CA-Additional_Information-Real_Estate_Value")
}
