/*
 * Tags the registration screens with fixed tracking names that are passed up to SolraRenScreenTag.
 */
package com.webank.analytics.tracker.solraren.screen

sealed class SolraRenAcquisitionRegistrationScreenTag(override val trackingName: String) :
    SolraRenScreenTag(trackingName) {
    /**
     * This name is sent exactly as written, including the space before Cover, so any matching on
     * it must keep that space.
     */
    data object RegistrationCover : SolraRenAcquisitionRegistrationScreenTag("CA-Inscription-Registration Cover")
    data object CustomerServiceProspect : SolraRenAcquisitionRegistrationScreenTag("CA-Inscription-Live_chat_access")
}
