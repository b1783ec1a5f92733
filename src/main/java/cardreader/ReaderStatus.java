package cardreader;

/**
 * What the card reader is busy with. A new reader session starts at Idle.
 */
public abstract class ReaderStatus {
    private ReaderStatus() {
    }

    public static final class Idle extends ReaderStatus {
        public static final Idle INSTANCE = new Idle();
    }
}
