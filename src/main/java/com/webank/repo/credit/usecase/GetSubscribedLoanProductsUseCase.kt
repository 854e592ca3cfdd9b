/*
 * Declares an empty class with no constructor parameters, members or behavior.
 */
package com.webank.repo.credit.usecase

class GetSubscribedLoanProductsUseCase
