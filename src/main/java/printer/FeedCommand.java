package printer;

import java.util.ArrayList;

public final class FeedCommand {
    /** Feeds the paper by one line (LF). */
    public static void appendFeed(ArrayList<byte[]> dest) {
        dest.add(new byte[]{10});
    }
}
