/*
 * Shows a Material 3 date picker in a dialog, limited to an optional range of UTC millisecond
 * values. The picker state filters days through that range and starts on the current instant. A
 * derived flag enables confirm only while a date is chosen. Confirm passes the selected millis to
 * onDateSelected, and dismiss calls onDismiss.
 */
package com.webank.common_ui_compose.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import com.webank.design_system.foundation.BFBTheme
import java.time.Instant

//原生日期选择框
@ExperimentalMaterial3Api
@Composable
fun DatePickerDialog(
    allowedDatesRange: LongRange? = null,
    onDateSelected: (Long?) -> Unit,
    onDismiss: () -> Unit,
) {
    val state = rememberDatePickerState(
        initialSelectedDateMillis = Instant.now().toEpochMilli(),
        selectableDates = object : SelectableDates {
            // The range check includes both ends: with allowedDatesRange 1000L..5000L, 5000 is
            // selectable and 5001 is not; a null range allows every date.
            override fun isSelectableDate(utcTimeMillis: Long): Boolean =
                allowedDatesRange?.contains(utcTimeMillis) ?: true
        }
    )

    // Remembered once, so the same derived state survives recomposition; its readers recompose
    // only when the selection switches between null and set.
    val confirmEnabled = remember {
        derivedStateOf { state.selectedDateMillis != null }
    }

    // The qualified name is needed because the unqualified call would resolve to this same-package
    // function. The confirm lambda reads selectedDateMillis at click time, so it delivers the
    // latest choice.
    androidx.compose.material3.DatePickerDialog(
        onDismissRequest = onDismiss,
        modifier = Modifier.background(
            color = BFBTheme.colors.surface,
            shape = RectangleShape
        ),
        dismissButton = {
            DismissButton(onDismiss = onDismiss)
        },
        colors = datePickerColors(),
        confirmButton = {
            ConfirmButton(
                confirmEnabled.value
            ) { onDateSelected(state.selectedDateMillis) }
        },
        shape = RoundedCornerShape(BFBTheme.radius.medium)
    ) {
        // Gets the same colors as the dialog, so the picker's container matches the dialog
        // surface.
        DatePicker(
            state = state,
            colors = datePickerColors()
        )
    }
}

@Composable
@ExperimentalMaterial3Api
fun ConfirmButton(
    enabled: Boolean,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        enabled = enabled
    ) {
        Text(text = "OK")
    }
}

@Composable
@ExperimentalMaterial3Api
fun DismissButton(
    onDismiss: () -> Unit
) {
    Button(
        onClick = onDismiss
    ) {
        Text(text = "Cancel")
    }
}


/**
 * Each call builds the color set from the current BFBTheme values; colors not listed keep their
 * DatePickerDefaults values.
 */
@Composable
@ExperimentalMaterial3Api
fun datePickerColors() = DatePickerDefaults.colors(              //日历组件内部维护了颜色
    containerColor = BFBTheme.colors.surface,
    titleContentColor = BFBTheme.colors.tertiary,
    headlineContentColor = BFBTheme.colors.tertiary,
    weekdayContentColor = BFBTheme.colors.secondary,
    subheadContentColor = BFBTheme.colors.tertiary,
    yearContentColor = BFBTheme.colors.primary,
    currentYearContentColor = BFBTheme.colors.onSurface,
    selectedYearContentColor = BFBTheme.colors.secondary,
    selectedYearContainerColor = BFBTheme.colors.surface,
    dayContentColor = BFBTheme.colors.tertiary,
    todayContentColor = BFBTheme.colors.onSurface,
    todayDateBorderColor = BFBTheme.colors.primary,
)

@Preview(name = "默认视图", device = "id:pixel_3a", backgroundColor = 0xffffff)
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun DatePickerPreview() {
    // A null range and no-op callbacks make every date selectable, and both buttons do nothing.
    DatePickerDialog(allowedDatesRange = null, onDismiss = {}, onDateSelected = {})
}
