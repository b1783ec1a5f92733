package app.file;

import app.imaging.Options;
import app.imaging.ResourceDecoder;

import fetcher.DataFetcher;

import java.io.File;

public final class FileModelLoader implements ResourceDecoder {
    @Override
    public final boolean handles(Object obj, Options options) {
        File file = (File) obj;
        return true;
    }

    @Override
    public final DataFetcher buildLoadData(Object obj, int i, int i2, Options options) {
        File file = (File) obj;
        return new FileFetcher(file);
    }
}
