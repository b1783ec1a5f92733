/*
 * Turns an application-list response into a listener report, using the DE result code and a
 * two-step exchange kept in state.step. At step 1 the parsed applications are held in state.apps
 * and an APPLICATION_SELECT command is sent. At step 2 the second list is merged into the first by
 * name and reported. DE 1 reports a null list. An unknown code, a missing DE or any exception
 * reports an UNKNOWN error instead.
 */
package com.bbpos.bbdevice;

import java.util.List;

class DataResponseHandler extends BaseCommand {

    public DataResponseHandler(CardReaderListener listener, CommandState commandState, CommandConfig config) {
        super(listener, commandState, config);
    }

    public void handleResponse(List<Tlv> tlvObjList, boolean isReplay) {
        String tagDE = TlvUtil.findTlv(tlvObjList, "DE").value;

        if (tagDE != null) {
            try {
                final boolean isSuccess;
                switch (Integer.parseInt(tagDE, 16)) {
                    case 0:
                        isSuccess = true;
                        break;
                    case 1:
                        isSuccess = false;
                        break;
                    default:
                        listener.reportError(CardReaderListener.ErrorCode2.UNKNOWN, "");
                        return;
                }

                if (isSuccess) {
                    // Only step 1 moves to 2 and only step 2 returns to 0, so any other step value
                    // reports the parsed list at once in the default case.
                    switch (state.step) {
                        // first reply: keep the list and send a follow-up select command
                        case 1:
                            state.step = 2;
                            // No listener call is made on this path, because the list waits in
                            // state.apps for the second response.
                            state.apps = HexUtil.parseApplications(tlvObjList);

                            // The payload is tag DF824A, a length built by EmvTlvUtil.encodeTlvLength(1), then
                            // the value 19.
                            String extra = "DF824A" + EmvTlvUtil.encodeTlvLength(1) + "19";
                            // The command is kept in the static CommandState.pendingCommand and
                            // sent under state.lock. If sender is null it is stored but not sent,
                            // although step has already moved to 2.
                            CommandState.pendingCommand = new ApduCommand(CommandCode.APPLICATION_SELECT, (byte) 0, (byte) 0, EmvTlvUtil.hexToBytes(extra));

                            synchronized (state.lock) {
                                if (sender != null) {
                                    sender.send(CommandState.pendingCommand);
                                }
                            }
                            break;
                        // second reply: merge with the applications already received
                        case 2:
                            state.step = 0;

                            List<ApplicationEntry> additionalApps = HexUtil.parseApplications(tlvObjList);
                            if (state.apps != null) {
                                // Names are compared ignoring case against a list that grows as
                                // items are added, so repeats inside the second list are dropped
                                // too. For example, first [A, B] and second [b, C, C] give [A, B,
                                // C], in that order.
                                for (int counter = 0; counter < additionalApps.size(); counter++) {
                                    ApplicationEntry item = additionalApps.get(counter);
                                    boolean isFound = false;
                                    for (int counter2 = 0; counter2 < state.apps.size(); counter2++) {
                                        if (state.apps.get(counter2).name.equalsIgnoreCase(item.name)) {
                                            isFound = true;
                                            break;
                                        }
                                    }
                                    if (!isFound) {
                                        state.apps.add(item);
                                    }
                                }

                                listener.onApplications(state.apps);
                            } else {
                                listener.onApplications(additionalApps);
                            }
                            break;
                        default:
                            listener.onApplications(HexUtil.parseApplications(tlvObjList));
                    }
                } else {
                    // DE 1 reports a null list rather than an error.
                    listener.onApplications(null);
                }
                return;
            } catch (Exception e) {
                // fallthrough
            }
        }

        // Reached when DE is missing or when anything in the try throws.
        listener.reportError(CardReaderListener.ErrorCode2.UNKNOWN, "");
    }
}
