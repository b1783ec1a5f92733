package com.bbpos.bbdevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

/**
 * BER-TLV reading: tags of one byte, or more while the first has all five low bits set and each
 * next one its high bit; short and long-form lengths; constructed tags (bit 6 of the first byte)
 * hold a list of their own; the list is sorted so a tag can be looked up.
 */
public class TlvParserTest {

    private static String value(List<TlvNode> nodes, String tag) {
        return TlvParser.findByName(nodes, tag).getValue().asText();
    }

    @Test
    public void tagsLengthsAndNestingAreRead() {
        StringBuilder longValue = new StringBuilder();
        for (int i = 0; i < 128; i++) {
            longValue.append(String.format("%02X", i));
        }
        List<TlvNode> nodes = TlvParser.parse(EmvTlvUtil.hexToBytes(
                "9F0206000000001000"
                + "5A084111111111111111"
                + "7009" + "5F2403301231" + "9C0100"
                + "DF81018180" + longValue));

        assertEquals(4, nodes.size());
        assertEquals("000000001000", value(nodes, "9F02"));
        assertEquals("4111111111111111", value(nodes, "5A"));
        assertEquals(longValue.toString(), value(nodes, "DF8101"));

        TlvNode template = TlvParser.findByTag(nodes, new byte[] {0x70});
        assertTrue(template.constructed);
        assertFalse(TlvParser.findByName(nodes, "5A").constructed);
        assertEquals(2, template.children.size());
        assertEquals("301231", value(template.children, "5F24"));
        assertEquals("00", value(template.children, "9C"));

        // A tag that is missing, or only nested, is not found at the top.
        assertEquals(0, TlvParser.findByName(nodes, "9F03").getValue().getLength());
        assertEquals(0, TlvParser.findByName(nodes, "5F24").getValue().getLength());
    }

    @Test
    public void paddingEndsTheListAndATruncatedItemIsDropped() {
        List<TlvNode> padded = TlvParser.parse(EmvTlvUtil.hexToBytes("9C0100" + "0000" + "5A0141"));
        assertEquals(1, padded.size());
        assertEquals("00", value(padded, "9C"));

        List<TlvNode> truncated = TlvParser.parse(EmvTlvUtil.hexToBytes("9C0100" + "5A08411111"));
        assertEquals(1, truncated.size());
        assertEquals("00", value(truncated, "9C"));
    }

    @Test
    public void theItemsBeforeATruncatedOneAreSortedForLookUp() {
        List<TlvNode> nodes = TlvParser.parse(EmvTlvUtil.hexToBytes("9F0201009C0101" + "5A08411111"));
        assertEquals(2, nodes.size());
        assertEquals("01", value(nodes, "9C"));
        assertEquals("00", value(nodes, "9F02"));
    }
}
