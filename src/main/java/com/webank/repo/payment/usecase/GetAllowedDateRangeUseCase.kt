/*
 * Declares an injectable class with no constructor parameters or members.
 */
package com.webank.repo.payment.usecase

import javax.inject.Inject

class GetAllowedDateRangeUseCase @Inject constructor()
