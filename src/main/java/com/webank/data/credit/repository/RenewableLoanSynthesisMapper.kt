/*
 * Adapts loan synthesis conversion to a function type that can be passed where a mapper is
 * expected.
 */
package com.webank.data.credit.repository

import com.webank.data.credit.mapper.toLoanSynthesis
import com.webank.data.credit.model.LoanSynthesisDto
import com.webank.repo.credit.model.LoanSynthesis

/**
 * Mapper that converts [LoanSynthesisDto] into [LoanSynthesis]
 *
 */
object RenewableLoanSynthesisMapper : (LoanSynthesisDto) -> LoanSynthesis? {

    /**
     * Delegates entirely to toLoanSynthesis, whose null result passes straight through to the
     * caller.
     */
    override fun invoke(dto: LoanSynthesisDto): LoanSynthesis? = dto.toLoanSynthesis()
}
