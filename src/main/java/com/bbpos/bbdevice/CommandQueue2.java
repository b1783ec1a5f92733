package com.bbpos.bbdevice;

import java.io.ByteArrayOutputStream;

/**
 * Collects the packets of one audio reply. A packet with the high bit of its sub-command set is
 * followed by more packets of the same command; the last one completes the reply, which goes to
 * the controller as hex. prepareCommand and reset drop a half-collected reply.
 */
final class CommandQueue2 {
    private final EmvSwipeController controller;
    private final ByteArrayOutputStream reply = new ByteArrayOutputStream();
    private byte commandCode = -1;

    CommandQueue2(EmvSwipeController controller) {
        this.controller = controller;
    }

    byte getCommandCode() {
        return commandCode;
    }

    /** Called before a new command is sent. */
    void prepareCommand() {
        reset();
    }

    void reset() {
        commandCode = -1;
        reply.reset();
    }

    void send(DevicePacket packet) {
        if (packet.getCommandCode() != commandCode) {
            reply.reset();
            commandCode = packet.getCommandCode();
        }
        byte[] payload = packet.getPayload();
        if (payload != null) {
            reply.write(payload, 0, payload.length);
        }
        if ((packet.getSubCommand() & 0x80) == 0) {
            complete(this);
        }
    }

    /** Hands the collected reply to the controller. */
    static void a(CommandQueue2 queue) {
        complete(queue);
    }

    /** Adds raw reply bytes, for replies that come without packet framing. */
    static void b(CommandQueue2 queue, byte[] bytes) {
        queue.reply.write(bytes, 0, bytes.length);
    }

    private static void complete(CommandQueue2 queue) {
        String hex = EmvTlvUtil.bytesToHex(queue.reply.toByteArray());
        queue.reset();
        queue.controller.handleResponse(hex);
    }
}
