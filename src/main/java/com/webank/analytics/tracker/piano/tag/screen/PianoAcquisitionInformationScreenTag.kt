/*
 * Thirteen singleton screen tags for acquisition information steps. The class is sealed, so a when
 * over its cases can be exhaustive, and each case's tagName is the literal it passes to
 * PianoScreenTag.
 */
package com.webank.analytics.tracker.piano.tag.screen

sealed class PianoAcquisitionInformationScreenTag(val name: String) : PianoScreenTag(name) {

    /**
     * The getter reads name on each access, and being final, subclasses cannot replace it.
     */
    final override val tagName: String
        get() = name

    data object ProfessionSituation : PianoAcquisitionInformationScreenTag("CAProfessionalSituation")

    data object ProfessionSector : PianoAcquisitionInformationScreenTag("CASectorOfActivity")

    data object JobTitle : PianoAcquisitionInformationScreenTag("CAJobTitleEntry")

    data object Cover : PianoAcquisitionInformationScreenTag("CAAdditionalInformationCoverPage")

    data object Address : PianoAcquisitionInformationScreenTag("CAAddressCollection")

    data object AmericanCitizen : PianoAcquisitionInformationScreenTag("CAAmericanCitizen")

    data object Nationalities : PianoAcquisitionInformationScreenTag("CAAdditionalNationalities")

    data object FiscalResidences : PianoAcquisitionInformationScreenTag("CAFiscalResidences")

    /**
     * This is a separate case from FiscalResidences; the two values differ only in the singular
     * Residence and the City suffix.
     */
    data object FiscalResidencesCity : PianoAcquisitionInformationScreenTag("CAFiscalResidenceCity")

    data object AnnualIncome : PianoAcquisitionInformationScreenTag("CAAnnualIncome")

    data object Savings : PianoAcquisitionInformationScreenTag("CAFinancialAssets")

    data object RealEstateOwner : PianoAcquisitionInformationScreenTag("CARealEstateOwner")

    data object RealEstateValue : PianoAcquisitionInformationScreenTag("CARealEstateValue")

}
