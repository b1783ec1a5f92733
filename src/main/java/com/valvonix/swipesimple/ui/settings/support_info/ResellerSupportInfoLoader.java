/*
 * Turns a loaded company into ResellerDisplayInfo and posts it to the view model's supportInfo.
 * The reseller's email and phone decide which ContactInfo variant formats the contact text, and
 * two app strings supply the default support text and a title containing the reseller name.
 */
package com.valvonix.swipesimple.ui.settings.support_info;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.company.Company;

import elsalio.ContactInfo;
import elsalio.NameEmailContactInfo;
import elsalio.NameOnlyContactInfo;
import elsalio.NamePhoneEmailContactInfo;
import elsalio.PhoneContactInfo;
import elsalio.ResellerDisplayInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResellerSupportInfoLoader extends Lambda implements Function1 {
    public final ResellerSupportInfoViewModel model;

    public ResellerSupportInfoLoader(final ResellerSupportInfoViewModel model) {
        super(1);

        this.model = model;
    }

    @Override
    public final Object invoke(final Object o) {
        final Company.Reseller reseller = ((Company) o).getReseller();
        final MutableLiveData<ResellerDisplayInfo> supportInfo = model.supportInfo;
        final Application app = model.getApp();

        final String email = reseller.getEmail();
        final String name = reseller.getName();
        final String phone = reseller.getPhoneNumber();
        final String header = reseller.getSupportText();
        // A null name fails here with an exception before anything is posted. In the choice below,
        // a null email with a phone set yields PhoneContactInfo, an email with an empty phone
        // yields NameEmailContactInfo, and both empty yields NameOnlyContactInfo.
        Intrinsics.checkNotNullParameter(name, "name");

        // A null email or phone number counts as empty
        final ContactInfo contactInfo =
                (email == null || email.isEmpty()) && !(phone == null || phone.isEmpty()) ? new PhoneContactInfo(app, name, phone) :
                        !(email == null || email.isEmpty()) && (phone == null || phone.isEmpty()) ? new NameEmailContactInfo(app, name, email) :
                                !(email == null || email.isEmpty()) && !(phone == null || phone.isEmpty()) ? new NamePhoneEmailContactInfo(app, name, phone, email) :
                                        new NameOnlyContactInfo(app, name);

        // The title string takes the reseller name as its format argument, and the reseller's own
        // support text is passed last, unchanged.
        supportInfo.postValue(new ResellerDisplayInfo(
                app.getString(R.string.default_support_text),
                app.getString(R.string.support_title_text, name),
                contactInfo.getText(),
                header));

        return Unit.INSTANCE;
    }
}
