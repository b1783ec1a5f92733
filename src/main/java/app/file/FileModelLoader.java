/*
 * Decodes any File into a FileFetcher around that same file: handles always accepts, and decode
 * ignores width, height and options.
 */
package app.file;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public final class FileModelLoader implements ResourceDecoder<File, File> {
    @Override
    public final boolean handles(File obj, Options options) {
        File file = obj;
        return true;
    }

    @Override
    public final Resource<File> decode(File obj, int width, int height, Options options) {
        File file = obj;
        return new FileFetcher(file);
    }
}
