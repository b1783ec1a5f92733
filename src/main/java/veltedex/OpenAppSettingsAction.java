package veltedex;

import al.Unit;

import app.util2.AppSettingsUtils;

import ll.Function0;

import ml.Lambda;

public final class OpenAppSettingsAction extends Lambda implements Function0 {
    public final VelteDexFragment this$0;

    public OpenAppSettingsAction(VelteDexFragment velteDexFragment) {
        super(0);
        this.this$0 = velteDexFragment;
    }

    @Override
    public final Object invoke() {
        // X() is read when the button is clicked, not when the action is built.
        AppSettingsUtils.openAppSettings(this.this$0.X());
        return Unit.a;
    }
}
