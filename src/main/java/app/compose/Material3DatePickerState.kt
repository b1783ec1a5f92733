@file:JvmName("Material3DatePickerState")
@file:OptIn(ExperimentalMaterial3Api::class)

package app.compose

import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable

// Java callers use material3's rememberDatePickerState through Material3DatePickerState.rememberDatePickerState;
// Kotlin mangles the real name (rememberDatePickerState-EU0dCGE).

/** Hands on to material3 rememberDatePickerState with no initial selection. */
@Composable
@JvmName("rememberDatePickerState")
fun rememberDatePickerStateWithoutSelection(
    yearRange: IntRange = DatePickerDefaults.YearRange,
    selectableDates: SelectableDates = DatePickerDefaults.AllDates
): DatePickerState = rememberDatePickerState(yearRange = yearRange, selectableDates = selectableDates)
