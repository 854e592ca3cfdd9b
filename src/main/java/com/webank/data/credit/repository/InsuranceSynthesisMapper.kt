/*
 * Turns an insurance synthesis DTO into the InsuranceSynthesis model. It first derives an
 * InsuranceType from the coverage string and the presence of renewal and termination dates. It
 * then passes that type, together with the copied, rounded and reformatted fields, to the
 * constructor.
 */
package com.webank.data.credit.repository

import com.webank.repo.credit.model.ContractNumber
import com.webank.data.credit.model.InsuranceSynthesisDto
import com.webank.repo.credit.model.InsuranceSynthesis
import com.webank.repo.credit.model.InsuranceType
import com.webank.utils.DateUtils
import com.webank.utils.extensions.parseLocalDate
import kotlin.math.roundToInt

internal object InsuranceSynthesisMapper : (InsuranceSynthesisDto) -> InsuranceSynthesis {

    override fun invoke(dto: InsuranceSynthesisDto): InsuranceSynthesis {
        // Coverage is matched as an exact, case-sensitive string, so "active" in lower case, or a
        // null coverage, falls to the final branch.
        val insuranceType = when (dto.coverage) {
            "ACTIVE" -> {
                // A null renewal date and an empty one are treated alike. For example, coverage
                // "ACTIVE" with any non-empty renewal date gives ACTIVE_WITH_COMMITMENT.
                if (dto.contractRenewedDate.isNullOrEmpty()) {
                    InsuranceType.ACTIVE_WITHOUT_COMMITMENT
                } else {
                    InsuranceType.ACTIVE_WITH_COMMITMENT
                }
            }
            "IN_PROGRESS" -> {
                when {
                    // The termination test runs first, so IN_PROGRESS with both a termination date
                    // and a renewal date gives IN_PROGRESS_TERMINATED. It only checks for null, so
                    // an empty termination string also lands here.
                    dto.contractTerminationDate != null -> InsuranceType.IN_PROGRESS_TERMINATED
                    dto.contractRenewedDate.isNullOrEmpty() -> InsuranceType.IN_PROGRESS_WITHOUT_COMMITMENT
                    else -> InsuranceType.IN_PROGRESS_WITH_COMMITMENT
                }
            }
            "SUSPENDED" -> {
                if (dto.contractRenewedDate.isNullOrEmpty()) {
                    InsuranceType.SUSPENDED_WITHOUT_COMMITMENT
                } else {
                    InsuranceType.SUSPENDED_WITH_COMMITMENT
                }
            }
            // Any other coverage value is treated as a terminated contract
            else -> InsuranceType.TERMINATED_CONTRACT
        }

        // `option` keeps only the first element of the DTO list, or null when the list is null or
        // empty. Amounts are rounded with roundToInt, so 12.5 becomes 13. Each date is parsed with
        // parseLocalDate and reformatted with DateUtils.formatter, and a null date stays null.
        return InsuranceSynthesis(
            contractNumber = ContractNumber(dto.contractNumber),
            code = dto.code,
            formula = dto.formula,
            option = dto.option?.firstOrNull(),
            coverage = dto.coverage,
            startEffectiveDate = dto.startEffectiveDate?.let { DateUtils.format(DateUtils.formatter, it.parseLocalDate()) },
            currency = dto.currency,
            regularPaymentAmount = dto.regularPaymentAmount.roundToInt(),
            annualContribution = dto.annualCotisation.roundToInt(),
            regularPaymentFrequency = dto.regularPaymentFrequency,
            nextDebitDate = dto.nextDebitDate?.let { DateUtils.format(DateUtils.formatter, it.parseLocalDate()) },
            contractTerminationDate = dto.contractTerminationDate?.let { DateUtils.format(DateUtils.formatter, it.parseLocalDate()) },
            contractRenewedDate = dto.contractRenewedDate?.let { DateUtils.format(DateUtils.formatter, it.parseLocalDate()) },
            insuranceType = insuranceType,
        )
    }
}
