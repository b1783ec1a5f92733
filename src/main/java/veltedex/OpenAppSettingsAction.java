package veltedex;

import kotlin.Unit;

import app.util2.PermissionHelper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OpenAppSettingsAction extends Lambda implements Function0 {
    public final VelteDexFragment this$0;

    public OpenAppSettingsAction(VelteDexFragment velteDexFragment) {
        super(0);
        this.this$0 = velteDexFragment;
    }

    @Override
    public final Object invoke() {
        // requireContext() is read when the button is clicked, not when the action is built.
        PermissionHelper.openAppSettings(this.this$0.requireContext());
        return Unit.INSTANCE;
    }
}
