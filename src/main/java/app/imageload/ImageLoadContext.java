/*
 * Holds the data source, array pool, content resolver and image header parsers that image loading
 * shares; every field is final and set once in the constructor.
 */
package app.imageload;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

import payment.PaymentMethod;
import pool.ArrayPool;

public final class ImageLoadContext {
    public final DataSource dataSource;
    public final ArrayPool dataFetcher;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> imageParsers;

    static {
        // Runs once when the class is first loaded; the PaymentMethod it builds is not kept.
        new PaymentMethod();
    }

    /**
     * The parser list is stored as given, not copied, so later changes by the caller show through
     * imageParsers.
     */
    public ImageLoadContext(ArrayList imageParsers, DataSource dataSource, ArrayPool dataFetcher, ContentResolver contentResolver) {
        super();
        this.dataSource = dataSource;
        this.dataFetcher = dataFetcher;
        this.contentResolver = contentResolver;
        this.imageParsers = imageParsers;
    }
}
