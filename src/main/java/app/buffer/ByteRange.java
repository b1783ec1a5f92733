package app.buffer;

import java.util.Locale;

/**
 * Represents an inclusive range of byte offsets.
 */
public final class ByteRange implements Comparable {

	/** The start offset. (this value is included in the range) */
	public final long start;
	/** The end offset. (this value is included in the range) */
	public long end;

	public ByteRange(long offset, long size) {
		this.start = offset;
		// Inclusive end. Example: offset 16 and size 4 give end 19. A size of 0 gives end = start
		// - 1.
		this.end = this.start + size - 1;
	}

	public final long size() {
		return end - start + 1;
	}

	@Override
	public final int compareTo(Object t) {
		ByteRange that = (ByteRange) t;
		// Sorts by start, then by end when starts are equal, so a shorter range comes first.
		if (this.start == that.start) return Long.compare(this.end, that.end);
		return Long.compare(this.start, that.start);
	}

	@Override
	public final String toString() {
		return String.format(Locale.ROOT,
				"0x%08x:0x%08x (%dB 0x%08X)",
				start, end, size(), size());
	}
}
