package com.webank.ui.acquisition.screen.onboarding.additionalinformation

import com.bforbank.android.R
import com.webank.ui.acquisition.screen.common.LocalizedOption

/**
 * Yes and No use ids 0 and 1 in their own space, apart from the ids in the lists below.
 */
val yesOption = LocalizedOption(
    id = 0,
    payloadValue = "Yes",
    label = R.string.common_yes,
)
val noOption = LocalizedOption(
    id = 1,
    payloadValue = "No",
    label = R.string.common_no,
)

/**
 * The ids run 0 to 8 in list order. Adding an option mid-list means renumbering the ones after it
 * to keep ids matching positions.
 */
val employmentStatusOptions = listOf(
    LocalizedOption(
        id = 0,
        payloadValue = "FARMER",
        label = R.string.additional_information_professional_situation_farmer,
    ),
    LocalizedOption(
        id = 1,
        payloadValue = "CRAFTSMAN_MERCHANT_COMPANY_MANAGER",
        label = R.string.additional_information_professional_situation_craftsman_merchant_company_manager_freelancer,
    ),
    LocalizedOption(
        id = 2,
        payloadValue = "EXECUTIVE",
        label = R.string.additional_information_professional_situation_executive,
    ),
    LocalizedOption(
        id = 3,
        payloadValue = "INTERMEDIATE_PROFESSION",
        label = R.string.additional_information_professional_situation_intermediate_profession,
    ),
    LocalizedOption(
        id = 4,
        payloadValue = "EMPLOYEE",
        label = R.string.additional_information_professional_situation_employee_worker,
    ),
    LocalizedOption(
        id = 5,
        payloadValue = "WORKER",
        label = R.string.additional_information_professional_situation_worker,
    ),
    LocalizedOption(
        id = 6,
        payloadValue = "RETIREE",
        label = R.string.additional_information_professional_situation_retiree,
    ),
    LocalizedOption(
        id = 7,
        payloadValue = "WITHOUT_PROFESSIONAL_ACTIVITY",
        label = R.string.additional_information_professional_situation_without_professional_activity,
    ),
    LocalizedOption(
        id = 8,
        payloadValue = "STUDENT",
        label = R.string.additional_information_professional_situation_student,
    ),
)

/**
 * The ids run 0 to 20 in list order, one per sector, with no gaps or repeats. Keep that when
 * inserting or removing an entry.
 */
val activitySectorOptions = listOf(
    LocalizedOption(
        id = 0,
        payloadValue = "HOUSEHOLDS_AS_EMPLOYERS",
        label = R.string.financial_information_job_households_as_employers,
    ),
    LocalizedOption(
        id = 1,
        payloadValue = "ADMINISTRATIVE_SERVICES",
        label = R.string.financial_information_job_administrative_services,
    ),
    LocalizedOption(
        id = 2,
        payloadValue = "EXTRATERRITORIAL_ACTIVITIES",
        label = R.string.financial_information_job_extra_terrorial,
    ),
    LocalizedOption(
        id = 3,
        payloadValue = "FINANCIAL_AND_INSURANCE_ACTIVITIES",
        label = R.string.financial_information_job_financial_and_insurance_activities,
    ),
    LocalizedOption(
        id = 4,
        payloadValue = "REAL_ESTATE",
        label = R.string.financial_information_job_real_estate,
    ),
    LocalizedOption(
        id = 5,
        payloadValue = "SCIENTIFIC_AND_TECHNICAL_ACTIVITIES",
        label = R.string.financial_information_job_scientific_and_technical_activities,
    ),
    LocalizedOption(
        id = 6,
        payloadValue = "PUBLIC_ADMINISTRATION",
        label = R.string.financial_information_job_public_administration,
    ),
    LocalizedOption(
        id = 7,
        payloadValue = "AGRICULTURE_FORESTRY_FISHING",
        label = R.string.financial_information_job_agriculture_forestry_fishing,
    ),
    LocalizedOption(
        id = 8,
        payloadValue = "ARTS_AND_ENTERTAINMENT",
        label = R.string.financial_information_job_arts_and_entertainment,
    ),
    LocalizedOption(
        id = 9,
        payloadValue = "OTHER_SERVICE_ACTIVITIES",
        label = R.string.financial_information_job_other_service_activities,
    ),
    LocalizedOption(
        id = 10,
        payloadValue = "WHOLESALE_AND_RETAIL",
        label = R.string.financial_information_job_wholesale_and_retail,
    ),
    LocalizedOption(
        id = 11,
        payloadValue = "CONSTRUCTION",
        label = R.string.financial_information_job_construction,
    ),
    LocalizedOption(
        id = 12,
        payloadValue = "EDUCATION",
        label = R.string.financial_information_job_education,
    ),
    LocalizedOption(
        id = 13,
        payloadValue = "ACCOMMODATION_AND_FOOD_SERVICES",
        label = R.string.financial_information_job_accommodation_and_food_services,
    ),
    LocalizedOption(
        id = 14,
        payloadValue = "MINING_AND_QUARRYING",
        label = R.string.financial_information_job_mining_and_quarrying,
    ),
    LocalizedOption(
        id = 15,
        payloadValue = "MANUFACTURING",
        label = R.string.financial_information_job_manufacturing,
    ),
    LocalizedOption(
        id = 16,
        payloadValue = "INFORMATION_AND_COMMUNICATION",
        label = R.string.financial_information_job_information_and_communication,
    ),
    LocalizedOption(
        id = 17,
        payloadValue = "WATER_SUPPLY_AND_WASTE_MGT",
        label = R.string.financial_information_job_water_supply_and_waste_mgt,
    ),
    LocalizedOption(
        id = 18,
        payloadValue = "ELECTRICITY_AND_GAZ_SUPPLY",
        label = R.string.financial_information_job_electricity_and_gaz_supply,
    ),
    LocalizedOption(
        id = 19,
        payloadValue = "HEALTHCARE",
        label = R.string.financial_information_job_healthcare,
    ),
    LocalizedOption(
        id = 20,
        payloadValue = "TRANSPORTATION_AND_STORAGE",
        label = R.string.financial_information_job_transportation_and_storage,
    ),
)
