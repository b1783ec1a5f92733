/*
 * Static helpers over maps, merchant accounts, card input methods, card readers and Bluetooth
 * devices, plus a wrapper for transaction handlers. The methods share no state.
 * filterNotNullOrBlankValues chains filterNotNullValues and then filterNotBlankValues.
 * getEnabledCardReaderModels and isEmvSupportedBy both read the merchant's permission lists of
 * dip-enabled and quick-chip-enabled reader models. They treat a missing permissions object or a
 * missing list as an empty one.
 */
package com.valvonix.sdk.internal;

import kotlin.Pair;

import android.bluetooth.BluetoothDevice;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import com.valvonix.sdk.core.CardReaderInfo;
import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.enums.CardInputMethod;
import com.valvonix.sdk.core.enums.CardReaderModel;
import com.valvonix.sdk.core.enums.CardReaderType;
import com.valvonix.sdk.core.enums.MerchantAccountProcessor;
import com.valvonix.sdk.core.interfaces.TransactionHandler;
import com.valvonix.sdk.core.internal.WorkerThreadTransactionHandler;
import com.valvonix.sdk.core.internal.interfaces.WorkerThread;
import com.valvonix.sdk.internal.base.BaseCardReaderInfo;
import com.valvonix.sdk.internal.utils.BaseBluetoothCardReaderHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import kotlin.ranges.IntRange;

import kotlin.text.StringsKt;

public final class ExtensionsKt {
    /**
     * Drops every entry whose value is null and keeps the others in the source map's iteration
     * order. It collects key/value pairs and hands them to MapsKt.toMap, so an empty or all-null
     * input yields an empty map.
     */
    public static final <K, V> Map<K, V> filterNotNullValues(Map<K, ? extends V> map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        ArrayList arrayList = new ArrayList();
        Iterator<? extends Map.Entry<K, ? extends V>> iterator = map.entrySet().iterator();
        while (true) {
            // Reset on each pass, so an entry with a null value adds nothing to the pair list.
            Pair pair = null;
            if (!iterator.hasNext()) {
                break;
            }
            Map.Entry<K, ? extends V> entry = iterator.next();
            V value = entry.getValue();
            if (value != null) {
                K key = entry.getKey();
                pair = new Pair(key, value);
            }
            if (pair != null) {
                arrayList.add(pair);
            }
        }
        return MapsKt.toMap(arrayList);
    }

    /**
     * Turns a "current/total" progress string into a whole percentage. For example, "3/4" gives
     * 0.75 * 100 = 75, and "1/3" gives 33.33, which the int cast truncates to 33. It returns null
     * for null input, for anything other than exactly two parts ("1/2/3" has three), for a part
     * that is not a number, and for a zero total.
     */
    public static final Integer getIngenicoProgressPercentage(String str) {
        List parts;
        if (str != null) {
            String[] strArr = {"/"};
            // Kotlin's split(vararg delimiters): "/" is not a regex, and no limit is set.
            parts = StringsKt.split(str, strArr, false, 0);
            if (parts.size() == 2) {
                Double current = StringsKt.toDoubleOrNull((String) parts.get(0));
                Double total = StringsKt.toDoubleOrNull((String) parts.get(1));
                // The zero-total test avoids dividing by zero, which would give an infinite or NaN
                // ratio.
                if (current != null && total != null && !(total.doubleValue() == 0.0)) {
                    return Integer.valueOf((int) ((current.doubleValue() / total.doubleValue()) * 100));
                }
            }
        }
        return null;
    }

