/*
 * Describes how a user may be reached. ExistingEmail and ExistingPhone wrap a non-null string and
 * compare by value. NoContact and Skipped have no fields and keep a shared INSTANCE.
 * ResendInvoiceClickLambda picks ExistingPhone, ExistingEmail or NoContact from the loaded invoice
 * details.
 */
package app.invoice.detail;

import kotlin.jvm.internal.Intrinsics;

public abstract class ContactChoice {

    public static final class ExistingEmail extends ContactChoice {

        public final String email;

        /**
         * The email is passed to Intrinsics.checkNotNullParameter before it is stored. hashCode dereferences it, so it
         * must not be null.
         */
        public ExistingEmail(String email) {
            super();
            Intrinsics.checkNotNullParameter(email, "email");
            this.email = email;
        }

        @Override
        public final String toString() {
            // The prefix, the email and a closing ")" are passed together, so an email of a@b is
            // meant to read ExistingEmail(email=a@b).
            return app.util.Outlines.appendAndBuild(new StringBuilder("ExistingEmail(email="), this.email, ")");
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ExistingEmail)) {
                return false;
            }
            ExistingEmail existingEmail = (ExistingEmail) other;
            // Only the email text is compared, and hashCode uses the same field, so equal
            // instances also hash alike.
            if (!Intrinsics.areEqual(this.email, existingEmail.email)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.email.hashCode();
        }
    }

    public static final class ExistingPhone extends ContactChoice {

        /**
         * Checked non-null in the constructor, which lets hashCode call phoneNumber.hashCode()
         * directly.
         */
        public final String phoneNumber;

        public ExistingPhone(String phoneNumber) {
            super();
            Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
            this.phoneNumber = phoneNumber;
        }

        @Override
        public final String toString() {
            return app.util.Outlines.appendAndBuild(new StringBuilder("ExistingPhone(phoneNumber="), this.phoneNumber, ")");
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ExistingPhone)) {
                return false;
            }
            ExistingPhone existingPhone = (ExistingPhone) other;
            // Equal only to another ExistingPhone with the same text. Because of the instanceof
            // check, an ExistingEmail holding identical text is never equal to it.
            if (!Intrinsics.areEqual(this.phoneNumber, existingPhone.phoneNumber)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.phoneNumber.hashCode();
        }
    }

    public static final class NoContact extends ContactChoice {

        /**
         * NoContact does not override equals, so comparisons use identity. A separately
         * constructed new NoContact() is not equal to INSTANCE, which is the value
         * ResendInvoiceClickLambda passes.
         */
        public static final NoContact INSTANCE = new NoContact();

        public NoContact() {
            super();
        }
    }

    public static final class Skipped extends ContactChoice {

        /**
         * Identity equality applies here as well, so only INSTANCE matches INSTANCE.
         */
        public static final Skipped INSTANCE = new Skipped();

        public Skipped() {
            super();
        }
    }

    public ContactChoice() {
    }
}
