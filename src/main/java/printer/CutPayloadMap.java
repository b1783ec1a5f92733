/*
 * Maps each of the four cut modes to an empty byte array, filled by the instance initializer, so
 * every new map holds these four entries.
 */
package printer;

import java.util.HashMap;

/**
 * Command bytes for each cut mode.
 */
public final class CutPayloadMap extends HashMap<CommandSink.CutMode, byte[]> {
    {
        put(CommandSink.CutMode.FullCut, new byte[] { });
        put(CommandSink.CutMode.PartialCut, new byte[] { });
        put(CommandSink.CutMode.FullCutWithFeed, new byte[] { });
        put(CommandSink.CutMode.PartialCutWithFeed, new byte[] { });
    }
}
