package com.valnetia.roamreaderunifiedapi.data;

/**
 * A card application offered for selection: its AID (hex), priority indicator and label.
 */
public class ApplicationIdentifier {
    private final String aid;
    private final String priorityIndicator;
    private final String applicationLabel;

    public ApplicationIdentifier(String aid, String priorityIndicator, String applicationLabel) {
        this.aid = aid;
        this.priorityIndicator = priorityIndicator;
        this.applicationLabel = applicationLabel;
    }

    public String getAid() {
        return aid;
    }

    public String getApplicationLabel() {
        return applicationLabel;
    }

    /**
     * The AID as the TLV that AID lists carry: tag 9F06, one length byte, the AID bytes.
     */
    public String getFormattedString() {
        return "9F06" + String.format("%02X", aid.length() / 2) + aid;
    }

    @Override
    public String toString() {
        return "ApplicationIdentifier{aid=" + aid + ", priorityIndicator=" + priorityIndicator
                + ", applicationLabel=" + applicationLabel + "}";
    }
}
