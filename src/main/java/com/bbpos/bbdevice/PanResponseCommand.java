/*
 * Delivers the card number read by the device. It records READ_PAN result 0 up front, then,
 * depending on the static CommandState.parsePanData flag, either extracts and masks the PAN from
 * the DF46 TLV data or passes the raw hex through. Historic data updates the result but triggers
 * no callback.
 */
package com.bbpos.bbdevice;

import java.util.Hashtable;
import java.util.List;

class PanResponseCommand extends BaseCommand {
    public PanResponseCommand(CardReaderListener listener, CommandState commandState, CommandConfig commandConfig) {
        super(listener, commandState, commandConfig);
    }

    @Override
    public void process(List<Tlv> tlvList, boolean isHistoricData) {
        String panDataHex = TlvUtil.find(tlvList, "DF46").value;
        // Stored before any checks, so even an empty or unparsable reply leaves result 0.
        state.setCommandResult(CommandCode.READ_PAN, (byte) 0);
        if (panDataHex != null && panDataHex.length() > 0) {
            if (CommandState.parsePanData) {
                try {
                    Hashtable<String, String> tlvData = CardReaderListener.parseTlv(panDataHex);

                    // Tag 5A is tried first and C4 only as a fallback; with neither present, an
                    // empty PAN is reported as success.
                    String strPan = tlvData.get("5A");
                    if (strPan == null) {
                        strPan = tlvData.get("C4");
                    }

                    if (strPan == null) {
                        strPan = "";
                    }

                    // mask padding nibbles and strip the trailing padding
                    strPan = strPan.replaceAll("f", "X");
                    strPan = strPan.replaceAll("F", "X");

                    // Example: "12F4FF" becomes "12X4XX" and then "12X4", so X nibbles inside the
                    // number are kept and only trailing ones are stripped.
                    while (strPan.endsWith("X")) {
                        strPan = strPan.substring(0, strPan.length() - 1);
                    }

                    if(isHistoricData){return;}
                    listener.onReturnPan(true, strPan);
                } catch (Exception e) {
                    if(isHistoricData){return;}
                    listener.onReturnPan(false, "");
                }
            } else {
                if(isHistoricData){return;}
                listener.onReturnPanData(true, panDataHex);
            }
        } else {
            if (CommandState.parsePanData) {
                if(isHistoricData){return;}
                listener.onReturnPan(false, "");
            } else {
                if(isHistoricData){return;}
                listener.onReturnPanData(false, null);
            }
        }
    }
}
