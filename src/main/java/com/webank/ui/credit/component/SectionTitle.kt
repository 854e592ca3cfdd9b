/*
 * Draws section headings: a padded one in the theme's section title style, and a larger Material
 * h6 one.
 */
package com.webank.ui.credit.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.webank.design_system.foundation.BFBTheme

/**
 * Only the top edge uses titlePadding; the other sides use contentPadding, as the section body
 * does.
 */
@Composable
fun showSectionTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(
            start = BFBTheme.spacing.contentPadding,
            end = BFBTheme.spacing.contentPadding,
            top = BFBTheme.spacing.titlePadding,
            bottom = BFBTheme.spacing.contentPadding
        ),
        style = BFBTheme.typography.sectionTitle
    )
}

/**
 * Adds no padding of its own and takes its style from MaterialTheme rather than BFBTheme.
 */
@Composable
fun showSectionLargeTitle(modifier: Modifier = Modifier, title: String) {
    Text(
        text = title,
        modifier = modifier,
        style = MaterialTheme.typography.h6,
        textAlign = TextAlign.Start
    )
}
