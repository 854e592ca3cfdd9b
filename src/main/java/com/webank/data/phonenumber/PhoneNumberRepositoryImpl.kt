/*
 * Holds the current phone number in memory in one shared instance. Setting it replaces the old
 * value, and reading it returns null until the first set.
 */
package com.webank.data.phonenumber

import com.webank.utils.model.PhoneNumber

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PhoneNumberRepositoryImpl @Inject constructor(
) : PhoneNumberRepository {
    /**
     * Kept only in this field with nothing behind it, so it does not survive the end of the
     * process.
     */
    private var currentPhoneNumber: PhoneNumber? = null

    override fun getPhoneNumber(): PhoneNumber? {
        return currentPhoneNumber
    }

    override fun setPhoneNumber(phoneNumber: PhoneNumber) {
        currentPhoneNumber = phoneNumber
    }
}
