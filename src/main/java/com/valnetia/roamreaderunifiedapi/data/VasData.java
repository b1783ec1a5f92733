/*
 * A serializable value object holding a merchant ID, a mobile token and a data string. The fields
 * are set only through the three-argument constructor, and `equals` and `hashCode` both compare
 * all three.
 */
package com.valnetia.roamreaderunifiedapi.data;

import java.io.Serializable;

public final class VasData implements Serializable {

    private String merchantID;
    private String mobileToken;
    private String data;

    public VasData() {
    }

    public VasData(String merchantID, String mobileToken, String data) {
        this.merchantID = merchantID;
        this.mobileToken = mobileToken;
        this.data = data;
    }

    public String getMerchantID() {
        return merchantID;
    }

    public String getMobileToken() {
        return mobileToken;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "VasData{" +
                "merchantID='" + merchantID + '\'' +
                ", mobileToken='" + mobileToken + '\'' +
                ", data='" + data + '\'' +
                '}';
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes as 31*(31*h(merchantID)+h(mobileToken))+h(data). All
        // three fields must be non-null; an instance built with the no-argument constructor throws
        // NullPointerException here and in equals.
        int result = merchantID.hashCode();
        result = 31 * result + mobileToken.hashCode();
        result = 31 * result + data.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class check means only another VasData can be equal, which keeps equals symmetric
        // with hashCode.
        if (o == null || getClass() != o.getClass()) return false;

        VasData vasData = (VasData) o;

        if (!merchantID.equals(vasData.merchantID)) return false;
        if (!mobileToken.equals(vasData.mobileToken)) return false;
        return data.equals(vasData.data);
    }
}
