/*
 * Singleton that converts between a string and a digit-only text encoding of its UTF-8 bytes.
 * asBytes writes each byte as exactly three decimal digits, and fromBytes cuts the text back into
 * those chunks. Because every chunk asBytes writes is in the range 000–255, any string passed to
 * asBytes comes back unchanged from fromBytes. The serialization adapters use fromBytes to unwrap
 * JSON that arrives in this encoded form.
 */
package com.valvonix.sdk.common.internal.serialization;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlin.ranges.RangesKt;

public final class ByteConverters {
    /**
     * Mask that turns Java's signed byte into its unsigned value in the range 0–255.
     */
    public static final int HEX_255 = 255;
    public static final ByteConverters INSTANCE = new ByteConverters();

    private ByteConverters() {
    }

    // Encodes each byte of the string as a zero-padded three-character decimal number.
    public final String asBytes(String serialized) {
        Intrinsics.checkNotNullParameter(serialized, "serialized");
        StringBuilder sb = new StringBuilder();
        for (byte b : serialized.getBytes(Charsets.UTF_8)) {
            // Without the mask, negative bytes would print with a minus sign and break the fixed
            // width. With it, 'A' becomes "065" and byte -61 becomes "195".
            String format = String.format("%03d", Arrays.copyOf(new Object[]{Integer.valueOf(b & HEX_255)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            sb.append(format);
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "stringBuilder.toString()");
        return sb2;
    }

    // Reads the string in chunks of three characters, each a decimal byte value; a trailing partial chunk is ignored.
    public final String fromBytes(String bytes) {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        // Chunk start indices go 0, 3, 6 and so on. For a 7-character input the start at 6 has no
        // full chunk after it and is skipped below.
        IntProgression step = RangesKt.step(StringsKt.getIndices(bytes), 3);
        ArrayList arrayList = new ArrayList();
        IntIterator it = step.iterator();
        while (it.hasNext()) {
            int nextInt = it.nextInt();
            // A chunk containing non-digits throws NumberFormatException. A chunk above 255 wraps
            // through the byte cast, so "300" becomes byte 44.
            arrayList.add(bytes.length() >= nextInt + 3 ? Byte.valueOf((byte) Integer.valueOf(bytes.substring(nextInt, nextInt + 3)).intValue()) : null);
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            if (obj != null) {
                arrayList2.add(obj);
            }
        }
        byte[] bArr = new byte[arrayList2.size()];
        Iterator it2 = arrayList2.iterator();
        int i = 0;
        while (it2.hasNext()) {
            bArr[i] = ((Number) it2.next()).byteValue();
            i++;
        }
        // Decoding as UTF-8 mirrors the UTF-8 encoding in asBytes, so multi-byte characters are
        // rebuilt from their consecutive chunks.
        return new String(bArr, Charsets.UTF_8);
    }
}
