/*
 * Defines the fixed choice lists the additional-information screens pick from: a yes/no pair, the
 * employment-status list and the activity-sector list. Each LocalizedOption pairs a numeric id, an
 * uppercase code string in value, and a string resource id for the text shown to the user. The
 * displayed wording therefore comes from resources, while value stays the same in every locale.
 * All of them are top-level vals, built once and shared by every reader. Within each list the ids
 * run from 0 upward in list order, so an option's id equals its index.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation

import com.bforbank.android.R
import com.webank.ui.acquisition.screen.common.LocalizedOption

/**
 * Yes and no are two separate values, not a list. Their ids 0 and 1 only tell them apart from each
 * other and overlap the ids in the two lists below, so an id alone does not say which set an
 * option came from.
 */
val yesOption = LocalizedOption(
    id = 0,
    value = "Yes",
    localizedValueResourceId = R.string.common_yes,
)
/**
 * Like yesOption, it takes its text from a common string resource rather than one specific to
 * these screens.
 */
val noOption = LocalizedOption(
    id = 1,
    value = "No",
    localizedValueResourceId = R.string.common_no,
)

/**
 * Nine professional situations, ids 0 through 8. Because ids equal positions,
 * employmentStatusOptions[id] finds an entry by its id, but only while entries are not inserted,
 * removed or reordered without renumbering. For example, putting a new entry before RETIREE would
 * leave RETIREE at index 7 with id 6.
 */
val employmentStatusOptions = listOf(
    LocalizedOption(
        id = 0,
        value = "FARMER",
        localizedValueResourceId = R.string.additional_information_professional_situation_farmer,
    ),
    LocalizedOption(
        id = 1,
        value = "CRAFTSMAN_MERCHANT_COMPANY_MANAGER",
        localizedValueResourceId = R.string.additional_information_professional_situation_craftsman_merchant_company_manager_freelancer,
    ),
    LocalizedOption(
        id = 2,
        value = "EXECUTIVE",
        localizedValueResourceId = R.string.additional_information_professional_situation_executive,
    ),
    LocalizedOption(
        id = 3,
        value = "INTERMEDIATE_PROFESSION",
        localizedValueResourceId = R.string.additional_information_professional_situation_intermediate_profession,
    ),
    LocalizedOption(
        id = 4,
        value = "EMPLOYEE",
        localizedValueResourceId = R.string.additional_information_professional_situation_employee_worker,
    ),
    LocalizedOption(
        id = 5,
        value = "WORKER",
        localizedValueResourceId = R.string.additional_information_professional_situation_worker,
    ),
    LocalizedOption(
        id = 6,
        value = "RETIREE",
        localizedValueResourceId = R.string.additional_information_professional_situation_retiree,
    ),
    LocalizedOption(
        id = 7,
        value = "WITHOUT_PROFESSIONAL_ACTIVITY",
        localizedValueResourceId = R.string.additional_information_professional_situation_without_professional_activity,
    ),
    LocalizedOption(
        id = 8,
        value = "STUDENT",
        localizedValueResourceId = R.string.additional_information_professional_situation_student,
    ),
)

/**
 * Twenty-one activity sectors, ids 0 through 20 in list order, so adding or moving an entry means
 * renumbering the ones after it. The order is fixed here and is not sorted by value. The text
 * resources come from the financial_information_job group rather than the additional_information
 * group used by the list above.
 */
val activitySectorOptions = listOf(
    LocalizedOption(
        id = 0,
        value = "HOUSEHOLDS_AS_EMPLOYERS",
        localizedValueResourceId = R.string.financial_information_job_households_as_employers,
    ),
    LocalizedOption(
        id = 1,
        value = "ADMINISTRATIVE_SERVICES",
        localizedValueResourceId = R.string.financial_information_job_administrative_services,
    ),
    LocalizedOption(
        id = 2,
        value = "EXTRATERRITORIAL_ACTIVITIES",
        localizedValueResourceId = R.string.financial_information_job_extra_terrorial,
    ),
    LocalizedOption(
        id = 3,
        value = "FINANCIAL_AND_INSURANCE_ACTIVITIES",
        localizedValueResourceId = R.string.financial_information_job_financial_and_insurance_activities,
    ),
    LocalizedOption(
        id = 4,
        value = "REAL_ESTATE",
        localizedValueResourceId = R.string.financial_information_job_real_estate,
    ),
    LocalizedOption(
        id = 5,
        value = "SCIENTIFIC_AND_TECHNICAL_ACTIVITIES",
        localizedValueResourceId = R.string.financial_information_job_scientific_and_technical_activities,
    ),
    LocalizedOption(
        id = 6,
        value = "PUBLIC_ADMINISTRATION",
        localizedValueResourceId = R.string.financial_information_job_public_administration,
    ),
    LocalizedOption(
        id = 7,
        value = "AGRICULTURE_FORESTRY_FISHING",
        localizedValueResourceId = R.string.financial_information_job_agriculture_forestry_fishing,
    ),
    LocalizedOption(
        id = 8,
        value = "ARTS_AND_ENTERTAINMENT",
        localizedValueResourceId = R.string.financial_information_job_arts_and_entertainment,
    ),
    LocalizedOption(
        id = 9,
        value = "OTHER_SERVICE_ACTIVITIES",
        localizedValueResourceId = R.string.financial_information_job_other_service_activities,
    ),
    LocalizedOption(
        id = 10,
        value = "WHOLESALE_AND_RETAIL",
        localizedValueResourceId = R.string.financial_information_job_wholesale_and_retail,
    ),
    LocalizedOption(
        id = 11,
        value = "CONSTRUCTION",
        localizedValueResourceId = R.string.financial_information_job_construction,
    ),
    LocalizedOption(
        id = 12,
        value = "EDUCATION",
        localizedValueResourceId = R.string.financial_information_job_education,
    ),
    LocalizedOption(
        id = 13,
        value = "ACCOMMODATION_AND_FOOD_SERVICES",
        localizedValueResourceId = R.string.financial_information_job_accommodation_and_food_services,
    ),
    LocalizedOption(
        id = 14,
        value = "MINING_AND_QUARRYING",
        localizedValueResourceId = R.string.financial_information_job_mining_and_quarrying,
    ),
    LocalizedOption(
        id = 15,
        value = "MANUFACTURING",
        localizedValueResourceId = R.string.financial_information_job_manufacturing,
    ),
    LocalizedOption(
        id = 16,
        value = "INFORMATION_AND_COMMUNICATION",
        localizedValueResourceId = R.string.financial_information_job_information_and_communication,
    ),
    LocalizedOption(
        id = 17,
        value = "WATER_SUPPLY_AND_WASTE_MGT",
        localizedValueResourceId = R.string.financial_information_job_water_supply_and_waste_mgt,
    ),
    LocalizedOption(
        id = 18,
        value = "ELECTRICITY_AND_GAZ_SUPPLY",
        localizedValueResourceId = R.string.financial_information_job_electricity_and_gaz_supply,
    ),
    LocalizedOption(
        id = 19,
        value = "HEALTHCARE",
        localizedValueResourceId = R.string.financial_information_job_healthcare,
    ),
    LocalizedOption(
        id = 20,
        value = "TRANSPORTATION_AND_STORAGE",
        localizedValueResourceId = R.string.financial_information_job_transportation_and_storage,
    ),
)
