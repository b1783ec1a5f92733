/*
 * Represents a loaded resource with its status, whether it is the first resource, and the data
 * source it came from. The constructor requires a non-null data source, stores all fields, then
 * checks the status. equals compares every field, with the data source compared by identity and
 * the resource through areEqual, which allows null.
 */
package app.image2;

import com.google.android.gms.internal.measurement.g2_2;

import kotlin.NoWhenBranchMatchedException;

import loading.DataSource;

import ordinals.RotationMode;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessState<ResourceT> extends ResourceState<ResourceT> {
    public final DataSource dataSource;
    public final boolean isFirstResource;
    public final ResourceT resource;
    public final int status;

    public SuccessState(int status, ResourceT resource, boolean isFirstResource, DataSource dataSource) {
        super();
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        this.status = status;
        this.resource = resource;
        this.isFirstResource = isFirstResource;
        this.dataSource = dataSource;
        if (status == 0) {
            // Status 0 throws NullPointerException through throw null.
            throw null;
        }
        // The first status value is not allowed for a loaded resource
        int index = status - 1;
        boolean valid;
        // Worked cases: status 1 gives index 0 and fails the requirement; 2, 3 or 4 pass; 5 gives
        // index 4 and throws NoWhenBranchMatchedException.
        if (index != 0) {
            valid = true;
            if (index != 1 && index != 2 && index != 3) {
                throw new NoWhenBranchMatchedException();
            }
        } else {
            valid = false;
        }
        if (!valid) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }

    @Override
    public int getStatus() {
        return this.status;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuccessState)) {
            return false;
        }
        SuccessState successState = (SuccessState) other;
        if (getStatus() != successState.getStatus()) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resource, successState.resource)) {
            return false;
        }
        if (this.isFirstResource != successState.isFirstResource) {
            return false;
        }
        if (this.dataSource != successState.dataSource) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = RotationMode.ordinal(getStatus()) * 31;
        ResourceT resource = this.resource;
        int hashCode = (result + (resource == null ? 0 : resource.hashCode())) * 31;
        boolean firstResource = this.isFirstResource;
        // Example: if RotationMode.ordinal gives 1, the resource is null and isFirstResource is
        // true, the sum is ((31 + 0) * 31 + 1) * 31 = 29822 plus the data source hash.
        return ((hashCode + (firstResource ? 1 : 0)) * 31) + this.dataSource.hashCode();
    }

    public String toString() {
        return "Resource(status=" + g2_2.d(getStatus()) + ", resource=" + this.resource + ", isFirstResource=" + this.isFirstResource + ", dataSource=" + this.dataSource + ')';
    }
}
