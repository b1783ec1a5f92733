/*
 * Maps both Channel constants to a fixed byte: No1 to 48 and No2 to 49.
 */
package printer;

import java.util.HashMap;

import printer.CommandSink.Channel;

public final class ChannelDigitMap extends HashMap<Channel, Byte> {
    public ChannelDigitMap() {
        put(Channel.No1, (byte) 48);
        put(Channel.No2, (byte) 49);
    }
}
