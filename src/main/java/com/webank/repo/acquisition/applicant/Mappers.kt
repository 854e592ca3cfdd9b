/*
 * Translates applicant data between the API transfer objects and the repository's domain model, in
 * both directions. toApplicant walks a received ApplicantDto and builds the Applicant tree. Along
 * the way it parses date and time strings into local dates and offset date-times, and converts
 * enums by constant name. toPatchApplicantRequestDto goes the other way for a partial update: it
 * formats dates back into strings, converts enums by name and leaves out sections that hold no
 * data. The two functions share no state and can be called in any order.
 */
package com.webank.repo.acquisition.applicant

import com.webank.data.account.OfferTypeResponse
import com.webank.data.applicant.model.AddressDto
import com.webank.data.applicant.model.AddressInfoDto
import com.webank.data.applicant.model.ApplicantDto
import com.webank.data.applicant.model.FiscalResponsibilitiesDto
import com.webank.data.applicant.model.IdentityUpdateRequestDto
import com.webank.data.applicant.model.MobilePhoneNumberDto
import com.webank.data.applicant.model.NationalitiesDto
import com.webank.data.applicant.model.PatchApplicantRequestDto
import com.webank.data.applicant.model.ProfessionInformationDto
import com.webank.data.applicant.model.RevenueAndAssetsDto
import com.webank.data.applicant.model.TaxResidenceCountryDto
import com.webank.data.applicant.model.enums.ActivitySectorDto
import com.webank.data.applicant.model.enums.ApplicationProcessNameDto
import com.webank.data.applicant.model.enums.EmploymentStatusDto
import com.webank.data.applicant.model.enums.TitleTypeDto
import com.webank.domain.core.model.ApplicationStatus
import com.webank.domain.core.model.toApplicationStatus
import com.webank.domain.core.model.MobilePhoneNumber
import com.webank.domain.core.offer.OfferType
import com.webank.repo.acquisition.applicant.enums.ActivitySector
import com.webank.repo.acquisition.applicant.enums.EmploymentStatus
import com.webank.repo.acquisition.applicant.enums.IdDocumentType
import com.webank.repo.acquisition.applicant.enums.IdentificationChannel
import com.webank.repo.acquisition.applicant.enums.IdentificationStatus
import com.webank.repo.acquisition.applicant.enums.MaritalStatusType
import com.webank.repo.acquisition.applicant.enums.ScreeningStatus
import com.webank.repo.acquisition.applicant.enums.ScreeningType
import com.webank.repo.acquisition.applicant.enums.TitleType
import com.webank.repo.acquisition.applicant.enums.VigilanceLevel
import com.webank.repo.acquisition.applicant.model.Address
import com.webank.repo.acquisition.applicant.model.Applicant
import com.webank.repo.acquisition.applicant.model.FiscalResponsibilities
import com.webank.repo.acquisition.applicant.model.IdDocument
import com.webank.repo.acquisition.applicant.model.Identification
import com.webank.repo.acquisition.applicant.model.IdentificationResult
import com.webank.repo.acquisition.applicant.model.IdentityData
import com.webank.repo.acquisition.applicant.model.Nationalities
import com.webank.repo.acquisition.applicant.model.ProfessionInformation
import com.webank.repo.acquisition.applicant.model.RevenueAndAssets
import com.webank.repo.acquisition.applicant.model.Screening
import com.webank.repo.acquisition.applicant.model.TaxResidenceCountry
import com.webank.repo.acquisition.applicant.model.UpdateApplicantRequest
import com.webank.utils.extensions.parseLocalDate
import com.webank.utils.extensions.parseOffsetDateTime

import org.threeten.bp.format.DateTimeFormatter

/**
 * Nested sections that are null in the DTO stay null in the Applicant. Fields read without a null
 * check are treated as always present: creationTime, status, the identification start time, and
 * each screening's time, status and type. Every enum goes through valueOf on the DTO constant's
 * name. Each DTO constant therefore needs a domain constant with the same name, or valueOf throws
 * IllegalArgumentException.
 */
