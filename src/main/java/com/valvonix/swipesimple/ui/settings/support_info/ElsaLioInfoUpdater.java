/*
 * Turns a reseller into ResellerContactDetails and posts them to the error dialog view model's
 * contactInfo. Email and phone are kept only when the device can use them: without a mail app the
 * email is dropped, and without telephony or without a phone number the phone is dropped.
 */
package com.valvonix.swipesimple.ui.settings.support_info;

import android.app.Application;
import android.telephony.PhoneNumberUtils;

import androidx.lifecycle.MutableLiveData;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.company.Company;

import elsalio.ResellerContactDetails;

import app.device.DeviceChecks;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ElsaLioInfoUpdater extends Lambda implements Function1 {
    public final ElsaLioErrorDialogViewModel model;

    public ElsaLioInfoUpdater(final ElsaLioErrorDialogViewModel model) {
        super(1);

        this.model = model;
    }

    @Override
    public final Object invoke(final Object o) {
        final Company.Reseller reseller = (Company.Reseller) o;
        final MutableLiveData<ResellerContactDetails> contactInfo = model.contactInfo;
        final String email = reseller.getEmail();
        final Application app = model.getApp();
        // postValue hands the value to the main thread, so it can be called from any thread;
        // dropped fields are passed as null rather than empty strings, and the phone is formatted
        // for the default locale's country.
        contactInfo.postValue(new ResellerContactDetails(
                !DeviceChecks.hasMailApp(app.getApplicationContext()) ? null : email,
                reseller.getName(),
                !DeviceChecks.hasTelephony(app.getApplicationContext()) || reseller.getPhoneNumber() == null
                        ? null : PhoneNumberUtils.formatNumber(reseller.getPhoneNumber(), Locale.getDefault().getCountry())
        ));

        return Unit.INSTANCE;
    }
}
