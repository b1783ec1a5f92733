package com.bbpos.bbdevice;

/**
 * A command to the audio reader: command code, sub-command (starts at 0), a two-byte payload
 * length, the payload and a check byte. AudioCommandSender waits for the status that answers it.
 */
final class DevicePacket extends BytePairCipher {
    private final byte[] payload;

    DevicePacket(byte commandCode, byte[] payload) {
        this(commandCode, (byte) 0x00, payload);
    }

    DevicePacket(byte commandCode, byte subCommand, byte[] payload) {
        super(commandCode, subCommand);
        this.payload = payload;
    }

    byte getCommandCode() {
        return getKindByte();
    }

    byte getSubCommand() {
        return getLevelByte();
    }

    byte[] getPayload() {
        return payload;
    }

    @Override
    public byte[] computeResult() {
        int length = payload == null ? 0 : payload.length;
        byte[] packet = new byte[5 + length];
        packet[0] = getKindByte();
        packet[1] = getLevelByte();
        packet[2] = (byte) (length >> 8);
        packet[3] = (byte) length;
        if (length > 0) {
            System.arraycopy(payload, 0, packet, 4, length);
        }
        byte[] checked = new byte[4 + length];
        System.arraycopy(packet, 0, checked, 0, checked.length);
        packet[4 + length] = CrcUtil.computeCrc(checked);
        return packet;
    }

    @Override
    public BytePairCipher clone() {
        return new DevicePacket(getKindByte(), getLevelByte(), payload);
    }
}
