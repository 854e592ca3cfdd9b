/*
 * Three process names, INITIAL_USER_INFORMATION_COLLECTION, USER_EDIT and OPS_AGENT_EDIT, kept by
 * @Keep.
 */
package com.webank.repo.acquisition.applicant.enums

import androidx.annotation.Keep

@Keep
enum class ApplicationProcessName {
    INITIAL_USER_INFORMATION_COLLECTION,
    USER_EDIT,
    OPS_AGENT_EDIT
}