    /**
     * Merchants on the four processors named in the condition can always view settlement groups.
     * Any other processor needs a settlement object whose manual settlement flag is set. A null
     * settlement means false.
     */
    public static final boolean canViewSettlementGroups(MerchantAccount merchantAccount) {
        Intrinsics.checkNotNullParameter(merchantAccount, "<this>");
        if (merchantAccount.getProcessor() != MerchantAccountProcessor.TSYS && merchantAccount.getProcessor() != MerchantAccountProcessor.FIRST_DATA_OMAHA && merchantAccount.getProcessor() != MerchantAccountProcessor.BATCHING_TEST_PROCESSOR && merchantAccount.getProcessor() != MerchantAccountProcessor.RAPID_CONNECT_NASHVILLE) {
            MerchantAccount.Settlement settlement = merchantAccount.getSettlement();
            if (settlement == null || !settlement.getAllowManualSettlement()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Keeps the source map's iteration order. Map values survive only when non-empty, String
     * values are dropped when StringsKt.isBlank holds for them, and every other value, null included, is
     * kept. Nested maps are not filtered themselves.
     */
    public static final <K, V> Map<K, V> filterNotBlankValues(Map<K, ? extends V> map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry<K, ? extends V> entry : map.entrySet()) {
            V value = entry.getValue();
            boolean z = false;
            if (value instanceof Map) {
                if (!((Map) value).isEmpty()) {
                    z = true;
                }
            } else if (!(value instanceof String) || !StringsKt.isBlank((CharSequence) value)) {
                z = true;
            }
            if (z) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        return linkedHashMap;
    }

    /**
     * Order matters: filterNotBlankValues keeps null values, so the nulls must be removed first.
     * The result has no null values, no blank strings and no empty nested maps.
     */
    public static final <K, V> Map<K, V> filterNotNullOrBlankValues(Map<K, ? extends V> map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        return filterNotBlankValues(filterNotNullValues(map));
    }

    /**
     * Builds reader info for a Bluetooth device. The name, model and hardware variant come from
     * the Bluetooth reader helper, the type is fixed to Bluetooth, and every other constructor
     * field stays null.
     */
    public static final BaseCardReaderInfo getCardReaderInfo(BluetoothDevice bluetoothDevice) {
        Intrinsics.checkNotNullParameter(bluetoothDevice, "<this>");
        BaseCardReaderInfo baseCardReaderInfo = new BaseCardReaderInfo(BaseBluetoothCardReaderHelper.INSTANCE.getCardReaderName(bluetoothDevice), CardReaderType.BLUETOOTH, BaseBluetoothCardReaderHelper.INSTANCE.getCardReaderModel(bluetoothDevice), null, null, null, null, null, BaseBluetoothCardReaderHelper.INSTANCE.getCardReaderHardwareVariant(bluetoothDevice), null);
        // Attaches the device itself, so code holding the info can reach the Bluetooth device
        // again.
        baseCardReaderInfo.setBluetoothDevice$swipesimple(bluetoothDevice);
        return baseCardReaderInfo;
    }

    /**
     * Lists the reader models usable with an input method. Key entry and both swipe methods take
     * every model that supports the method, with no merchant permission check. DIP and TAP filter
     * the merchant's dip-enabled list. QUICK_CHIP filters the quick-chip-enabled list. UNKNOWN,
     * missing permissions and a missing list all give an empty list.
     */
    public static final List<CardReaderModel> getEnabledCardReaderModels(MerchantAccount merchantAccount, CardInputMethod cardInputMethod) {
        List arrayList = null;
        Intrinsics.checkNotNullParameter(merchantAccount, "<this>");
        Intrinsics.checkNotNullParameter(cardInputMethod, "cardInputMethod");
        // checkNotNullParameter has already rejected null, so the switch never sees a null enum.
        switch (cardInputMethod) {
            case UNKNOWN:
                break;
            case KEY:
            case SWIPE:
            case SWIPE_FALLBACK:
                arrayList = new ArrayList();
                for (CardReaderModel cardReaderModel : CardReaderModel.values()) {
                    if (cardReaderModel.getSupportedCardInputMethods().contains(cardInputMethod)) {
                        arrayList.add(cardReaderModel);
                    }
                }
                break;
            case DIP:
            case TAP: {
                MerchantAccount.Permissions permissions = merchantAccount.getPermissions();
                List<CardReaderModel> dipEnabledReaders;
                if (permissions != null && (dipEnabledReaders = permissions.getDipEnabledReaders()) != null) {
                    arrayList = new ArrayList();
                    for (CardReaderModel cardReaderModel : dipEnabledReaders) {
                        if (cardReaderModel.getSupportedCardInputMethods().contains(cardInputMethod)) {
                            arrayList.add(cardReaderModel);
                        }
                    }
                }
                break;
            }
            case QUICK_CHIP: {
                MerchantAccount.Permissions permissions = merchantAccount.getPermissions();
                List<CardReaderModel> quickChipEnabledReaders;
                if (permissions != null && (quickChipEnabledReaders = permissions.getQuickChipEnabledReaders()) != null) {
                    arrayList = new ArrayList();
                    for (CardReaderModel cardReaderModel : quickChipEnabledReaders) {
                        if (cardReaderModel.getSupportedCardInputMethods().contains(cardInputMethod)) {
                            arrayList.add(cardReaderModel);
                        }
                    }
                }
                break;
            }
            default:
                // Reached only by an enum constant that the cases above do not name.
                throw new NoWhenBranchMatchedException();
        }
        // The case branches leave arrayList null when nothing applies, and that becomes the shared
        // empty list.
        return arrayList == null ? EmptyList.INSTANCE : arrayList;
    }

    /**
     * True only for DIP, TAP and QUICK_CHIP.
     */
    public static final boolean isEmv(CardInputMethod cardInputMethod) {
        Intrinsics.checkNotNullParameter(cardInputMethod, "<this>");
        return cardInputMethod == CardInputMethod.DIP || cardInputMethod == CardInputMethod.TAP || cardInputMethod == CardInputMethod.QUICK_CHIP;
    }

    /**
     * True when the reader's model appears in either the dip-enabled list or the
     * quick-chip-enabled list. The dip list is checked first and a match returns at once. A null
     * permissions object or a null list counts as not containing the model.
     */
    public static final boolean isEmvSupportedBy(CardReaderInfo cardReaderInfo, MerchantAccount merchantAccount) {
        Intrinsics.checkNotNullParameter(cardReaderInfo, "<this>");
        Intrinsics.checkNotNullParameter(merchantAccount, "merchantAccount");
        MerchantAccount.Permissions permissions = merchantAccount.getPermissions();
        List dipEnabledReaders;
        boolean dipSupported = (permissions == null || (dipEnabledReaders = permissions.getDipEnabledReaders()) == null) ? false : CollectionsKt.contains(dipEnabledReaders, cardReaderInfo.getCardReaderModel());
        if (dipSupported) {
            return true;
        }
        MerchantAccount.Permissions permissions2 = merchantAccount.getPermissions();
        List quickChipEnabledReaders;
        if (permissions2 == null || (quickChipEnabledReaders = permissions2.getQuickChipEnabledReaders()) == null) {
            return false;
        }
        return CollectionsKt.contains(quickChipEnabledReaders, cardReaderInfo.getCardReaderModel());
    }

    /**
     * Wraps the handler in a WorkerThreadTransactionHandler bound to the given worker thread; the
     * original handler is passed in as the delegate.
     */
    public static final TransactionHandler onMainThread(TransactionHandler transactionHandler, WorkerThread workerThread) {
        Intrinsics.checkNotNullParameter(transactionHandler, "<this>");
        Intrinsics.checkNotNullParameter(workerThread, "workerThread");
        return new WorkerThreadTransactionHandler(transactionHandler, workerThread);
    }
}
