/*
 * Converts a data-layer customer DTO into the domain Customer. It joins the contact address into
 * one string, gathers the nationalities into a list, and copies the tax residences into domain
 * TaxResidenceCountry values.
 */
package com.webank.repo.acquisition.customer

import com.webank.data.customer.CustomerDto

fun CustomerDto.toCustomer(): Customer {
    // A null additional-residence list becomes an empty set. The set drops a primary residence
    // that equals one already listed.
    val otherResidenceCountries: MutableSet<com.webank.data.customer.TaxResidenceCountry> =
        this.fiscalInfo.additionalTaxResidences.orEmpty().toMutableSet()
    this.fiscalInfo.taxResidenceCountry?.let { taxResidenceCountry ->
        otherResidenceCountries.add(taxResidenceCountry)
    }
    // The address is joined with ", " separators in street, post code, city order.
    return Customer(
        contact.email,
        contact.mobilePhone.number,
        contact.mobilePhone.countryCode,
        contact.address.streetAndNumber + ", " +
                contact.address.postCode + ", " + contact.address.city,
        personalInfo.title,
        personalInfo.firstNames,
        personalInfo.lastName,
        personalInfo.birthInfo.date,
        personalInfo.birthInfo.areaCode,
        personalInfo.birthInfo.city,
        personalInfo.birthInfo.countryCode,
        mutableListOf<String>().apply {
            // The primary nationality always comes first. A null otherNationalities adds nothing,
            // and null entries inside it are skipped.
            add(personalInfo.nationality)
            personalInfo.otherNationalities?.let { addAll(it.filterNotNull()) }
        },
        personalInfo.usPerson,
        otherResidenceCountries.map {
            // toMutableSet keeps insertion order, so the additional residences come first and a
            // newly added primary residence comes last.
            TaxResidenceCountry(
                it.cityName,
                it.countryCode,
                it.taxNumber
            )
        }
    )
}
