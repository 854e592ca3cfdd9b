/*
 * Two events, one requesting the contract and one the tax report.
 */
package com.webank.ui.acquisition.screen.profile.documents

sealed class ProfileDocumentsScreenEvent {
    object GetContractEvent : ProfileDocumentsScreenEvent()
    object GetTaxReportEvent : ProfileDocumentsScreenEvent()
}
