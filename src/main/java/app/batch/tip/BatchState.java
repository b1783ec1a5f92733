/*
 * A closed set of progress states: the shared Idle singleton, or Processing, which carries an
 * index and a total and uses value equality so equal snapshots compare equal.
 */
package app.batch.tip;

public abstract class BatchState {

    public static final class Idle extends BatchState {
        /**
         * Callers compare against this one instance by identity, since Idle has no fields and no
         * equals override.
         */
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Processing extends BatchState {
        public final int currentIndex;
        public final int totalCount;

        public Processing(final int currentIndex, final int totalCount) {
            this.currentIndex = currentIndex;
            this.totalCount = totalCount;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Processing)) return false;

            Processing that = (Processing) o;
            return that.currentIndex == this.currentIndex && that.totalCount == this.totalCount;
        }

        @Override
        public final int hashCode() {
            // Combines both fields, e.g. Processing(2, 5) hashes to 2 * 31 + 5 = 67, consistent
            // with equals.
            return currentIndex * 31
                    + totalCount;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Processing(currentIndex=");
            sb.append(this.currentIndex);
            sb.append(", totalCount=");
            sb.append(this.totalCount);
            sb.append(')');
            return sb.toString();
        }
    }
}
