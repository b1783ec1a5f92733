package com.bbpos.bbdevice;

/**
 * The other end of a link that is not a stream or audio: it takes the bytes written to the reader
 * and is told which receiver to pass the reader's bytes to.
 */
interface DataListener {
    void onData(byte[] data);

    void register(ByteDataReceiver receiver);
}
