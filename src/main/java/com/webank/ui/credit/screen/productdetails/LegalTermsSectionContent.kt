/*
 * Composable wrapper that renders legal terms by delegating to LegalTermsSection.
 */
package com.webank.ui.credit.screen.productdetails

import androidx.compose.runtime.Composable
import com.webank.repo.credit.model.LegalTerms

@Composable
fun LegalTermsSectionContent(terms: LegalTerms) = LegalTermsSection(terms)
