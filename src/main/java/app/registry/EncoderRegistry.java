/*
 * Holds type-to-encoder pairs in insertion order and returns the encoder of the first pair whose
 * type is the requested class or a supertype of it, or null when none fits.
 */
package app.registry;

import java.util.ArrayList;

import com.bumptech.glide.load.ResourceEncoder;

public final class EncoderRegistry {
    public final ArrayList encoders = new ArrayList();

    public final synchronized <Z> ResourceEncoder<Z> findEncoder(Class<Z> type) {
        int size = encoders.size();
        for (int i = 0; i < size; i++) {
            EncoderEntry entry = (EncoderEntry) encoders.get(i);
            // Order decides ties: an entry for Object added first would shadow every later,
            // narrower entry.
            if (entry.type.isAssignableFrom(type)) {
                return entry.encoder;
            }
        }
        return null;
    }

    public static final class EncoderEntry<T> {
        public final Class<T> type;
        public final ResourceEncoder<T> encoder;

        public EncoderEntry(Class<T> type, ResourceEncoder<T> encoder) {
            this.type = type;
            this.encoder = encoder;
        }
    }
}
