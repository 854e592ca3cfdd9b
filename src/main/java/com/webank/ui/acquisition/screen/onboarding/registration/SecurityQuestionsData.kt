/*
 * Defines the fixed catalogue of security questions offered during registration. Each
 * LocalizedOption pairs a numeric id with a string resource, so the id rather than the translated
 * text identifies a question. The eleven ids run from 1 to 11 in list order and match the resource
 * name suffixes, so a new question needs its own unused id and resource.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import com.bforbank.android.R
import com.webank.ui.acquisition.screen.common.LocalizedOption

val questionOptions = listOf(
    LocalizedOption(id = 1, localizedValueResourceId = R.string.security_question_1),
    LocalizedOption(id = 2, localizedValueResourceId = R.string.security_question_2),
    LocalizedOption(id = 3, localizedValueResourceId = R.string.security_question_3),
    LocalizedOption(id = 4, localizedValueResourceId = R.string.security_question_4),
    LocalizedOption(id = 5, localizedValueResourceId = R.string.security_question_5),
    LocalizedOption(id = 6, localizedValueResourceId = R.string.security_question_6),
    LocalizedOption(id = 7, localizedValueResourceId = R.string.security_question_7),
    LocalizedOption(id = 8, localizedValueResourceId = R.string.security_question_8),
    LocalizedOption(id = 9, localizedValueResourceId = R.string.security_question_9),
    LocalizedOption(id = 10, localizedValueResourceId = R.string.security_question_10),
    LocalizedOption(id = 11, localizedValueResourceId = R.string.security_question_11)
)
