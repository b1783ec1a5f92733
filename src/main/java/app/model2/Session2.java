/*
 * Carries session data mapped by Gson: service URLs, credentials, email, role, company and a
 * keep-logged-in flag. The constructor fills the URLs and credentials. Role and company are
 * attached afterwards through their setters, and their getters return null until then. The
 * keep-logged-in flag can only be cleared here, and toString returns the whole object as
 * pretty-printed JSON.
 */
package app.model2;

import com.google.gson.Gson;

import app.model.UserRole;

import kotlin.jvm.internal.Intrinsics;

public final class Session2 {
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("role")
    private UserRole role;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("company")
    private Merchant company;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("isKeepLoggedIn")
    private boolean linkToken;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("callbackUrl")
    private String callbackUrl;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("clientStorageUrl")
    private String clientStorageUrl;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("cardflightV2Url")
    private String valvonixV2Url;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("cardflightV1Url")
    private String valvonixV1Url;
    /**
     * publicKey, changePasswordAtLogin, apiKey, authenticationToken and email are final, so they
     * are fixed once the object is built.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("publicKey")
    private final String publicKey;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("changePasswordAtLogin")
    private final Boolean changePasswordAtLogin;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("apiKey")
    private final String apiKey;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("authenticationToken")
    private final String authenticationToken;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("email")
    private final String email;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("apiUrl")
    private String apiUrl;

    /**
     * Parameter order is apiUrl, callbackUrl, valvonixV1Url, valvonixV2Url, clientStorageUrl,
     * email, authenticationToken, apiKey, changePasswordAtLogin, publicKey. role, company and
     * linkToken are not set here, so they start as null, null and false.
     */
    public Session2(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, Boolean bool, String str9) {
        this.email = str6;
        this.authenticationToken = str7;
        this.apiKey = str8;
        this.changePasswordAtLogin = bool;
        this.publicKey = str9;
        this.apiUrl = str;
        this.callbackUrl = str2;
        this.valvonixV1Url = str3;
        this.valvonixV2Url = str4;
        this.clientStorageUrl = str5;
    }

    public final String getAuthenticationToken() {
        return authenticationToken;
    }

    public final String getCallbackUrl() {
        return callbackUrl;
    }

    public final Merchant getCompany() {
        return company;
    }

    public final String getEmail() {
        return email;
    }

    public final UserRole getRole() {
        return role;
    }

    public final boolean isKeepLoggedIn() {
        return linkToken;
    }

    /**
     * Replaces any company held before; passing null detaches it.
     */
    public final void setCompany(Merchant merchant) {
        this.company = merchant;
    }

    /**
     * Only ever sets false; a session read from JSON with the flag true can be cleared but not
     * re-enabled through this class.
     */
    public final void clearKeepLoggedIn() {
        this.linkToken = false;
    }

    public final void setRole(UserRole userRole) {
        this.role = userRole;
    }

    @Override
    public final String toString() {
        Gson gson = com.valvonix.swipesimple.util.Gson.prettyGson;
        // Uses prettyGson, unlike Features, so the output is indented JSON of every exposed field,
        // tokens and keys included.
        String json = com.valvonix.swipesimple.util.Gson.prettyGson.toJson(this);
        Intrinsics.checkNotNullExpressionValue(json, "Gson.prettyInstance.toJson(this)");
        return json;
    }
}
