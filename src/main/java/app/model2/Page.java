/*
 * Gson-mapped list with a count fixed from the list size at construction; the list is stored
 * uncopied, so later changes leave count stale.
 */
package app.model2;

import java.util.List;

public final class Page<T> {
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("count")
    private final int count;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("data")
    private final List<T> data;

    public Page(List<? extends T> list) {
        this.count = list.size();
        this.data = (List<T>) list;
    }
}
