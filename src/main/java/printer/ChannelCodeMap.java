/*
 * Maps both Channel constants to a byte, No1 to 7 and No2 to 26; PulseCommand reads the No1 entry.
 */
package printer;

import java.util.HashMap;

import printer.CommandSink.Channel;

public final class ChannelCodeMap extends HashMap<Channel, Byte> {
    public ChannelCodeMap() {
        put(Channel.No1, (byte) 7);
        put(Channel.No2, (byte) 26);
    }
}
