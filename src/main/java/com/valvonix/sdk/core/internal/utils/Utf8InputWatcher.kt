/*
 * Strips every character outside 0x00–0x7F from the attached EditText after each edit. When
 * something was dropped, the field is rewritten with this watcher detached, and the cursor goes to
 * its place among the kept characters.
 */
package com.valvonix.sdk.core.internal.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.util.regex.Pattern

internal class Utf8InputWatcher(private val editText: EditText?) : TextWatcher {
    private fun String.filterUtf8(replacement: String = ""): String {
        return Pattern.compile("[^\\x00-\\x7F]").matcher(this).replaceAll(replacement)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //nothing for us to do
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        //nothing for us to do
    }

    override fun afterTextChanged(s: Editable) {
        val textStr = s.toString()
        val filteredStr = textStr.filterUtf8()
        // Equal strings mean nothing was removed, so the field is left untouched.
        if (filteredStr != textStr) {
            editText?.apply {
                // The cursor keeps its place among the characters that remain.
                val cursor = textStr.take(this.selectionEnd).filterUtf8().length
                // Detached so setText does not re-enter afterTextChanged on this watcher.
                this.removeTextChangedListener(this@Utf8InputWatcher)
                this.setText(filteredStr)
                // For example, "aéb" with the cursor at 3 becomes "ab" with the cursor at 2.
                this.setSelection(cursor)
                this.addTextChangedListener(this@Utf8InputWatcher)
            }
        }
    }
}
