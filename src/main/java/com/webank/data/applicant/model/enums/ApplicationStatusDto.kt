/*
 * Lists the states an application can report. Gson reads and writes each state under the exact
 * string in its @SerializedName. Gson matches by that string, not by position, so reordering the
 * constants leaves the JSON unchanged. Editing one of the strings breaks the match for that state.
 */
package com.webank.data.applicant.model.enums

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class ApplicationStatusDto {
    @SerializedName("CREATED") CREATED,
    @SerializedName("IDENTIFICATION_PROCESS_COMPLETED") IDENTIFICATION_PROCESS_COMPLETED,
    @SerializedName("IDENTIFICATION_PROCESS_FAILED") IDENTIFICATION_PROCESS_FAILED,
    @SerializedName("ALL_USER_INFORMATION_COLLECTED") ALL_USER_INFORMATION_COLLECTED,
    @SerializedName("COMPLETED") COMPLETED,
    @SerializedName("SUBMITTED") SUBMITTED,
    @SerializedName("PENDING_REVIEW") PENDING_REVIEW,
    @SerializedName("PENDING_CUSTOMER_CREATION") PENDING_CUSTOMER_CREATION,
    @SerializedName("REJECTED") REJECTED,
    @SerializedName("PENDING_CONTRACT_SIGNATURE") PENDING_CONTRACT_SIGNATURE,
    @SerializedName("PENDING_TRANSFER") PENDING_TRANSFER,
    @SerializedName("PENDING_PROOF_OF_RESIDENCE") PENDING_PROOF_OF_RESIDENCE,
    @SerializedName("PENDING_IDENTIFICATION_RETRY") PENDING_IDENTIFICATION_RETRY,
    @SerializedName("AGREEMENT_CALL_REJECTED") AGREEMENT_CALL_REJECTED,
    @SerializedName("DOCUMENT_DETAILS_APPROVED") DOCUMENT_DETAILS_APPROVED,
    @SerializedName("DOCUMENT_DETAILS_REJECTED") DOCUMENT_DETAILS_REJECTED,
    /**
     * The HUB_ constants sit in the same flat list as the others, and the enum itself encodes no
     * order of transitions between states.
     */
    @SerializedName("HUB_ACCOUNT_CREATION") HUB_ACCOUNT_CREATION,
    @SerializedName("HUB_AWAITING_TRANSFER") HUB_AWAITING_TRANSFER,
    @SerializedName("HUB_LEGAL_REJECTED") HUB_LEGAL_REJECTED
}
