/*
 * Declares the cut, feed and end-of-document calls each encoder answers, plus the Channel and
 * CutMode choices.
 */
package printer;

public interface CommandSink {
    void cut();

    void feed();

    void endDocument();

    public enum Channel {
        No1,
        No2,
    }

    public enum CutMode {
        FullCut,
        PartialCut,
        FullCutWithFeed,
        PartialCutWithFeed,
    }
}
