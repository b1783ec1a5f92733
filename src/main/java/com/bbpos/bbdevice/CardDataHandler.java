/*
 * Decodes a card-data response from its parsed TLV list and reports the result to the listener.
 * Any of six DF87xx tags that are present are rebuilt as TLV text and printed. The hex status in
 * DF50 then picks a card-check status, and status 0x02 also builds a table of three decoded
 * tracks. CARD_DATA is finished on the shared state with 0 for the four known statuses and 12
 * otherwise. The listener is called only when isReplay is false.
 */
package com.bbpos.bbdevice;

import java.util.Hashtable;
import java.util.List;

class CardDataHandler extends BaseCommand {

    public CardDataHandler(CardReaderListener listener, CommandState commandState, CommandConfig config) {
        super(listener, commandState, config);
    }

    public void handleResponse(List<Tlv> tlvObjList, boolean isReplay) {
        String debug = "";

        String tagDE = TlvUtil.findTlv(tlvObjList, "DE").value;
        String tagDF50 = TlvUtil.findTlv(tlvObjList, "DF50").value;
        String tagD0 = TlvUtil.findTlv(tlvObjList, "D0").value;
        String tagD1 = TlvUtil.findTlv(tlvObjList, "D1").value;
        String tagD2 = TlvUtil.findTlv(tlvObjList, "D2").value;
        String tagDF871A = TlvUtil.findTlv(tlvObjList, "DF871A").value;
        String tagDF871B = TlvUtil.findTlv(tlvObjList, "DF871B").value;
        String tagDF871C = TlvUtil.findTlv(tlvObjList, "DF871C").value;
        String tagDF871D = TlvUtil.findTlv(tlvObjList, "DF871D").value;
        String tagDF8718 = TlvUtil.findTlv(tlvObjList, "DF8718").value;
        String tagDF8719 = TlvUtil.findTlv(tlvObjList, "DF8719").value;

        // Each of the six tags that is present is re-encoded with EmvTlvUtil.buildTlv and appended
        // in this fixed order, so the debug string stays empty only when none of them came back.
        if (tagDF871A != null) {
            debug += EmvTlvUtil.buildTlv("DF871A", tagDF871A);
        }
        if (tagDF871B != null) {
            debug += EmvTlvUtil.buildTlv("DF871B", tagDF871B);
        }
        if (tagDF871C != null) {
            debug += EmvTlvUtil.buildTlv("DF871C", tagDF871C);
        }
        if (tagDF871D != null) {
            debug += EmvTlvUtil.buildTlv("DF871D", tagDF871D);
        }
        if (tagDF8718 != null) {
            debug += EmvTlvUtil.buildTlv("DF8718", tagDF8718);
        }
        if (tagDF8719 != null) {
            debug += EmvTlvUtil.buildTlv("DF8719", tagDF8719);
        }

        if (!debug.equalsIgnoreCase("")) {
            OutputUtils.printMessage(debug, listener.output);
        }

        // The static flag is cleared for every response, before the status is checked, so a
        // response that ends with code 12 also leaves it false.
        CommandState.cardReadDone = false;

        if (tagDF50 != null) {
            try {
                CardReaderListener.CardCheckStatus cardCheckStatus = null;
                Hashtable<String, String> decodeData = null;

                // DF50 is read as a hex number, so "FE" gives 254 and matches 0xFE; a value that
                // is not hex throws and ends at the code 12 finish at the bottom.
                switch (Integer.parseInt(tagDF50, 16)) {
                    // valid swipe
                    case 0x02:
                        cardCheckStatus = CardReaderListener.CardCheckStatus.MCR;
                        decodeData = new Hashtable<>();

                        // a malformed track is reported as empty
                        if (EmvTlvUtil.isHex(tagD0)) {
                            try {
                                // The first two hex digits are the stored length, written as a
                                // decimal string, so "0A..." gives "10"; the rest is decoded to
                                // text, and the length is not compared with it. A value shorter
                                // than two characters throws, and the catch stores the empty pair.
                                decodeData.put("track1Length", "" + Integer.parseInt(tagD0.substring(0, 2), 16));
                                decodeData.put("track1", EmvTlvUtil.hexToString(tagD0.substring(2)));
                            } catch (Exception e) {
                                decodeData.put("track1Length", "");
                                decodeData.put("track1", "");
                            }
                        } else {
                            decodeData.put("track1Length", "");
                            decodeData.put("track1", "");
                        }
                        // Tracks 2 and 3 follow the same rule as track 1, so the table always
                        // holds both keys for all three tracks.
                        if (EmvTlvUtil.isHex(tagD1)) {
                            try {
                                decodeData.put("track2Length", "" + Integer.parseInt(tagD1.substring(0, 2), 16));
                                decodeData.put("track2", EmvTlvUtil.hexToString(tagD1.substring(2)));
                            } catch (Exception e) {
                                decodeData.put("track2Length", "");
                                decodeData.put("track2", "");
                            }
                        } else {
                            decodeData.put("track2Length", "");
                            decodeData.put("track2", "");
                        }
                        if (EmvTlvUtil.isHex(tagD2)) {
                            try {
                                decodeData.put("track3Length", "" + Integer.parseInt(tagD2.substring(0, 2), 16));
                                decodeData.put("track3", EmvTlvUtil.hexToString(tagD2.substring(2)));
                            } catch (Exception e) {
                                decodeData.put("track3Length", "");
                                decodeData.put("track3", "");
                            }
                        } else {
                            decodeData.put("track3Length", "");
                            decodeData.put("track3", "");
                        }
                        break;
                    // invalid swipe
                    case 0xFE:
                        cardCheckStatus = CardReaderListener.CardCheckStatus.BAD_SWIPE;
                        break;
                    // card not supported
                    case 0xF8:
                        cardCheckStatus = CardReaderListener.CardCheckStatus.CARD_NOT_SUPPORTED;
                        break;
                    // no card
                    case 0x00:
                        cardCheckStatus = CardReaderListener.CardCheckStatus.NO_CARD;
                        break;
                    // unexpected status
                    default:
                        // Returning here skips the finish with 0 and the listener call.
                        state.finish(CommandCode.CARD_DATA, (byte) 12);
                        return;
                }

                // Only the four known statuses get here, and the state is finished before the
                // listener is called, replays included.
                state.finish(CommandCode.CARD_DATA, (byte) 0);

                if (!isReplay) {
                    // Statuses other than 0x02 leave the table null, so an empty one is passed
                    // instead.
                    if (decodeData == null) {

                        decodeData = new Hashtable<>();
                    }
                    listener.onCardData(cardCheckStatus, decodeData);
                }
                return;

            } catch (Exception e) {
                // fallthrough
            }
        }

        // Reached when DF50 is missing or when anything in the try throws.
        state.finish(CommandCode.CARD_DATA, (byte) 12);
    }
}
