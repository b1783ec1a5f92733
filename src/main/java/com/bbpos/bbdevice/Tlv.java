/*
 * Holds one tag-length-value entry as strings, with optional child entries, and orders entries by
 * tag regardless of case.
 */
package com.bbpos.bbdevice;

import java.util.List;

final class Tlv implements Comparable<Tlv> {
	String tag;
	String length;
	String value;
	boolean nested;
	List<Tlv> tlvList;

	public Tlv() {

	}

	@Override
	public int compareTo(Tlv other) {
		// Both tags must be non-null, or this throws NullPointerException, so entries emptied by
		// clear cannot be sorted.
		return this.tag.compareToIgnoreCase(other.tag);
	}

	public void clear() {
		this.tag = null;
		this.length = null;
		this.value = null;
		this.nested = false;
		this.tlvList = null;
	}

	@Override
	public String toString() {
		return "TLV{" + "tag='" + tag + '\'' + ", length='" + length + '\''
				+ ", value='" + value + '\'' + ", isNested=" + nested
				+ ", tlvList=" + tlvList + '}';
	}
}
