/*
 * Parses BER-TLV bytes into TlvNode trees and looks nodes up by tag. Parsing walks the input tag
 * by tag, recurses into the value of each constructed node and sorts every level when asked; the
 * lookups binary-search one level and so need it in the order parse produces. A miss returns a new
 * TlvNode after clear() is called on it, not null.
 */
package com.bbpos.bbdevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Utility class for parsing BER-TLV encoded data.
 */
final class TlvParser {

    /**
     * With the top bit set, the low seven bits count the following bytes that hold the length,
     * read big-endian, so 0x82 0x01 0x00 gives 256; otherwise the single byte is the length, 0 to
     * 127.
     */
    private static int decodeLength(final byte[] data) {
        int len = 0;

        if ((data[0] & 0x80) == 0x80) {
            int numZeros = data[0] & 0x7f;

            for (int i = 1; i < numZeros + 1; i++) {
                len <<= 8;
                len = (data[i] & 0xff) | len;
            }
        } else {
            len = data[0] & 0xff;
        }

        return len;
    }

    /**
     * Builds a probe node carrying only the tag, so binarySearch compares it with list entries by
     * the same ordering that sorted the list.
     */
    public static TlvNode findByName(final List<TlvNode> nodes, final String name) {
        TlvNode fn = new TlvNode();
        fn.setTag(new DataBuffer(name));
        int index = Collections.binarySearch(nodes, fn);
        if (index >= 0) {
            fn = nodes.get(index);
        } else {
            fn.clear();
        }
        return fn;
    }

    public static TlvNode findByTag(final List<TlvNode> nodes, final byte[] tag) {
        TlvNode fn = new TlvNode();
        fn.setTag(new DataBuffer(tag, true));
        int index = Collections.binarySearch(nodes, fn);
        if (index >= 0) {
            fn = nodes.get(index);
        } else {
            fn.clear();
        }
        return fn;
    }

    private static List<TlvNode> parseList(final byte[] data, final boolean sort) {
        List<TlvNode> items = new ArrayList<TlvNode>();
        int position = 0;

        try {
            while (position < data.length) {
                byte[] tag = null;
                byte[] length = null;
                byte[] value = null;

                boolean constructed = ((data[position] & 0x20) == 0x20);

                // Low five bits all set mean a multi-byte tag: following bytes belong to it while
                // their top bit is set, and the first byte without it ends the tag, so 9F 02 is a
                // two-byte tag.
                if ((data[position] & 0x1f) == 0x1f) {
                    int newPosition = position + 1;
                    while ((data[newPosition] & 0x80) == 0x80) {
                        newPosition++;
                    }
                    tag = new byte[newPosition - position + 1];
                    System.arraycopy(data, position, tag, 0, tag.length);
                    position += tag.length;
                } else if (data[position] != 0x00) {
                    tag = new byte[] { data[position] };
                    position++;
                } else {
                    break;
                }

                if ((data[position] & 0x80) == 0x80) {
                    int num = 0x01 + (data[position] & 0x7f);
                    length = new byte[num];
                    System.arraycopy(data, position, length, 0, length.length);
                    position += length.length;
                } else {
                    length = new byte[] { data[position] };
                    position++;
                }

                int lengthValue = decodeLength(length);
                // Lengths above 0xFFFFFF stop parsing before a large value array is allocated.
                if (lengthValue > 0x00ffffff) {
                    break;
                }

                value = new byte[lengthValue];
                // A value running past the end of data makes arraycopy throw, and the catch keeps
                // only the nodes completed before it.
                System.arraycopy(data, position, value, 0, value.length);
                position += lengthValue;

                TlvNode item = new TlvNode();
                item.setTag(new DataBuffer(tag));
                item.setLength(new DataBuffer(length));
                item.setValue(new DataBuffer(value));
                item.constructed = constructed;

                if (constructed) {
                    item.children = parseList(value, sort);
                }

                items.add(item);
            }
        } catch (Exception e) {
            // Malformed input: return the nodes parsed so far.
        }

        if (sort) {
            Collections.sort(items);
        }
        return items;
    }

    /**
     * Parses the <param>data</param> and builds an instance of List<TlvNode>.
     * Nodes are sorted using Collections.sort method.
     *
     * @param data
     * @return List<TlvNode> or null in case of error.
     */

    public static List<TlvNode> parse(final byte[] data) {
        try {
            return parseList(data, true);
        } catch (Exception e) {
            return null;
        }
    }

}
