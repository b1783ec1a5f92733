/*
 * Wraps material3's OutlinedTextField for the screens, together with a same-named alias that
 * passes each of its arguments, in order, to OutlinedTextBox. OutlinedTextBox turns its nullable
 * arguments into concrete ones before handing them to material3, falling back to the current
 * LocalTextStyle, the default outlined shape and colors, and a remembered interaction source.
 * Clicks and the field share one interaction source: the field writes presses into it, and an
 * effect reads them back. JvmName puts both functions in a Java class named OutlinedTextBoxKt.
 */
@file:JvmName("OutlinedTextBoxKt")

package app.ui2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The screens' outlined text field: material3 OutlinedTextField plus an error text shown under the
 * field while isError is set, and an optional onClick for read-only fields (a field consumes its
 * own clicks, so presses are taken from its interaction source). prefix and suffix are accepted
 * for the callers but not drawn: the served material3 has no such slots.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OutlinedTextBox(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle? = null,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    prefix: (@Composable () -> Unit)? = null,
    suffix: (@Composable () -> Unit)? = null,
    supportingText: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    errorText: String? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource? = null,
    shape: Shape? = null,
    colors: TextFieldColors? = null,
    onClick: (() -> Unit)? = null,
) {
    // A remembered source stays the same instance across recompositions, so the effect keyed on it
    // does not restart. A caller's source is used as given, so the caller observes the same
    // presses.
    val source = interactionSource ?: remember { MutableInteractionSource() }
    // Without onClick no collector runs. If onClick later becomes null, the effect leaves
    // composition and its collection is cancelled.
    if (onClick != null) {
        // Keyed on source: a different interaction source cancels the running collection and
        // starts a new one on that source.
        LaunchedEffect(source) {
            // Only Release counts. A tap, seen as Press then Release, calls onClick once, while a
            // press that ends in Cancel calls nothing.
            source.interactions.collect { interaction ->
                if (interaction is PressInteraction.Release) onClick()
            }
        }
    }
    // This call reaches the imported material3 function, not the same-named wrapper below, because
    // an explicit import outranks a declaration in the same package. prefix and suffix are not
    // passed on.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle ?: LocalTextStyle.current,
        label = label,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        supportingText = supportingText ?: if (isError && errorText != null) {
            { Text(errorText) }
        } else {
            // This branch is reached when no supportingText was given and either isError is false
            // or errorText is null. A given supportingText always wins over errorText, and isError
            // with a null errorText leaves the slot empty.
            null
        },
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        interactionSource = source,
        shape = shape ?: TextFieldDefaults.outlinedShape,
        colors = colors ?: OutlinedTextFieldDefaults.colors(),
    )
}

/** Same field under the name other screens call it by. */
@Composable
fun OutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle? = null,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    prefix: (@Composable () -> Unit)? = null,
    suffix: (@Composable () -> Unit)? = null,
    supportingText: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    errorText: String? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource? = null,
    shape: Shape? = null,
    colors: TextFieldColors? = null,
    onClick: (() -> Unit)? = null,
) = OutlinedTextBox(
    value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon,
    prefix, suffix, supportingText, isError, errorText, visualTransformation, keyboardOptions, keyboardActions,
    singleLine, maxLines, minLines, interactionSource, shape, colors, onClick,
)
