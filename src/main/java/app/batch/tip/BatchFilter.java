/*
 * Plain value holders: each is a final nested subclass of the abstract base, carrying only public
 * final fields set by its constructor. ByDate holds a date and ByIndex one index, while
 * ByIndexPair, ByIndexRange and ByIndexSpan hold the same from and to fields, so only the subclass
 * type tells them apart.
 */
package app.batch.tip;

import java.util.Date;

public abstract class BatchFilter {
    public static final class ByDate extends BatchFilter {
        public final Date date;

        public ByDate(Date date) {
            this.date = date;
        }
    }

    public static final class ByIndex extends BatchFilter {
        public final int index;

        public ByIndex(int index) {
            this.index = index;
        }
    }

    public static final class ByIndexPair extends BatchFilter {
        public final int from;
        public final int to;

        public ByIndexPair(int from, int to) {
            this.from = from;
            this.to = to;
        }
    }

    public static final class ByIndexRange extends BatchFilter {
        public final int from;
        public final int to;

        public ByIndexRange(int from, int to) {
            this.from = from;
            this.to = to;
        }
    }

    public static final class ByIndexSpan extends BatchFilter {
        public final int from;
        public final int to;

        public ByIndexSpan(int from, int to) {
            this.from = from;
            this.to = to;
        }
    }
}
