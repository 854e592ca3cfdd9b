/*
 * Exposes the injected phone number repository publicly and declares no save logic itself.
 */
package com.webank.domain.core.user

import com.webank.data.phonenumber.PhoneNumberRepository
import javax.inject.Inject

class SaveUserPhoneNumberUseCase
@Inject
constructor(
    val repository: PhoneNumberRepository,
)
