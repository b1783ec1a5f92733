/*
 * Groups transcoder entries into lists under string keys and remembers the order in which each key
 * was first seen. getEntries hands out the live list for a key, creating and registering it on
 * first use, so callers add entries by changing that list. findTargets then walks the keys in
 * first-seen order to collect matching output classes. Both methods hold the registry's lock while
 * they run.
 */
package app.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public final class TranscoderRegistry {
    public final ArrayList keys = new ArrayList();
    public final HashMap entriesByKey = new HashMap();

    // Collects the distinct output classes of entries that accept the input class and produce a subtype of the wanted output class.
    public final synchronized ArrayList findTargets(Class inputClass, Class outputClass) {
        ArrayList targets = new ArrayList();
        // Keys are visited in first-seen order, so targets come out in that order too; a key with
        // no list is skipped.
        for (String key : (ArrayList<String>) keys) {
            List entries = (List) entriesByKey.get(key);
            if (entries == null) {
                continue;
            }
            for (TranscoderEntry entry : (List<TranscoderEntry>) entries) {
                // Example: an entry from Bitmap to BitmapDrawable matches input Bitmap with wanted
                // output Drawable, and its output class is added once even if several entries
                // share it.
                if ((entry.inputClass.isAssignableFrom(inputClass) && outputClass.isAssignableFrom(entry.outputClass) ? 1 : 0) != 0 && !targets.contains(entry.outputClass)) {
                    targets.add(entry.outputClass);
                }
            }
        }
        return targets;
    }

    public final synchronized List<TranscoderEntry<?, ?>> getEntries(String key) {
        // Keeps the key list and the map in step; a key is appended once, so repeat calls return
        // the same list.
        if (!keys.contains(key)) {
            keys.add(key);
        }
        List list = (List) entriesByKey.get(key);
        if (list == null) {
            list = new ArrayList();
            entriesByKey.put(key, list);
        }
        return list;
    }

    public static final class TranscoderEntry<T, R> {
        public final Class<T> inputClass;
        public final Class<R> outputClass;
        public final ResourceTranscoder<T, R> codec;

        public TranscoderEntry(Class<T> inputClass, Class<R> outputClass, ResourceTranscoder<T, R> codec) {
            this.inputClass = inputClass;
            this.outputClass = outputClass;
            this.codec = codec;
        }
    }
}
