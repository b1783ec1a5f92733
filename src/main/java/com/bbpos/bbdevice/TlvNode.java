/*
 * Holds one tag-length-value element as byte buffers, plus a constructed flag and child list for
 * nested elements; nodes order by tag bytes.
 */
package com.bbpos.bbdevice;

import java.util.List;

final class TlvNode implements Comparable<TlvNode>{
    private static final String TAG = TlvNode.class.getName();

    /**
     * return 0 : same, return negative : less than, return positive : more than
     */
    @Override
    public int compareTo(TlvNode entry) {
        int tagLength = tag.getLength();
        int entryTagLength = entry.tag.getLength();
        // When one tag is a prefix of the other, length decides: tags 9F 02 and 9F give 2 - 1 = 1,
        // so the longer sorts after.
        int diff = tagLength - entryTagLength;
        int length = Math.min(tagLength, entryTagLength);
        for (int i = 0; i < length; i++) {
            // Masking reads bytes unsigned, so 0x9F counts as 159, above 0x5A, rather than
            // negative.
            int tagByte = tag.getData()[i] & 0xFF;
            int entryTagByte = entry.tag.getData()[i] & 0xFF;
            if (tagByte != entryTagByte) {
                diff = tagByte - entryTagByte;
                break;
            }
        }
        return diff;
    }

	boolean constructed;

	private DataBuffer length;
	private DataBuffer tag;
    private DataBuffer value;

    List<TlvNode> children;

	private static final DataBuffer EMPTY_BUFFER = new DataBuffer(0);

    public TlvNode() {
    }

    public DataBuffer getValue() {
        // Never returns null; a missing value reads as one zero-length buffer shared by every
        // node.
        return value == null ? EMPTY_BUFFER : value;
    }

	public void setLength(DataBuffer length) {
		this.length = length;
	}

	/**
	 * Each buffer is cleared before being dropped, leaving the node as a new instance.
	 */
	public void clear() {
		if (tag != null) {
            tag.clear();
            tag = null;
        }
		if (length != null) {
            length.clear();
            length = null;
        }
		if (value != null) {
            value.clear();
            value = null;
        }
		constructed = false;
		children = null;
	}

	public void setTag(DataBuffer tag) {
		this.tag = tag;
	}

	public void setValue(DataBuffer value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return "(Tag : " + tag + ", Length : " + length + ", Value : " + value
				+ ")";
	}

}
