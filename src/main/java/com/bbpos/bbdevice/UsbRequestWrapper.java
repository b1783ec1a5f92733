/*
 * UsbRequest subclass whose queue first writes the buffer and length into UsbRequest's private
 * mBuffer and mLength fields by reflection, then delegates to the platform queue; any reflection
 * failure is rethrown unchecked as a RuntimeException.
 */
package com.bbpos.bbdevice;

import android.hardware.usb.UsbRequest;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

final class UsbRequestWrapper extends UsbRequest {

    public UsbRequestWrapper() {}

    @Override
    final public boolean queue(final ByteBuffer buffer, final int length) {
        try {
            Field mBuffer = UsbRequest.class.getDeclaredField("mBuffer");
            Field mLength = UsbRequest.class.getDeclaredField("mLength");
            mBuffer.setAccessible(true);
            mLength.setAccessible(true);
            mBuffer.set(this, buffer);
            mLength.set(this, length);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return super.queue(buffer, length);
    }
}
