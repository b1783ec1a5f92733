/*
 * Tests the paired email and phone validators of ContactValidators. Either field may be empty only
 * while the other holds a valid value. The phone validator rejects text with non-digits or more
 * than ten digits by keeping its previous text.
 */
package app.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContactValidatorsTest {

    @Test
    public void eitherContactMayBeEmptyOnlyWhileTheOtherIsValid() {
        ContactValidators contact = new ContactValidators();
        // With both fields empty, neither validates.
        assertFalse(contact.getEmailValidator().validate());
        assertFalse(contact.getPhoneValidator().validate());

        contact.getEmailValidator().updateText("buyer@shop.example");
        assertTrue(contact.getEmailValidator().validate());
        // A valid email makes the still-empty phone field valid too.
        assertTrue(contact.getPhoneValidator().validate());

        contact.getEmailValidator().updateText("buyer@");
        contact.getPhoneValidator().updateText("4155550123");
        assertFalse(contact.getEmailValidator().validate());
        assertTrue(contact.getPhoneValidator().validate());

        // With a valid phone number, an empty email is accepted, although the partial "buyer@" was
        // not.
        contact.getEmailValidator().updateText("");
        assertTrue(contact.getEmailValidator().validate());
    }

    @Test
    public void phoneTypingKeepsTheLastTextForLettersOrAnEleventhDigit() {
        FieldValidator phone = new ContactValidators().getPhoneValidator();
        // An eleventh digit or a dash leaves the last accepted ten digits in place, while clearing
        // the text is accepted.
        phone.updateText("4155550123");
        phone.updateText("41555501234");
        assertEquals("4155550123", phone.getText());
        phone.updateText("415-555");
        assertEquals("4155550123", phone.getText());
        phone.updateText("");
        assertEquals("", phone.getText());
    }
}
