/*
 * Registers the job title onboarding page as a Screen keyed by its route string.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.jobtitle

import com.webank.common_ui_compose.model.Screen

object AdditionalInformationJobTitleScreenData : Screen("additional_information_job_title_page_route")
