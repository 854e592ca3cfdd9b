/*
 * Builds fixed sample beneficiaries for the payment screens. One base beneficiary is turned
 * through copyWithIdAndStatus into four validated and two pending entries, each with its own id
 * and status. The two lists are then grouped into a FilteredBeneficiaries. Ids run from 917130 to
 * 917135, and each id appears once across the two lists.
 */
package com.webank.ui.payment.beneficiary.mock

import com.webank.repo.payment.model.Beneficiary
import com.webank.repo.payment.model.BeneficiaryStatus
import com.webank.repo.payment.model.copyWithIdAndStatus
import com.webank.repo.payment.model.FilteredBeneficiaries

val sampleBeneficiary = Beneficiary(
    id = "917130",
    name = "Claire Martin",
    iban = "AT483200000012345864",
    label = "label",
    bic = "PSSTFRPPCNE",
    bankName = "Ca",
    status = BeneficiaryStatus.VALIDATED,
    isFromBforBank = false
)

/**
 * The first entry reuses id 917130, the same id as sampleBeneficiary itself.
 */
val validatedBeneficiaries = listOf(
    sampleBeneficiary.copyWithIdAndStatus(id = "917130", status = BeneficiaryStatus.VALIDATED),
    sampleBeneficiary.copyWithIdAndStatus(id = "917131", status = BeneficiaryStatus.VALIDATED),
    sampleBeneficiary.copyWithIdAndStatus(id = "917132", status = BeneficiaryStatus.VALIDATED),
    sampleBeneficiary.copyWithIdAndStatus(id = "917133", status = BeneficiaryStatus.VALIDATED)
)

val pendingBeneficiaries = listOf(
    sampleBeneficiary.copyWithIdAndStatus(id = "917134", status = BeneficiaryStatus.PENDING),
    sampleBeneficiary.copyWithIdAndStatus(id = "917135", status = BeneficiaryStatus.PENDING)
)

val filteredBeneficiaries = FilteredBeneficiaries(
    pending = pendingBeneficiaries,
    validated = validatedBeneficiaries
)
