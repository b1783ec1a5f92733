@file:JvmName("Selectables")

package app.ui2

import androidx.compose.foundation.selection.selectable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

// Java callers cannot name Modifier.selectable: Kotlin mangles it (selectable-XHw0xAI), and its Role is an
// inline class. The option rows are radio buttons, so the role is fixed to Role.RadioButton.

/** Hands on to Modifier.selectable(selected, enabled, role = Role.RadioButton, onClick). */
fun selectableRadio(modifier: Modifier, selected: Boolean, enabled: Boolean, onClick: () -> Unit): Modifier =
    modifier.selectable(selected = selected, enabled = enabled, role = Role.RadioButton, onClick = onClick)
