/*
 * Interprets printer results carried in tag DF52, whose hex code 0 to 4 maps to a PrintOutcome
 * from SUCCESS to PRINTER_ERROR. handlePrintResult completes a print job: it stores status 0 or 12
 * for PRINT in the shared CommandState and reports the outcome. handlePrintStatus only watches for
 * problems: it leaves the state alone and reports only outcomes other than SUCCESS.
 */
package com.bbpos.bbdevice;

import java.util.List;

class PrintCommand extends BaseCommand {

    public PrintCommand(CardReaderListener listener, CommandState state, CommandConfig config) {
        super(listener, state, config);
    }

    public void handlePrintResult(List<Tlv> elements, boolean shouldSupressOutput) {
        String df52 = TlvUtil.find(elements, "DF52").value;
        if (df52 != null) {
            CardReaderListener.PrintOutcome result = CardReaderListener.PrintOutcome.SUCCESS;

            // For example, DF52 "03" parses to 3 and maps to OVERHEAT.
            int responseCode = Integer.parseInt(df52, 16);
            switch (responseCode) {
                case 0: {
                    result = CardReaderListener.PrintOutcome.SUCCESS;
                    break;
                }
                case 1: {
                    result = CardReaderListener.PrintOutcome.NO_PAPER_OR_COVER_OPENED;
                    break;
                }
                case 2: {
                    result = CardReaderListener.PrintOutcome.WRONG_PRINTER_COMMAND;
                    break;
                }
                case 3: {
                    result = CardReaderListener.PrintOutcome.OVERHEAT;
                    break;
                }
                case 4: {
                    result = CardReaderListener.PrintOutcome.PRINTER_ERROR;
                    break;
                }
                // An unmapped code, such as 5, marks PRINT with status 12 and reports nothing.
                default: {
                    state.setStatus(CommandCode.PRINT, (byte) 12);
                    return;
                }
            }

            state.setStatus(CommandCode.PRINT, (byte) 0);
            // onPrintOutcome always comes before onPrintFinished; with suppression the status is
            // still set, but neither callback fires.
            if (!shouldSupressOutput) {
                listener.onPrintOutcome(result);
                listener.onPrintFinished();
            }
        } else {
            // Without DF52 the job is marked with status 12 and no callback is made.
            state.setStatus(CommandCode.PRINT, (byte) 12);
        }
    }

    public void handlePrintStatus(List<Tlv> elements, boolean shouldSupressOutput) {
        String df52 = TlvUtil.find(elements, "DF52").value;
        // A missing DF52 is ignored without any callback or status change.
        if (df52 != null) {
            CardReaderListener.PrintOutcome result = CardReaderListener.PrintOutcome.SUCCESS;

            int responseCode = Integer.parseInt(df52, 16);
            switch (responseCode) {
                case 0: {
                    result = CardReaderListener.PrintOutcome.SUCCESS;
                    break;
                }
                case 1: {
                    result = CardReaderListener.PrintOutcome.NO_PAPER_OR_COVER_OPENED;
                    break;
                }
                case 2: {
                    result = CardReaderListener.PrintOutcome.WRONG_PRINTER_COMMAND;
                    break;
                }
                case 3: {
                    result = CardReaderListener.PrintOutcome.OVERHEAT;
                    break;
                }
                case 4: {
                    result = CardReaderListener.PrintOutcome.PRINTER_ERROR;
                    break;
                }
                default: {
                    // Unmapped codes are ignored here, with no status change.
                    return;
                }
            }

            if (!shouldSupressOutput) {
                // A SUCCESS status is not reported, so on this path onPrintFinished fires only
                // when the printer reports a problem.
                if (result != CardReaderListener.PrintOutcome.SUCCESS) {
                    listener.onPrintOutcome(result);
                    listener.onPrintFinished();
                }
            }
        }
    }
}
