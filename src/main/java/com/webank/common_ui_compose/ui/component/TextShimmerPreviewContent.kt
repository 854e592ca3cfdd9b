/*
 * Preview of three skeletons stacked in a column and centred horizontally: a text-line
 * placeholder, a circle, and a padded rounded box, each sized with theme spacing values.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.webank.design_system.foundation.BFBTheme

@Preview(showSystemUi = true, showBackground = true)
@Composable
fun TextShimmerPreview(){
    androidx.compose.foundation.layout.Column(
        Modifier.fillMaxWidth(1f), horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The same small spacing is used for this padding and for the corner radius below.
        val skeletonModifier = Modifier
            .fillMaxHeight(1f)
            .padding(BFBTheme.spacing.small)
        val backgroundShape = RoundedCornerShape(BFBTheme.spacing.small)
        textShimmerSkeleton(
            style = BFBTheme.typography.body1,
            modifier = skeletonModifier,
            shape = backgroundShape
        )
        // No modifier and an empty content lambda, so this box has no child and only the circle
        // clip and shimmer apply.
        shimmerSkeleton(
            shape = CircleShape
        ){
        }
        // Medium padding here, but corners use the large spacing, so spacing and rounding differ
        // from the text placeholder.
        shimmerSkeleton(
            modifier = Modifier.padding(BFBTheme.spacing.medium),
            shape = RoundedCornerShape(BFBTheme.spacing.large),
        ){
        }
    }
}
