/*
 * Maps each cut mode to a parameter byte from 48 to 51; CutCommands.addCut reads the partial cut
 * with feed entry, 51.
 */
package printer;

import java.util.HashMap;

/**
 * Command parameter byte for each cut mode.
 */
public final class FullCutCodeMap extends HashMap<CommandSink.CutMode, Byte> {
    {
        put(CommandSink.CutMode.FullCut, (byte) 48);
        put(CommandSink.CutMode.PartialCut, (byte) 49);
        put(CommandSink.CutMode.FullCutWithFeed, (byte) 50);
        put(CommandSink.CutMode.PartialCutWithFeed, (byte) 51);
    }
}
