/*
 * Lists thirteen singleton ScreenTag subtypes in a sealed interface, so adding one makes every
 * exhaustive when over AcquisitionInformationScreenTag fail to compile until it is handled.
 */
package com.webank.analytics.core.model.screen

public sealed interface AcquisitionInformationScreenTag : ScreenTag {
    /**
     * Cover here is a different object from AcquisitionNonBiometricScreenTag.Cover, so code that
     * imports both must qualify the name.
     */
    public data object Cover : AcquisitionInformationScreenTag
    public data object ProfessionSituation : AcquisitionInformationScreenTag
    public data object ProfessionSector : AcquisitionInformationScreenTag
    public data object JobTitle : AcquisitionInformationScreenTag
    public data object AnnualIncome : AcquisitionInformationScreenTag
    public data object RealEstateOwner : AcquisitionInformationScreenTag
    public data object RealEstateValue : AcquisitionInformationScreenTag
    public data object Savings : AcquisitionInformationScreenTag
    public data object Nationalities : AcquisitionInformationScreenTag
    public data object AmericanCitizen : AcquisitionInformationScreenTag
    public data object FiscalResidences : AcquisitionInformationScreenTag
    public data object FiscalResidencesCity : AcquisitionInformationScreenTag
    public data object Address : AcquisitionInformationScreenTag
}
