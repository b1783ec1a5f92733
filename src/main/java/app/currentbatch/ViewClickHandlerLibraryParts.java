/*
 * Clicks either clear an EditText or toggle a TextView between masked and plain password display,
 * chosen by kind: 21 clears, any other value toggles. The target is cast to the delegate type that
 * kind needs, holds the view in a field, and has its q() called after either change.
 */
package app.currentbatch;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Kinds R8 merged into ViewClickHandler that are Material Components' text-field end icons (the
 * clear-text and password-toggle delegates). Nothing in the app builds them; they stay out of the
 * build.
 */
final class ViewClickHandlerLibraryParts implements View.OnClickListener {
    /**
     * Only 21 is tested; every other value takes the toggle branch.
     */
    public final int kind;
    public final Object target;

    ViewClickHandlerLibraryParts(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PasswordTransformationMethod passwordTransformationMethod = null;
        int kind = this.kind;
        // Starts true and is cleared when the view already uses a PasswordTransformationMethod, so
        // a masked field gets unmasked and a plain one gets masked.
        boolean shouldMask = true;
        Object obj = this.target;
        switch (kind) {
            case 21:
                qg.e clearTextDelegate = (qg.e) obj;
                EditText editText = clearTextDelegate.i;
                // With no EditText set, the click does nothing and q() is skipped.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextDelegate.q();
                    return;
                }
                return;
            default:
                qg.u_2 passwordToggleDelegate = (qg.u_2) obj;
                TextView textView = passwordToggleDelegate.f;
                if (textView != null) {
                    // Read before the transformation method changes, so the cursor can be put back
                    // where it was afterward.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordToggleDelegate.f;
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        shouldMask = false;
                    }
                    if (shouldMask) {
                        textView = passwordToggleDelegate.f;
                        passwordTransformationMethod = PasswordTransformationMethod.getInstance();
                    } else {
                        textView = passwordToggleDelegate.f;
                    }
                    // Null here means the text is shown plain.
                    textView.setTransformationMethod(passwordTransformationMethod);
                    // A negative end means there is no selection, so nothing is restored.
                    if (selectionEnd >= 0) {
                        passwordToggleDelegate.f.setSelection(selectionEnd);
                    }
                    passwordToggleDelegate.q();
                    return;
                }
                return;
        }
    }
}
