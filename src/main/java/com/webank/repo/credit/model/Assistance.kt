/*
 * Assistance block: a title, a subtitle, a button label and a phone number.
 */
package com.webank.repo.credit.model

data class Assistance(val title: String, val subTitle: String, val buttonTitle: String, val phoneNumber: String)
