/*
 * Classifies a partly typed phone number as still in progress, valid or invalid for a region, and
 * formats numbers to E.164, both through a lazily created libphonenumber PhoneNumberUtil.
 * validatePhoneNumber first rejects non-digit input cheaply, then uses the region's example number
 * to decide when enough digits are present before parsing. Parse and other failures are logged
 * with the country and number and then rethrown to the caller.
 */
package com.webank.repo.acquisition.utils

import android.content.Context
import com.webank.core.AppLogger
import dagger.hilt.android.qualifiers.ApplicationContext
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import javax.inject.Inject

class PhoneUtilsImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val appLogger: AppLogger,
) : PhoneUtils {

    /**
     * Built from the application context only when a validation or format call first needs it.
     */
    private val phoneNumberUtil: PhoneNumberUtil by lazy {
        PhoneNumberUtil.createInstance(context)
    }

    @Throws(NumberParseException::class)
    override fun validatePhoneNumber(phoneNumber: String, countryCode: String): PhoneValidationStatus {
        try {
            // Empty input means nothing has been typed yet, so it counts as in progress rather
            // than invalid.
            if (phoneNumber.isEmpty()) {
                return PhoneValidationStatus.VALIDATION_IN_PROGRESS
            }
            // Any character other than an ASCII digit, such as a plus sign, space or dash, makes
            // the whole input INVALID before any parsing.
            if (!phoneNumber.matches("\\d*".toRegex())) {
                return PhoneValidationStatus.INVALID
            }
        } catch (e: NumberParseException) {
            appLogger.logWarningWithArgs("It's not possible to parse the phone number: Country: $countryCode - Phone Number: $phoneNumber", emptyArray(), e)
            throw e
        } catch (e: Exception) {
            appLogger.logWarningWithArgs("It's not possible to validate the phone number: Country: $countryCode - Phone Number: $phoneNumber", emptyArray(), e)
            throw e
        }
        try {
            val exampleNumber = phoneNumberUtil.getExampleNumber(countryCode)
            // The digit count of the example's national number sets the minimum length. If it has 9 digits, any 8-digit
            // input stays VALIDATION_IN_PROGRESS.
            val length = exampleNumber.nationalNumber.toString().length
            if (phoneNumber.length < length) {
                return PhoneValidationStatus.VALIDATION_IN_PROGRESS
            }
            // A leading zero at exactly the example length waits for one more digit; with a
            // 9-digit example, 012345678 stays in progress while 123456789 goes on to parsing.
            if (phoneNumber.startsWith("0")) {
                if (phoneNumber.length == length) {
                    return PhoneValidationStatus.VALIDATION_IN_PROGRESS
                }
            }
            // Reached only once the length threshold is met; a NumberParseException here is logged
            // and rethrown below.
            val numberProto = phoneNumberUtil.parse(phoneNumber, countryCode)

            // Validity is judged for the given region, so a number valid only in another region
            // comes back INVALID.
            return if (phoneNumberUtil.isValidNumberForRegion(numberProto, countryCode)) {
                PhoneValidationStatus.VALID
            } else {
                PhoneValidationStatus.INVALID
            }
        } catch (e: NumberParseException) {
            appLogger.logWarningWithArgs("It's not possible to parse the phone number: Country: $countryCode - Phone Number: $phoneNumber", emptyArray(), e)
            throw e
        } catch (e: Exception) {
            appLogger.logWarningWithArgs("It's not possible to validate the phone number: Country: $countryCode - Phone Number: $phoneNumber", emptyArray(), e)
            throw e
        }
    }

    /**
     * Does no digit or length checks, and parse failures propagate without logging; a national
     * number parsed for its region comes back with a plus sign and country calling code.
     */
    override fun formatToE164(phoneNumber: String, countryCode: String): String {
        val numberProto = phoneNumberUtil.parse(phoneNumber, countryCode)
        return phoneNumberUtil.format(
            numberProto,
            PhoneNumberUtil.PhoneNumberFormat.E164,
        )
    }
}
