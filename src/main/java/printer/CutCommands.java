/*
 * Appends one cut command to a buffer: a line feed, the bytes 0x1B 0x64, and the partial cut with
 * feed byte from FullCutCodeMap, which is 51.
 */
package printer;

import java.util.ArrayList;

public final class CutCommands {

  public static void addCut(ArrayList buffer) {
    final var feedAndCut = new byte[] { 0xA, 0x1B, 0x64, new FullCutCodeMap().get(CommandSink.CutMode.PartialCutWithFeed).byteValue() };
    buffer.add(feedAndCut);
  }

}
