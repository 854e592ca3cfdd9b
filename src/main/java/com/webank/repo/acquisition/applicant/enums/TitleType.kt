package com.webank.repo.acquisition.applicant.enums

import androidx.annotation.Keep

@Keep
enum class TitleType {
    MR,
    MS;

    /** The civility sheet's "Mme": the bank knows her as MS. */
    companion object { val MME = MS }
}
