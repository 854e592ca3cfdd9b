/*
 * Holds the injected phone number repository as a public property, with no methods.
 */
package com.webank.domain.core.user

import com.webank.data.phonenumber.PhoneNumberRepository
import javax.inject.Inject

class RetrieveUserPhoneNumberUseCase
@Inject
constructor(
    val repository: PhoneNumberRepository,
)
