/*
 * Interface for writing byte arrays at given offsets and for flushing.
 */
package app.buffer;

public interface ByteSink {
	void writeAt(long offset, byte []data);
	void flush();
}
