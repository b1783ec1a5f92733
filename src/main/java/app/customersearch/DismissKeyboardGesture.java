package app.customersearch;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Pointer input block of the search field: runs SearchTextFieldEffect, which clears focus and
 * hides the keyboard after a completed tap.
 */
public final class DismissKeyboardGesture extends Lambda implements Function2, PointerInputEventHandler {
    public final FocusManager focusManager;
    public final SoftwareKeyboardController keyboardController;

    public DismissKeyboardGesture(FocusManager focusManager, SoftwareKeyboardController keyboardController, Continuation continuation) {
        super(2);
        this.focusManager = focusManager;
        this.keyboardController = keyboardController;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return SearchTextFieldEffectKt.SearchTextFieldEffect((PointerInputScope) scope, this.focusManager, this.keyboardController, (Continuation) continuation);
    }

    /** The same block, in the form pointerInput takes it. */
    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        return invoke((Object) scope, (Object) continuation);
    }
}
