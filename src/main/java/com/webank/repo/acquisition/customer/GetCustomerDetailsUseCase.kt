/*
 * Loads the current user's personal details. It reads the user UUID from local storage, asks the
 * remote customer repository for that user's details, and maps the returned DTO into a domain
 * Customer with toCustomer.
 */
package com.webank.repo.acquisition.customer

import com.webank.core.model.Result
import com.webank.data.customer.CustomerRemoteRepository
import com.webank.data.customer.CustomerRepository
import com.webank.domain.core.BaseUseCase
import com.webank.domain.core.mapResult
import com.webank.domain.user.LocalUserRepository
import javax.inject.Inject

class GetCustomerDetailsUseCase @Inject constructor(
    private val localUserRepository: LocalUserRepository,
    customerRemoteRepository: CustomerRemoteRepository
) : BaseUseCase() {

    /**
     * The remote repository is used only through the CustomerRepository type.
     */
    private val customerRepository: CustomerRepository = customerRemoteRepository

    /**
     * If getUserUuid returns null, no remote call is made and a Failure carrying
     * userIdMissingError is returned instead.
     */
    suspend fun execute(): Result<Customer> =
        localUserRepository.getUserUuid()?.let { userId ->
            customerRepository.getPersonalDetails(userId).mapResult { customerDto ->
                customerDto.toCustomer()
            }
        } ?: Result.Failure(userIdMissingError)
}
