/*
 * Changes the customer's email through the remote repository's SCA-data patch, using the locally
 * stored user UUID. The customer DTO it returns is mapped into a domain Customer.
 */
package com.webank.repo.acquisition.customer

import com.webank.core.model.Result
import com.webank.data.customer.CustomerRemoteRepository
import com.webank.data.customer.CustomerRepository
import com.webank.data.customer.PatchSCARequestDto
import com.webank.domain.core.BaseUseCase
import com.webank.domain.core.mapResult
import com.webank.domain.user.LocalUserRepository
import javax.inject.Inject

class PatchCustomerEmailUseCase @Inject constructor(
    private val localUserRepository: LocalUserRepository,
    customerRemoteRepository: CustomerRemoteRepository
) : BaseUseCase() {

    /**
     * The remote repository is used only through the CustomerRepository type.
     */
    private val customerRepository: CustomerRepository = customerRemoteRepository

    /**
     * The login is forwarded unchanged and the email is sent inside a PatchSCARequestDto. If no
     * UUID is stored, no request is sent and a Failure with userIdMissingError is returned.
     */
    suspend fun execute(login: String, email: String): Result<Customer> =
        localUserRepository.getUserUuid()?.let { userId ->
            customerRepository.patchSCAData(login, userId, PatchSCARequestDto(email))
                .mapResult { customerDto ->
                    customerDto.toCustomer()
                }
        } ?: Result.Failure(userIdMissingError)
}
