/*
 * Holds one stored session as an immutable value whose twelve fields match the session table's
 * columns one for one. The constructor rejects a null for any reference field. equals, hashCode
 * and toString each cover all twelve fields in the same order, so entities with equal fields
 * compare equal and hash alike.
 */
package app.session;

import app.model.UserRole;

import androidx.annotation.NonNull;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

/**
 * Persisted data for session persistence.
 */
public final class SessionEntity {

    /**
     * Written through nullif(?, 0) on insert, so an id of 0 is stored as NULL and its value left
     * to the database.
     */
    public final long id;

    @NonNull
    public final String userId;

    @NonNull
    public final String emailAddress;

    @NonNull
    public final UserRole role;

    @NonNull
    public final String companyId;

    @NonNull
    public final String resellerId;

    /**
     * Stored as a long timestamp through DateConverter and rebuilt from it on read.
     */
    @NonNull
    public final Date expirationDate;

    @NonNull
    public final String authToken;

    @NonNull
    public final String apiKey;

    @NonNull
    public final String publicKey;

    @NonNull
    public final String gatewayBaseUrl;

    @NonNull
    public final String callbackUrl;

    /**
     * Each reference argument goes through Intrinsics.checkNotNullParameter with its own parameter name before any
     * field is set; keep the names in step when adding a field.
     */
    public SessionEntity(long id,
                         @NonNull String userId,
                         @NonNull String emailAddress,
                         @NonNull UserRole role,
                         @NonNull String companyId,
                         @NonNull String resellerId,
                         @NonNull Date expirationDate,
                         @NonNull String authToken,
                         @NonNull String apiKey,
                         @NonNull String publicKey,
                         @NonNull String gatewayBaseUrl,
                         @NonNull String callbackUrl) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(emailAddress, "emailAddress");
        Intrinsics.checkNotNullParameter(role, "role");
        Intrinsics.checkNotNullParameter(companyId, "companyId");
        Intrinsics.checkNotNullParameter(resellerId, "resellerId");
        Intrinsics.checkNotNullParameter(expirationDate, "expirationDate");
        Intrinsics.checkNotNullParameter(authToken, "authToken");
        Intrinsics.checkNotNullParameter(apiKey, "apiKey");
        Intrinsics.checkNotNullParameter(publicKey, "publicKey");
        Intrinsics.checkNotNullParameter(gatewayBaseUrl, "gatewayBaseUrl");
        Intrinsics.checkNotNullParameter(callbackUrl, "callbackUrl");
        this.id = id;
        this.userId = userId;
        this.emailAddress = emailAddress;
        this.role = role;
        this.companyId = companyId;
        this.resellerId = resellerId;
        this.expirationDate = expirationDate;
        this.authToken = authToken;
        this.apiKey = apiKey;
        this.publicKey = publicKey;
        this.gatewayBaseUrl = gatewayBaseUrl;
        this.callbackUrl = callbackUrl;
    }

    /**
     * Each step adds the next field's hash to the running value and multiplies by 31, with int
     * overflow simply wrapping.
     */
    @Override
    public int hashCode() {
        long id = this.id;
        // (int)(id ^ id >>> 32) folds the 64-bit id into 32 bits: id 1 folds to 1, so this line
        // gives (userId hash + 31) * 31, while id 4294967297 (2^32 + 1) folds to 0.
        int result = (userId.hashCode() + (int) (id ^ id >>> 32) * 31) * 31;
        result = (emailAddress.hashCode() + result) * 31;
        result = (role.hashCode() + result) * 31;
        result = (companyId.hashCode() + result) * 31;
        result = (resellerId.hashCode() + result) * 31;
        result = (expirationDate.hashCode() + result) * 31;
        result = (authToken.hashCode() + result) * 31;
        result = (apiKey.hashCode() + result) * 31;
        result = (publicKey.hashCode() + result) * 31;
        result = (gatewayBaseUrl.hashCode() + result) * 31;
        return callbackUrl.hashCode() + result;
    }

    @Override
    public String toString() {
        // Prints every field as it is, including authToken, apiKey and publicKey.
        return new StringBuilder("SessionEntity(id=").append(id).append(", userId=").append(userId)
                .append(", emailAddress=").append(emailAddress).append(", role=").append(role)
                .append(", companyId=").append(companyId).append(", resellerId=").append(resellerId)
                .append(", expirationDate=").append(expirationDate).append(", authToken=").append(authToken)
                .append(", apiKey=").append(apiKey).append(", publicKey=").append(publicKey)
                .append(", gatewayBaseUrl=").append(gatewayBaseUrl).append(", callbackUrl=").append(callbackUrl).append(")").toString();
    }

    /**
     * Fields are compared in declaration order, and the first mismatch returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A null argument or any other class fails the instanceof test and returns false.
        if (!(o instanceof SessionEntity)) {
            return false;
        }
        SessionEntity other = (SessionEntity) o;
        long otherId = other.id;
        if (id != otherId) {
            return false;
        }
        // Intrinsics.areEqual is a null-tolerant equals, though the constructor already keeps
        // these fields non-null.
        if (!Intrinsics.areEqual(userId, other.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(emailAddress, other.emailAddress)) {
            return false;
        }
        // Enum constants are unique, so comparing identity is enough for role.
        if (role != other.role) {
            return false;
        }
        if (!Intrinsics.areEqual(companyId, other.companyId)) {
            return false;
        }
        if (!Intrinsics.areEqual(resellerId, other.resellerId)) {
            return false;
        }
        // Date equality compares the millisecond value.
        if (!Intrinsics.areEqual(expirationDate, other.expirationDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(authToken, other.authToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(apiKey, other.apiKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(publicKey, other.publicKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(gatewayBaseUrl, other.gatewayBaseUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(callbackUrl, other.callbackUrl)) {
            return false;
        }
        return true;
    }
}
