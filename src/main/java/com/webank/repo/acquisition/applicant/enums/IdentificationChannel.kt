/*
 * Where an identification took place, APP or WEB, as held by IdentificationResult.channel.
 */
package com.webank.repo.acquisition.applicant.enums

import androidx.annotation.Keep

@Keep
enum class IdentificationChannel {
    APP,
    WEB
}
