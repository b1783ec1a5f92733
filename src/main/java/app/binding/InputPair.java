/*
 * Holds two text input fields for callers to read; only those two of the three constructor
 * arguments are kept.
 */
package app.binding;

import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

public final class InputPair {
  public final TextInputEditText firstInput;

  public final TextInputEditText secondInput;

  public InputPair(LinearLayout container, TextInputEditText firstInput,
      TextInputEditText secondInput) {
    this.firstInput = firstInput;
    this.secondInput = secondInput;
  }
}
