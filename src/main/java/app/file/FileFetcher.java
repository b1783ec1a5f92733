/*
 * Wraps one non-null File as a Glide resource that returns the file unchanged; recycle does
 * nothing, getSize always reports 1 and getResourceClass returns the file's runtime class.
 */
package app.file;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;

import com.bumptech.glide.util.Preconditions;

public final class FileFetcher implements Resource<File> {
    public final File file;

    public FileFetcher(File file) {
        Preconditions.checkNotNull(file);
        this.file = file;
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final Class<File> getResourceClass() {
        return (Class<File>) this.file.getClass();
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public final File get() {
        return this.file;
    }
}
