/*
 * Appends one five-byte command: the bytes 27 and 7, the two fixed values of 20, then
 * ChannelCodeMap's byte for No1, which is 7.
 */
package printer;

import java.util.ArrayList;

import printer.CommandSink.Channel;

public final class PulseCommand {
    public static void appendPulse(ArrayList<byte[]> dest) {
        Channel channel = Channel.No1;
        int onTime = 20;
        int offTime = 20;
        ChannelCodeMap codeMap = new ChannelCodeMap();
        byte m = codeMap.get(channel).byteValue();
        dest.add(new byte[]{27, 7, (byte) onTime, (byte) offTime, m});
    }
}
