/*
 * Renders a Compose preview of SectionContent filled with fixed sample values, so the section's
 * layout can be checked in the IDE without running the app. The sample list uses all three
 * SectionField kinds: single fields, horizontal MultiSectionField rows whose fields carry
 * different weights, and a VerticalSectionFields group. The section's icon and title come from app
 * resources.
 */
package com.webank.ui.acquisition.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bforbank.android.R

@OptIn(ExperimentalComposeUiApi::class)
@Preview(showBackground = true)
@Composable
fun SamplePreviewFilledValue() {
    // The 16.dp padding keeps the section away from the preview edges, so borders and dividers at
    // its outer edge stay visible.
    Box(modifier = Modifier.padding(16.dp)) {
        // The fields are listed top to bottom in the order given: a two-field row with weights 1f
        // and 3f, a single editable email field, a three-field row with weights 1f, 2f and 2f, and
        // a vertical group of two editable email fields. The vertical group is given
        // spaceTopVerticalSection = 0.dp. Every onEditClicked is an empty lambda, so clicking an
        // edit control in the preview does nothing.
        SectionContent(
            fields =
                listOf(
                    SectionField.MultiSectionField(
                        fields =
                            listOf(
                                SectionField.SingleSectionField(
                                    label = "Civilité",
                                    value = "M.",
                                    weight = 1f,
                                    onEditClicked = {

                                    },
                                ),
                                SectionField.SingleSectionField(
                                    label = "Prénom",
                                    value = "Foulen",
                                    weight = 3f,
                                    onEditClicked = {},
                                ),
                            ),
                    ),
                    SectionField.SingleSectionField(
                        label = "Email",
                        value = "john.doe@email.com",
                        showVerticalDivider = true,
                        isEditable = true,
                        onEditClicked = {},
                    ),
                    SectionField.MultiSectionField(
                        fields =
                            listOf(
                                SectionField.SingleSectionField(
                                    label = "Civilité",
                                    value = "M.",
                                    weight = 1f,
                                    onEditClicked = {

                                    },
                                ),
                                SectionField.SingleSectionField(
                                    label = "Nom",
                                    value = "Foulen",
                                    weight = 2f,
                                    onEditClicked = {},
                                ),
                                SectionField.SingleSectionField(
                                    label = "Prénom",
                                    value = "Foulen",
                                    weight = 2f,
                                    onEditClicked = {},
                                ),
                            ),
                    ),
                    SectionField.VerticalSectionFields(
                        spaceTopVerticalSection = 0.dp,
                        fields =
                            listOf(
                                SectionField.SingleSectionField(
                                    label = "Email",
                                    value = "john.doe@email.com",
                                    showVerticalDivider = true,
                                    isEditable = true,
                                    onEditClicked = {},
                                ),
                                SectionField.SingleSectionField(
                                    label = "Email",
                                    value = "john.doe@email.com",
                                    showVerticalDivider = true,
                                    isEditable = true,
                                    onEditClicked = {},
                                ),
                            ),
                    ),
                ),
            iconRes = R.drawable.ic_filled_send,
            titleRes = R.string.data_review_screen_section_contact,
        )
    }
}
