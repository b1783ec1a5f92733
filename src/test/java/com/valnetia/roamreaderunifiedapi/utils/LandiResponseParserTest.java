/*
 * Checks LandiResponseParser, which turns raw reader replies into a map of Parameter values and
 * adds a ResponseCode of Error when a reply cannot be read to its end. Replies are written as hex
 * and converted by hex(); parse() supplies only the command, the contactless DOL and the reply.
 * Cases cover EMV replies in TLV and DOL form, certificate versions, track data, magnetic reads
 * and APDU answers. Several values are 128 bytes long, so their length only reads right as
 * unsigned.
 */
package com.valnetia.roamreaderunifiedapi.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valnetia.roamreaderunifiedapi.constants.CardType;
import com.valnetia.roamreaderunifiedapi.constants.Command;
import com.valnetia.roamreaderunifiedapi.constants.Parameter;
import com.valnetia.roamreaderunifiedapi.constants.ResponseCode;
import com.valnetia.roamreaderunifiedapi.constants.ResponseType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * A transaction reply's first byte says what follows; 0x9n replies carry BER-TLV data, 0x0n
 * replies carry the requested data object list in order, each value behind a two-byte length.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LandiResponseParserTest {

    /**
     * Two hex characters make one byte; a trailing odd character is ignored, and non-hex text
     * makes Integer.parseInt throw NumberFormatException.
     */
    static byte[] hex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /**
     * The other four arguments of parseEMVCommandResponse are passed as null.
     */
    private static Map<Parameter, Object> parse(Command command, List<Parameter> contactlessDol, String reply) {
        return LandiResponseParser.parseEMVCommandResponse(command, null, null, null, contactlessDol, null, hex(reply));
    }

    @Test
    public void tappedCardTlvReplyIsReadTagByTag() {
        // The first byte 93 marks a tapped-card reply with TLV data after it.
        Map<Parameter, Object> card = parse(Command.EMVStartTransaction, null, "93"
                + "5A084111111111111111"
                // long-form length 81 0A; the name is padded with a space
                + "5F20810A" + "544553542F43415244" + "20"
                + "9F0206000000001000"
                + "5F2403301231");
        // 93 maps to the contactless response type and a contactless EMV card.
        assertEquals(ResponseType.CONTACTLESS_RESPONSE_DOL, card.get(Parameter.ResponseType));
        assertEquals(CardType.ContactlessEMV, card.get(Parameter.CardType));
        assertEquals("4111111111111111", card.get(Parameter.PAN));
        // The name comes back without the space that padded it.
        assertEquals("TEST/CARD", card.get(Parameter.CardHolderName));
        assertEquals("000000001000", card.get(Parameter.AmountAuthorizedNumeric));
        assertEquals("301231", card.get(Parameter.CardExpDate));
        // A reply read to its end adds no ResponseCode.
        assertFalse(card.containsKey(Parameter.ResponseCode));
    }

    @Test
    public void twoByteLengthIsReadFromTheBytesAfterTheMarker() {
        // The length marker 82 means two length bytes follow; 00 09 gives 9, the nine name bytes.
        Map<Parameter, Object> card = parse(Command.EMVStartTransaction, null, "93"
                + "5F208200" + "09" + "544553542F43415244"
                + "5A084111111111111111");
        // The PAN is found, so reading resumed right after the name's nine bytes.
        assertEquals("TEST/CARD", card.get(Parameter.CardHolderName));
        assertEquals("4111111111111111", card.get(Parameter.PAN));
    }

    @Test
    public void dolReplyIsReadInTheRequestedOrder() {
        // The first byte 03 marks a DOL reply: values follow in list order, each after a two-byte
        // length. 0008 covers the 8-byte PAN, 0003 the 3-byte date, and 0000 an empty service
        // code.
        Map<Parameter, Object> card = parse(Command.EMVStartTransaction,
                List.of(Parameter.PAN, Parameter.CardExpDate, Parameter.ServiceCode),
                "03" + "0008" + "4111111111111111" + "0003" + "301231" + "0000");
        assertEquals(ResponseType.CONTACTLESS_RESPONSE_DOL, card.get(Parameter.ResponseType));
        assertEquals("4111111111111111", card.get(Parameter.PAN));
        assertEquals("301231", card.get(Parameter.CardExpDate));
        // A zero length gives an empty string, not a missing key.
        assertEquals("", card.get(Parameter.ServiceCode));
    }

    @Test
    public void completionReplyAndTruncatedReplies() {
        // The first byte 90 marks a contact reply, also read as TLV.
        Map<Parameter, Object> done = parse(Command.EMVCompleteTransaction, null, "90" + "9F270140" + "8A023030");
        assertEquals(ResponseType.CONTACT_RESPONSE_DOL, done.get(Parameter.ResponseType));
        assertEquals(CardType.ContactEMV, done.get(Parameter.CardType));
        assertEquals("40", done.get(Parameter.CryptogramInformationData));
        // The two bytes 30 30 under tag 8A come back as the characters "00", not as hex.
        assertEquals("00", done.get(Parameter.AuthorizationResponseCode));

        // The value runs past the end of the reply.
        Map<Parameter, Object> cut = parse(Command.EMVCompleteTransaction, null, "90" + "5A0841111111");
        // The 5A item promises 8 bytes but only 4 follow, so the reply is marked Error.
        assertEquals(ResponseCode.Error, cut.get(Parameter.ResponseCode));

        // An empty reply has not even a first byte and is marked Error too.
        assertEquals(ResponseCode.Error,
                LandiResponseParser.parseEMVCommandResponse(Command.EMVStartTransaction, null, null, null, null, null, new byte[0])
                        .get(Parameter.ResponseCode));
    }

    @Test
    public void plainCertificateVersionReplyGivesTheVersions() {
        // A 448-byte reply whose first byte is the character 7, all other bytes zero.
        byte[] reply = new byte[448];
        reply[0] = '7';
        Map<Parameter, Object> info = LandiResponseParser.parseCertificateFilesVersion(reply);
        assertFalse(info.containsKey(Parameter.ResponseCode));
        // The version text must contain flrc=7, taken from the first byte.
        assertTrue(info.get(Parameter.CertificateFilesVersionInfo).toString().contains("flrc=7"));
    }

    @Test
    public void trackOf128BytesIsReadAndSkippedWhole() {
        String data = "31".repeat(128);
        EnumMap<Parameter, Object> out = new EnumMap<>(Parameter.class);
        // track 4, status 00 00, length 00 80
        int next = LandiResponseParser.parseTrackData(hex("04" + "0000" + "0080" + data), 0, out);
        assertEquals(133, next);
        assertEquals(data, out.get(Parameter.VirtualTrackData));
    }

    @Test
    public void magneticReadWithVirtualTrackOf128Bytes() {
        String data = "41".repeat(128);
        // tracks 1 to 3 read and empty (status 00, length 0000), then the virtual track
        Map<Parameter, Object> card = LandiResponseParser.parseReadMagneticCardDataCommandResponse(
                hex("000000" + "000000" + "000000" + "00" + "0080" + data));
        assertFalse(card.containsKey(Parameter.ResponseCode));
        assertEquals(data, card.get(Parameter.VirtualTrackData));
    }

    @Test
    public void apduAnswerOf128BytesAndShortReply() {
        String answer = "90".repeat(128);
        // Status 00, five bytes the parser passes over, then the length byte 80 and the answer. 80
        // must be read as 128; as a signed Java byte it would be -128.
        Map<Parameter, Object> ok = LandiResponseParser.parseAPDUExchangeCommandResponse(hex("00" + "0000000000" + "80" + answer));
        assertFalse(ok.containsKey(Parameter.ResponseCode));
        assertEquals(answer, ok.get(Parameter.APDUAnswer));

        // The reply ends before its length byte.
        Map<Parameter, Object> cut = LandiResponseParser.parseAPDUExchangeCommandResponse(hex("000000"));
        assertEquals(ResponseCode.Error, cut.get(Parameter.ResponseCode));
    }
}
