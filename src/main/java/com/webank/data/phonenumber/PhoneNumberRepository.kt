/*
 * Contract for reading and replacing one current phone number, which may be absent.
 */
package com.webank.data.phonenumber

import com.webank.utils.model.PhoneNumber

interface PhoneNumberRepository {
    fun getPhoneNumber(): PhoneNumber?

    fun setPhoneNumber(phoneNumber: PhoneNumber)
}
