/*
 * Employment categories exchanged with the server as JSON through Gson.
 */
package com.webank.data.applicant.model.enums

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class EmploymentStatusDto {
    @SerializedName("FARMER") FARMER,
    /**
     * These wire strings drop the underscores found in the constant names, so
     * CRAFTSMANMERCHANTCOMPANYMANAGER maps to CRAFTSMAN_MERCHANT_COMPANY_MANAGER, and the JSON
     * form cannot be built from name().
     */
    @SerializedName("CRAFTSMANMERCHANTCOMPANYMANAGER") CRAFTSMAN_MERCHANT_COMPANY_MANAGER,
    @SerializedName("EXECUTIVE") EXECUTIVE,
    @SerializedName("INTERMEDIATEPROFESSION") INTERMEDIATE_PROFESSION,
    @SerializedName("EMPLOYEE") EMPLOYEE,
    @SerializedName("WORKER") WORKER,
    @SerializedName("RETIREE") RETIREE,
    @SerializedName("WITHOUTPROFESSIONALACTIVITY") WITHOUT_PROFESSIONAL_ACTIVITY,
    @SerializedName("STUDENT") STUDENT
}
