/*
 * Maps each data-review field the applicant edits to a fixed string for analytics; every string is
 * the constant's own name in lowercase snake_case, so renaming a constant leaves its reported name
 * unchanged.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

/** A data-review field the applicant edits, as named in analytics. */
enum class ReviewField(val value: String) {
    TITLE("title"),
    DATE_OF_BIRTH("date_of_birth"),
    COUNTRY_OF_BIRTH("country_of_birth"),
    DEPARTMENT_OF_BIRTH("department_of_birth"),
    CITY_OF_BIRTH("city_of_birth"),
    NATIONALITIES("nationalities"),
    AMERICAN_CITIZEN("american_citizen"),
    PROFESSIONAL_SITUATION("professional_situation"),
    SECTOR_OF_ACTIVITY("sector_of_activity"),
    JOB_TITLE("job_title"),
    ANNUAL_REVENUE("annual_revenue"),
    PATRIMOINE_VALUE("patrimoine_value"),
}
