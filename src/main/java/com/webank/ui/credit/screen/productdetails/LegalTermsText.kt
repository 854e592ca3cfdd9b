/*
 * Draws the legal terms description as body text in the theme's secondary text color, with medium
 * padding on start, end and bottom but none on top.
 */
package com.webank.ui.credit.screen.productdetails

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.credit.model.LegalTerms

/**
 * As an AnimatedVisibilityScope extension, it can only be called inside an AnimatedVisibility
 * content block.
 */
@Composable
fun AnimatedVisibilityScope.LegalTermsText(terms: LegalTerms) =
    Text(
        text = terms.description,
        modifier =
            Modifier.padding(end = BFBTheme.spacing.medium, start = BFBTheme.spacing.medium, bottom = BFBTheme.spacing.medium),
        style = BFBTheme.typography.body,
        color = BFBTheme.colors.textSecondary,
    )
