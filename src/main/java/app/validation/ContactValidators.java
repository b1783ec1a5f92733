/*
 * Builds an email validator and a phone validator that depend on each other. Each field's rule
 * accepts its own valid value, or an empty value when the other field's current text is valid, so
 * a contact needs at least one of the two. The rules hold this object and read the other field
 * through its getter at the moment they run. The email field accepts any input, while the phone
 * field's input filter lets through only up to ten digits.
 */
package app.validation;

import android.text.TextUtils;

import app.util.StringValidationKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContactValidators {

    /**
     * Both fields are public and can be reassigned. The getters throw rather than return null when
     * one is unset.
     */
    public FieldValidator emailValidator;
    public FieldValidator phoneValidator;

    public ContactValidators() {
        // The rules receive this object before either field is set. This works because they read
        // the fields only when invoked; a rule run before both fields are set would make the
        // getter throw.
        this.emailValidator = new ContactEmailValidator(new EmailOrPhoneRule(this));
        this.phoneValidator = new ContactPhoneValidator(new PhoneOrEmailRule(this));
    }

    // Valid when the email is valid, or when it is left empty and the phone number is valid.
    public static final class EmailOrPhoneRule extends Lambda<Boolean> implements Function1<String, Boolean> {

        public final ContactValidators contactValidators;
        
        public EmailOrPhoneRule(ContactValidators contactValidators) {
            super(1);
            this.contactValidators = contactValidators;
        }

        @Override
        public Boolean invoke(String emailValue) {
            Intrinsics.checkNotNullParameter(emailValue, "emailValue");
            // For example, an empty email with a valid phone passes, but an invalid non-empty
            // email fails whatever the phone holds.
            return Boolean.valueOf(StringValidationKt.isValidEmail(emailValue) ||
                (emailValue.length() == 0 &&
                    StringValidationKt.isValidPhone(contactValidators.getPhoneValidator().getText())
                )
            );
        }
    }

    public static final class ContactEmailValidator extends FieldValidator {

        public ContactEmailValidator(EmailOrPhoneRule emailOrPhoneRule) {
            super(emailOrPhoneRule, AlwaysValidRule.INSTANCE);
        }
    }
    
    public static final class AlwaysValidRule extends Lambda<Boolean> implements Function1<String, Boolean> {

        public static final AlwaysValidRule INSTANCE = new AlwaysValidRule();
        
        public AlwaysValidRule() {
            super(1);
        }
        
        @Override
        public Boolean invoke(String s) {
            Intrinsics.checkNotNullParameter(s, "it");
            return Boolean.TRUE;
        }
    }

    // Valid when the phone number is valid, or when it is left empty and the email is valid.
    public static final class PhoneOrEmailRule extends Lambda<Boolean> implements Function1<String, Boolean> {

        public final ContactValidators contactValidators;
        
        public PhoneOrEmailRule(ContactValidators contactValidators) {
            super(1);
            this.contactValidators = contactValidators;
        }

        @Override
        public Boolean invoke(String phoneValue) {
            Intrinsics.checkNotNullParameter(phoneValue, "phoneValue");
            // For example, an empty phone with a valid email passes, but an invalid non-empty
            // phone fails.
            return Boolean.valueOf(StringValidationKt.isValidPhone(phoneValue) ||
                (phoneValue.length() == 0 &&
                    StringValidationKt.isValidEmail(contactValidators.getEmailValidator().getText())
                )
            );
        }
    }

    public static final class ContactPhoneValidator extends FieldValidator {

        public ContactPhoneValidator(PhoneOrEmailRule phoneOrEmailRule) {
            // The input filter keeps the previous text when new input is longer than ten
            // characters or contains a non-digit.
            super(phoneOrEmailRule, IsShortDigitsRule.INSTANCE);
        }
    }
    
    public static final class IsShortDigitsRule extends Lambda<Boolean> implements Function1<String, Boolean> {

        public static final IsShortDigitsRule INSTANCE = new IsShortDigitsRule();
        
        public IsShortDigitsRule() {
            super(1);
        }

        @Override
        public Boolean invoke(String s) {
            Intrinsics.checkNotNullParameter(s, "it");
            // For example, 0123456789 passes, while 01234567890 and 012-345 do not. An empty
            // string passes because isDigitsOnly is true for it.
            return Boolean.valueOf(s.length() <= 10 && TextUtils.isDigitsOnly(s));
        }
    }

    public final FieldValidator getEmailValidator() {
        FieldValidator emailValidator = this.emailValidator;
        // throwUninitializedPropertyAccessException always throws, so the throw null after it
        // never runs.
        if (emailValidator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emailValidator");
            throw null;
        }
        return emailValidator;
    }

    public final FieldValidator getPhoneValidator() {
        FieldValidator phoneValidator = this.phoneValidator;
        if (phoneValidator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("phoneValidator");
            throw null;
        }
        return phoneValidator;
    }
}
