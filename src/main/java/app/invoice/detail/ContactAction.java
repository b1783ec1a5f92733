/*
 * Models the events of a contact prompt as a small set of subclasses: the stateless singletons
 * Confirm and Dismiss, and PickMethod, which carries a ContactChoice. ResendInvoiceClickLambda
 * builds PickMethod values and hands them to the view model's setErrorState.
 */
package app.invoice.detail;

import kotlin.jvm.internal.Intrinsics;

public abstract class ContactAction {

    public static final class Confirm extends ContactAction {

        public static final Confirm INSTANCE = new Confirm();
    }

    public static final class Dismiss extends ContactAction {

        public static final Dismiss INSTANCE = new Dismiss();
    }

    public static final class PickMethod extends ContactAction {

        /**
         * Never null, because the constructor checks it. This is what lets hashCode call
         * choice.hashCode() without a guard.
         */
        public final ContactChoice choice;

        public PickMethod(ContactChoice choice) {
            super();
            Intrinsics.checkNotNullParameter(choice, "choice");
            this.choice = choice;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PickMethod)) {
                return false;
            }
            PickMethod pickMethod = (PickMethod) other;
            // Two PickMethod values are equal when their choices are equal, so equality and
            // hashing follow ContactChoice's own rules.
            if (!Intrinsics.areEqual(this.choice, pickMethod.choice)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.choice.hashCode();
        }

        @Override
        public final String toString() {
            return "PickMethod(choice=" + this.choice + ")";
        }
    }

    public ContactAction() {
    }
}