internal fun ApplicantDto.toApplicant(): Applicant =
  Applicant(
    id = id,
    creationTime = creationTime.parseOffsetDateTime(),
    emailAddress = emailAddress,
    status = status.toApplicationStatus(),
    submissionTime = submissionTime?.let { it.parseOffsetDateTime() },
    biometricsConsent = biometricsConsent,
    fiscalResponsibilities = fiscalResponsibilities?.let { fr ->
      FiscalResponsibilities(
        taxResidenceCountry = fr.taxResidenceCountry.let { tc ->
          TaxResidenceCountry(
            countryCode = tc.countryCode,
            taxNumber = tc.taxNumber,
            cityName = tc.cityName
          )
        },
        additionalTaxResidences = fr.additionalTaxResidences?.map {
          // Additional tax residences are copied in their original order. A null list stays null
          // and an empty list stays empty, so the two cases remain distinguishable.
          TaxResidenceCountry(
            countryCode = it.countryCode,
            taxNumber = it.taxNumber,
            cityName = it.cityName
          )
        }
      )
    },
    idDocument = idDocument?.let {
      // Both dates are optional and parsed one at a time, so a document with only an expiry date
      // keeps a null issue date.
      IdDocument(
        expirationDate = it.expirationDate?.let { ed -> ed.parseLocalDate() },
        idDocNumber = it.idDocNumber,
        issueCountryCode = it.issueCountryCode,
        issueDate = it.issueDate?.let { id -> id.parseLocalDate() },
        issuingAuthority = it.issuingAuthority,
        type = it.type?.let { t -> IdDocumentType.valueOf(t.name) }
      )
    },
    identification = identification?.let { ident ->
      Identification(
        identId = ident.identId,
        startTime = ident.startTime.parseOffsetDateTime(),
        lastUpdateTime = ident.lastUpdateTime?.let { it.parseOffsetDateTime() },
        result = ident.result?.let { result ->
          IdentificationResult(
            channel = IdentificationChannel.valueOf(result.channel.name),
            status = result.status?.let { IdentificationStatus.valueOf(it.name) },
            time = result.time?.let { it.parseOffsetDateTime() },
            resultUrl = result.resultUrl
          )
        }
      )
    },
    identityData = identityData?.let { idd ->
      IdentityData(
        address = idd.address?.let {
          // The residential address and the postal address below are built with the same
          // field-by-field copy. samePostalAddress is copied as received and is not checked
          // against the two addresses.
          Address(
            streetAndNumber = it.streetAndNumber,
            city = it.city,
            postCode = it.postCode,
            countryCode = it.countryCode,
            additionalAddress = it.additionalAddress
          )
        },
        birthAreaCode = idd.birthAreaCode,
        birthCity = idd.birthCity,
        birthCountry = idd.birthCountry,
        birthDate = idd.birthDate?.let { it.parseLocalDate() },
        birthName = idd.birthName,
        firstName = idd.firstName,
        lastName = idd.lastName,
        maritalStatus = idd.maritalStatus?.let { MaritalStatusType.valueOf(it.name) },
        title = idd.title?.let { TitleType.valueOf(it.name) },
        postalAddress = idd.postalAddress?.let {
          // The postal address is mapped on its own even when samePostalAddress is set, so
          // whatever the DTO holds is carried over unchanged.
          Address(
            streetAndNumber = it.streetAndNumber,
            city = it.city,
            postCode = it.postCode,
            countryCode = it.countryCode,
            additionalAddress = it.additionalAddress
          )
        },
        samePostalAddress = idd.samePostalAddress
      )
    },
    lastUpdateTime = lastUpdateTime?.let { it.parseOffsetDateTime() },
    levelOfVigilance = levelOfVigilance?.let { VigilanceLevel.valueOf(it.name) },
    mobilePhoneNumber = mobilePhoneNumber?.let {
      // Dialing code and country code are kept apart exactly as received, and the number is not
      // normalised.
      MobilePhoneNumber(
        countryCode = it.countryCode,
        number = it.number,
        countryDialingCode = it.countryDialingCode
      )
    },
    nationalities = nationalities?.let {
      // Null entries inside otherNationalities are dropped, so a list such as ["FR", null, "DE"]
      // becomes ["FR", "DE"]. A list made only of nulls becomes an empty list, not null.
      Nationalities(
        isUsCitizen = it.isUsCitizen,
        nationality = it.nationality,
        otherNationalities = it.otherNationalities?.filterNotNull()
      )
    },
    professionInformation = professionInformation?.let {
      // Each of the three fields is optional on its own, so a partly filled profession section is
      // kept with its missing values as null.
      ProfessionInformation(
        employmentStatus = it.employmentStatus?.let { s -> EmploymentStatus.valueOf(s.name) },
        activitySector = it.activitySector?.let { s -> ActivitySector.valueOf(s.name) },
        jobTitle = it.jobTitle
      )
    },
    revenueAndAssets = revenueAndAssets?.let {
      // Amounts and the ownership flag are copied without any check that realEstateAssets agrees
      // with isRealEstateOwner.
      RevenueAndAssets(
        annualNetRevenue = it.annualNetRevenue,
        financialAssets = it.financialAssets,
        isRealEstateOwner = it.isRealEstateOwner,
        realEstateAssets = it.realEstateAssets
      )
    },
    screenings = screenings?.map { s ->
      Screening(
        lastUpdateTime = s.lastUpdateTime.parseOffsetDateTime(),
        reasonOfRejection = s.reasonOfRejection,
        status = ScreeningStatus.valueOf(s.status.name),
        type = ScreeningType.valueOf(s.type.name)
      )
    },
    offerType = offerType?.let {
      // An explicit when is used here instead of valueOf. Because it is an expression, adding a
      // constant to OfferTypeResponse makes it non-exhaustive until a matching branch is written.
      when (it) {
        OfferTypeResponse.BASIC -> OfferType.BASIC
        OfferTypeResponse.BOOST -> OfferType.BOOST
      }
    },
    paymentReference = paymentReference
  )

