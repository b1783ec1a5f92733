/*
 * Turns animated WebP data, and animated AVIF from API 31 on, into resources that wrap the
 * platform AnimatedImageDrawable. The two nested ResourceDecoder variants take an InputStream or a
 * ByteBuffer. Their handles methods use the header parsers and byte array pool held by the outer
 * instance to detect the image type. Both then end in the static decode, which passes the target
 * width, height and options to a DownsampleListener. A decoded drawable that is not animated
 * becomes an IOException, so callers get either an animated resource or a failure.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import resource.DownsampleListener;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import util.StreamToBuffer;

import app.imaging.Options;
import app.imaging.ResourceDecoder;

import pool.ArrayPool;

public final class AnimatedImageDecoder {

    /**
     * Read by both nested decoders' handles methods; the stream variant also passes byteArrayPool
     * to the header lookup, while the buffer variant uses only these parsers.
     */
    public final List<ImageHeaderParser> imageHeaderParsers;
    public final ArrayPool byteArrayPool;

    public static AnimatedDrawableResource decode(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
        // ImageDecoder.decodeDrawable is the platform decoder from API 28 on; it is given the
        // requested width, height and options through the listener.
        Drawable drawable = ImageDecoder.decodeDrawable(source, new DownsampleListener(width, height, options));
        if (drawable instanceof AnimatedImageDrawable) {
            return new AnimatedDrawableResource((AnimatedImageDrawable) drawable);
        }
        // A still image decodes to some other Drawable type, and failing here instead of wrapping
        // it keeps every resource from this class backed by an AnimatedImageDrawable.
        throw new IOException("Received unexpected drawable type for animated image, failing: " + drawable);
    }

    public AnimatedImageDecoder(ArrayList list, ArrayPool arrayPool) {
        this.imageHeaderParsers = list;
        this.byteArrayPool = arrayPool;
    }

    public static final class AnimatedDrawableResource implements Resource {
        public final AnimatedImageDrawable drawable;

        @Override
        public final void recycle() {
            AnimatedImageDrawable drawable = this.drawable;
            drawable.stop();
            drawable.clearAnimationCallbacks();
        }

        /**
         * Estimates memory as intrinsic width times height times bytes per pixel times two. The
         * config is fixed to ARGB_8888, so the switch takes the default branch with 4 bytes: a 100
         * by 50 image gives 5,000 pixels, 20,000 bytes, and a reported size of 40,000.
         */
        @Override
        public final int getSize() {
            AnimatedImageDrawable drawable = this.drawable;
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int pixelCount = drawable.getIntrinsicHeight() * intrinsicWidth;
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            Bitmap.Config bitmapConfig = config == null ? Bitmap.Config.ARGB_8888 : config;
            // bytes per pixel for the bitmap config
            int bytesPerPixel = 1;
            switch (bitmapConfig) {
                case ALPHA_8:
                    break;
                case RGB_565:
                case ARGB_4444:
                    bytesPerPixel = 2;
                    break;
                case RGBA_F16:
                    bytesPerPixel = 8;
                    break;
                default:
                    bytesPerPixel = 4;
                    break;
            }
            return bytesPerPixel * pixelCount * 2;
        }

        @Override
        public final Class<Drawable> getResourceClass() {
            return Drawable.class;
        }

        /**
         * Returns the same drawable instance on every call, with no copy made through its constant
         * state.
         */
        @Override
        public final Object get() {
            return this.drawable;
        }

        public AnimatedDrawableResource(AnimatedImageDrawable animatedImageDrawable) {
            this.drawable = animatedImageDrawable;
        }
    }

    public static final class StreamAnimatedDecoder implements ResourceDecoder {

        public final AnimatedImageDecoder decoder;

        /**
         * The stream is converted by StreamToBuffer.fromStream, and the platform source is built
         * from that result rather than from the stream itself.
         */
        @Override
        public final Resource decode(Object obj, int width, int height, Options options) throws IOException {
            ImageDecoder.Source source = ImageDecoder.createSource(StreamToBuffer.fromStream((InputStream) obj));
            return AnimatedImageDecoder.decode(source, width, height, options);
        }

        /**
         * Any other detected type, including a still WebP or an unrecognised header, returns
         * false.
         */
        @Override
        public final boolean handles(Object obj, Options options) throws IOException {
            InputStream stream = (InputStream) obj;
            AnimatedImageDecoder decoder = this.decoder;
            List<ImageHeaderParser> parsers = decoder.imageHeaderParsers;
            ImageHeaderParser.ImageType type = ImageHeaderParserUtils.b(decoder.byteArrayPool, stream, parsers);
            // animated AVIF only counts from API 31 on
            return type == ImageHeaderParser.ImageType.ANIMATED_WEBP
                    || Build.VERSION.SDK_INT >= 31 && type == ImageHeaderParser.ImageType.ANIMATED_AVIF;
        }

        public StreamAnimatedDecoder(AnimatedImageDecoder animatedImageDecoder) {
            this.decoder = animatedImageDecoder;
        }
    }

    public static final class ByteBufferAnimatedDecoder implements ResourceDecoder {

        public final AnimatedImageDecoder decoder;

        /**
         * The buffer goes to the platform source directly, without the conversion step the stream
         * variant needs.
         */
        @Override
        public final Resource decode(Object obj, int width, int height, Options options) throws IOException {
            ImageDecoder.Source source = ImageDecoder.createSource((ByteBuffer) obj);
            return AnimatedImageDecoder.decode(source, width, height, options);
        }

        @Override
        public final boolean handles(Object obj, Options options) throws IOException {
            ByteBuffer buffer = (ByteBuffer) obj;
            ImageHeaderParser.ImageType type = ImageHeaderParserUtils.getType(this.decoder.imageHeaderParsers, buffer);
            // animated AVIF only counts from API 31 on
            return type == ImageHeaderParser.ImageType.ANIMATED_WEBP
                    || Build.VERSION.SDK_INT >= 31 && type == ImageHeaderParser.ImageType.ANIMATED_AVIF;
        }

        public ByteBufferAnimatedDecoder(AnimatedImageDecoder animatedImageDecoder) {
            this.decoder = animatedImageDecoder;
        }
    }
}
