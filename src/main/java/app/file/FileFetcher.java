package app.file;

import fetcher.DataFetcher;

import java.io.File;

import util.DBUtil;

public final class FileFetcher implements DataFetcher {
    public final Object file;

    public FileFetcher(File file) {
        DBUtil.checkNotNull(file);
        this.file = file;
    }

    @Override
    public final void cleanup() {
    }

    @Override
    public final Class<File> getDataClass() {
        // The stored object is always the File passed in, so this is File or a subclass.
        return (Class<File>) this.file.getClass();
    }

    @Override
    public final int getDataSourceType() {
        return 1;
    }

    @Override
    public final Object get() {
        return this.file;
    }
}
