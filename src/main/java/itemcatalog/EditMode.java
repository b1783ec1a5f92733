/*
 * Two edit modes, create and edit, with a lookup that turns a stored name back into a constant.
 */
package itemcatalog;

import kotlin.jvm.internal.Intrinsics;

public enum EditMode {
    CREATE,
    EDIT;

    public static final Lookup Companion = new Lookup();

    public final String getName() {
        return name();
    }

    public static final class Lookup {
        /**
         * Scans values() in order and returns the first constant whose name() equals name exactly,
         * case included; no match or a null name returns null. Example: "EDIT" gives EDIT, "edit"
         * gives null.
         */
        public static EditMode find(String name) {
            EditMode it;
            EditMode[] values = EditMode.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    it = null;
                    break;
                }
                it = values[i];
                if (Intrinsics.areEqual(it.name(), name)) {
                    break;
                }
                i++;
            }
            return it;
        }
    }
}
