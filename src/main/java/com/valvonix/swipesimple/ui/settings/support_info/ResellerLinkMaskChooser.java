/*
 * Picks which kinds of links the reseller contact text should get, based on whether the device has
 * a mail app and telephony, and posts that mask to the view model's linkMask.
 */
package com.valvonix.swipesimple.ui.settings.support_info;

import android.text.util.Linkify;

import app.device.DeviceChecks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResellerLinkMaskChooser extends Lambda implements Function1 {
    public final ResellerSupportInfoViewModel model;

    public ResellerLinkMaskChooser(final ResellerSupportInfoViewModel model) {
        super(1);

        this.model = model;
    }

    /**
     * The value passed in is not used; only the two device checks decide the mask.
     */
    @Override
    public final Object invoke(final Object o) {
        final boolean hasMail = DeviceChecks.hasMailApp(model.getApp().getApplicationContext());
        final boolean hasTel = DeviceChecks.hasTelephony(model.getApp().getApplicationContext());
        // 6 is EMAIL_ADDRESSES | PHONE_NUMBERS
        final Integer linkMask = hasMail && hasTel
                ? (Integer) 6
                : hasMail
                ? (Integer) Linkify.EMAIL_ADDRESSES
                : hasTel
                ? (Integer) Linkify.PHONE_NUMBERS
                : null;

        // With neither capability nothing is posted, so linkMask keeps no value and no links are
        // ever added.
        if (linkMask != null) {
            model.linkMask.postValue(linkMask);
        }

        return Unit.INSTANCE;
    }
}
