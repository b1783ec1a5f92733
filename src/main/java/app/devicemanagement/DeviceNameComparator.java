/*
 * Orders CardReaderInfo values by name through compareValues, which places a null name before any
 * non-null one. Elements of any other type fail the cast.
 */
package app.devicemanagement;

import com.valvonix.sdk.core.CardReaderInfo;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class DeviceNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((CardReaderInfo) t).getName(), ((CardReaderInfo) t2).getName());
    }
}
