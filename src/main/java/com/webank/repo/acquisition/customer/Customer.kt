/*
 * Holds one customer's contact, birth, nationality and tax residence details as immutable values;
 * toCustomer builds it, and both customer use cases return it.
 */
package com.webank.repo.acquisition.customer

import androidx.annotation.Keep

@Keep
data class Customer(
    val email: String,
    val phoneNumber: String,
    val phoneCountryCode: String,
    val address: String,
    val title: String,
    val firstNames: String,
    val lastName: String,
    val birthDate: String,
    val birthDepartment: String,
    val birthCity: String,
    val birthCountry: String,
    val nationalities: List<String>,
    val usPerson: Boolean,
    val taxResidences: List<TaxResidenceCountry>
)
