/*
 * Binds a ResellerDisplayInfo to the support screen: the header text becomes the toolbar title,
 * and the title, contact and support texts fill the three text views. Each new value overwrites
 * all four views, so the contact view gets fresh text and any links added to its earlier text are
 * gone.
 */
package com.valvonix.swipesimple.ui.settings.support_info;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import elsalio.ResellerDisplayInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SupportInfoBinder extends Lambda implements Function1 {
    public final Toolbar toolbar;
    public final TextView titleView;
    public final TextView contactInfoView;
    public final TextView messageView;

    public SupportInfoBinder(final Toolbar toolbar, final TextView titleView, final TextView contactInfoView, final TextView messageView) {
        super(1);

        this.toolbar = toolbar;
        this.titleView = titleView;
        this.contactInfoView = contactInfoView;
        this.messageView = messageView;
    }

    @Override
    public final Object invoke(final Object o) {
        final ResellerDisplayInfo displayInfo = (ResellerDisplayInfo) o;
        toolbar.setTitle(displayInfo.headerText);
        titleView.setText(displayInfo.titleText);
        contactInfoView.setText(displayInfo.contactInfoText);
        messageView.setText(displayInfo.supportText);
        return Unit.INSTANCE;
    }
}
