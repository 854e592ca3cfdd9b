/*
 * Defines a closed set of savings event tags, each usable wherever an EventTag is expected; a
 * `when` over SavingsEventTag can be exhaustive without an else branch.
 */
package com.webank.analytics.core.model.event

sealed interface SavingsEventTag : EventTag {
    data object StartSavings : SavingsEventTag
    data object ConfirmationContinue : SavingsEventTag
    data object OpenLivret : SavingsEventTag
    data object DashboardSetting : SavingsEventTag
    /**
     * The only tag that carries data: two instances are equal only when their questionNumber
     * matches, and any Int is accepted, including zero or negatives.
     */
    data class CharacteristicQuestion(val questionNumber: Int) : SavingsEventTag
    data object StatementDetail : SavingsEventTag
    data object TaxExemption : SavingsEventTag
    data object TaxExemptionDownload : SavingsEventTag
    data object HomeClick : SavingsEventTag
    data object NoticeContinue : SavingsEventTag
    data object NoticeCheckbox : SavingsEventTag
    data object NoticeGtc : SavingsEventTag
    data object FirstDepositContinue : SavingsEventTag
    data object FirstDepositError : SavingsEventTag
    data object LivretDetailCopyIban : SavingsEventTag
    data object DiscoverLivret : SavingsEventTag
    data object DiscoverLivretA : SavingsEventTag
    data object DiscoverLdds : SavingsEventTag
}
