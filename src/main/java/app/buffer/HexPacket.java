/*
 * Holds a packet's code, address, payload bytes and flags, and prints them with the address and
 * each byte in hex.
 */
package app.buffer;

public final class HexPacket {
    public int code;
    public int address;
    public byte []data;
    public int flags;

    @Override
	public final String toString() {
		final StringBuilder sb = new StringBuilder();
        sb.append(androidx.activity.result.d_2.q(code)).append(" @").append(String.format("0x%04X", address)).append(" [");
        for (byte b : data) sb.append(String.format("0x%02X", b)).append(" ");
        // Trims the trailing space after the last byte; empty data gives "[]".
        if (data.length > 0) sb.setLength(sb.length() - 1);
        sb.append("]");
		return sb.toString();
	}
}