/**
 * Builds a PATCH body in which a null section means the field is not sent. Nationalities and
 * profession information are also left out when every field inside them is empty. Enums map by
 * name into the Dto enums, so both sides need matching constant names.
 */
internal fun UpdateApplicantRequest.toPatchApplicantRequestDto(): PatchApplicantRequestDto =
  PatchApplicantRequestDto(
    applicationProcessName = applicationProcessName?.let { ApplicationProcessNameDto.valueOf(it.name) },
    biometricsConsent = biometricConsent,
    fiscalResponsibilities = fiscalResponsibilities?.let { fr ->
      FiscalResponsibilitiesDto(
        taxResidenceCountry = fr.taxResidenceCountry.let { tc ->
          TaxResidenceCountryDto(
            countryCode = tc.countryCode,
            taxNumber = tc.taxNumber,
            cityName = tc.cityName
          )
        },
        additionalTaxResidences = fr.additionalTaxResidences?.map {
          // The list keeps the order of the request, and a null list stays null so the server
          // receives no additional residences field.
          TaxResidenceCountryDto(
            countryCode = it.countryCode,
            taxNumber = it.taxNumber,
            cityName = it.cityName
          )
        }
      )
    },
    identityData = identityData?.let {
      // Only birth data, names and title are sent. The birth date is written as ISO_LOCAL_DATE, so
      // 7 March 1990 becomes "1990-03-07".
      IdentityUpdateRequestDto(
        birthAreaCode = it.birthAreaCode,
        birthCity = it.birthCity,
        birthCountry = it.birthCountry,
        birthDate = it.birthDate?.let { bd -> DateTimeFormatter.ISO_LOCAL_DATE.format(bd) },
        firstName = it.firstName,
        lastName = it.lastName,
        title = it.title?.let { t -> TitleTypeDto.valueOf(t.name) }
      )
    },
    mobilePhoneNumber = mobilePhoneNumber?.let {
      // The three phone fields are sent together whenever the request has a phone number, even if
      // some of them are null.
      MobilePhoneNumberDto(
        countryCode = it.countryCode,
        number = it.number,
        countryDialingCode = it.countryDialingCode
      )
    },
    // Nationalities without any filled field are not sent
    nationalities = nationalities?.takeUnless { n ->
      n.isUsCitizen == null && n.nationality == null && n.otherNationalities.isNullOrEmpty()
    }?.let {
      // otherNationalities is passed through as is. The takeUnless above treats an empty list like
      // null, so isUsCitizen = null, nationality = null and otherNationalities = [] sends nothing.
      NationalitiesDto(
        isUsCitizen = it.isUsCitizen,
        nationality = it.nationality,
        otherNationalities = it.otherNationalities
      )
    },
    preferredLanguage = preferredLanguage,
    professionInformation = professionInformation?.takeUnless { pi ->
      pi.employmentStatus == null && pi.activitySector == null && pi.jobTitle == null
    }?.let {
      // This is reached only if at least one field is set. For example, jobTitle "Engineer" with
      // the other two null is sent with both enums as null.
      ProfessionInformationDto(
        employmentStatus = it.employmentStatus?.let { s -> EmploymentStatusDto.valueOf(s.name) },
        activitySector = it.activitySector?.let { s -> ActivitySectorDto.valueOf(s.name) },
        jobTitle = it.jobTitle
      )
    },
    revenueAndAssets = revenueAndAssets?.let {
      // Unlike nationalities and profession, this section has no empty check. An object whose
      // fields are all null is still sent as an object of null fields.
      RevenueAndAssetsDto(
        annualNetRevenue = it.annualNetRevenue,
        financialAssets = it.financialAssets,
        isRealEstateOwner = it.isRealEstateOwner,
        realEstateAssets = it.realEstateAssets
      )
    },
    addressInfoDto = addressInfo?.let {
      // Only the residential address is sent, and isSamePostalAddress is always true whatever the
      // request holds.
      AddressInfoDto(
        residentialAddress = it.residentialAddress.let { ra ->
          AddressDto(
            streetAndNumber = ra.streetAndNumber,
            city = ra.city,
            postCode = ra.postCode,
            countryCode = ra.countryCode,
            additionalAddress = ra.additionalAddress
          )
        },
        isSamePostalAddress = true
      )
    }
  )
