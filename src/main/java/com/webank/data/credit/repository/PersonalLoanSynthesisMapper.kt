/*
 * Exposes the toLoanSynthesis extension as a function object, so loan DTO conversion can be passed
 * wherever a mapper function is expected.
 */
package com.webank.data.credit.repository

import com.webank.data.credit.mapper.toLoanSynthesis
import com.webank.data.credit.model.LoanSynthesisDto
import com.webank.repo.credit.model.LoanSynthesis

internal object PersonalLoanSynthesisMapper : (LoanSynthesisDto) -> LoanSynthesis {
    override fun invoke(dto: LoanSynthesisDto) = dto.toLoanSynthesis()
}
