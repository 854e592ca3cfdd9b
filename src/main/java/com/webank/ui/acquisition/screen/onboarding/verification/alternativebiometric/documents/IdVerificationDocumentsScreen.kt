/*
 * Declares the Screen object whose route string identifies the alternative verification documents
 * screen.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.documents

import com.webank.common_ui_compose.model.Screen

object IdVerificationDocumentsScreen : Screen("id_verification_alternative_documents_route")
