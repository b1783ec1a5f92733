/*
 * Assembles the device's language list from a series of replies, one locale per reply, in the
 * static CommandState.languageList shared across instances. Each reply with return code 0 or 1
 * appends its DF7F locale. A reply whose locale is empty or absent ends the sequence and hands the
 * collected array to onReturnLanguages. Other return codes, a missing code or bad hex store 12
 * with no callback.
 */
package com.bbpos.bbdevice;

import java.util.List;

class LanguageListCommand extends BaseCommand {
    public LanguageListCommand(CardReaderListener listener, CommandState commandState, CommandConfig commandConfig) {
        super(listener, commandState, commandConfig);
    }

    @Override
    public void process(List<Tlv> tlvList, boolean isHistoricData) {
        String ret = TlvUtil.find(tlvList, "DE").value;
        String languageLocale = TlvUtil.find(tlvList, "DF7F").value;

        if (ret != null) {
            try {
                int retValue = Integer.parseInt(ret, 16);
                switch (retValue) {
                    case 0x00:
                    case 0x01:
                        state.setCommandResult(CommandCode.LANGUAGE_LIST, (byte) 0);
                        // A missing locale tag is treated the same as an empty locale, so it also
                        // ends the list.
                        if (languageLocale == null) {
                            languageLocale = "";
                        }
                        // an empty locale ends the list
                        if (languageLocale.equals("")) {
                            // Copied into an array in arrival order, and the list itself is left
                            // as it is.
                            String[] sorted = new String[CommandState.languageList.size()];
                            for (int i = 0; i < CommandState.languageList.size(); i++) {
                                sorted[i] = CommandState.languageList.get(i);
                            }
                            if(isHistoricData){return;}
                            listener.onReturnLanguages(sorted);
                        } else {
                            // Appended with no duplicate check, so a locale sent twice appears
                            // twice.
                            CommandState.languageList.add(languageLocale);
                        }
                        break;
                    default:
                        state.setCommandResult(CommandCode.LANGUAGE_LIST, (byte) 12);
                }
            } catch (Exception e) {
                state.setCommandResult(CommandCode.LANGUAGE_LIST, (byte) 12);
            }
        } else {
            state.setCommandResult(CommandCode.LANGUAGE_LIST, (byte) 12);
        }
    }

}
