/*
 * Asks a list of ImageHeaderParser instances, in list order, about one image source and returns
 * the first answer that is not the unknown marker. The b method returns an ImageType from a
 * stream, c returns an ImageType from a ByteBuffer, and a returns an int from a stream, where -1
 * means unknown. A null source or an empty list returns the unknown marker without asking any
 * parser.
 */
package com.bumptech.glide.load;

import c7.b_2;

import i7.t_2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class a_2 {

    public static ImageHeaderParser.ImageType b(b_2 arrayPool, InputStream inputStream, List list) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            // Only streams that report no mark support are wrapped, with the array pool, since
            // each loop relies on mark and reset.
            inputStream = new t_2(inputStream, arrayPool);
        }
        // Lets each parser read up to 5 MB before the stream is rewound.
        inputStream.mark(5242880);
        int size = list.size();
        int i = 0;
        ImageHeaderParser.ImageType imageType = ImageHeaderParser.ImageType.UNKNOWN;
        while (i < size) {
            ImageHeaderParser.ImageType type;
            try {
                type = ((ImageHeaderParser) list.get(i)).c(inputStream);
            } finally {
                // Runs even if the parser throws; the exception then leaves the method and later
                // parsers are not asked.
                inputStream.reset();
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
            i++;
        }
        return imageType;
    }

    public static ImageHeaderParser.ImageType c(List<ImageHeaderParser> list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = list.size();
        int i = 0;
        ImageHeaderParser.ImageType imageType = ImageHeaderParser.ImageType.UNKNOWN;
        while (i < size) {
            ImageHeaderParser.ImageType type;
            try {
                type = list.get(i).a(byteBuffer);
            } finally {
                // Applied after every parser, whether it threw or not, so each parser receives the
                // buffer after this call.
                u7.a_2.c(byteBuffer);
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
            i++;
        }
        return imageType;
    }

    public static int a(b_2 arrayPool, InputStream inputStream, List list) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            inputStream = new t_2(inputStream, arrayPool);
        }
        // Lets each parser read up to 5 MB before the stream is rewound.
        inputStream.mark(5242880);
        int size = list.size();
        int result = -1;
        int index = 0;
        while (index < size) {
            int orientation;
            try {
                orientation = ((ImageHeaderParser) list.get(index)).b(inputStream, arrayPool);
            } finally {
                inputStream.reset();
            }
            // Example: if the parsers answer -1 and then 6, the method returns 6 and a third
            // parser is never asked.
            if (orientation != -1) {
                return orientation;
            }
            index++;
        }
        return result;
    }
}
