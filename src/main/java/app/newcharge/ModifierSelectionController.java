/*
 * Drives adding one catalog item to the cart. start sorts the item's modifier groups, keeps those
 * that must prompt, and then publishes the first prompt, asks for a tax choice, or commits at
 * once. showNextPrompt publishes the group at itemIndex together with its saved selections.
 * commitToCart either updates an existing cart line's modifiers or tax rates, or adds a new line
 * built by CartItemMapper, and then calls reset. Screens follow the subjects: contentEvents holds
 * the current group content or an empty value, while the other subjects signal which prompt to
 * show. All state sits in mutable fields that reset clears, so one item flow runs at a time.
 */
package app.newcharge;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifier;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifierGroup;

import app.cart.Cart;
import app.cart.ItemModifiersSetter;
import app.cart.ItemTaxRatesSetter;
import app.newcharge2.TaxChoice;
import app.request.OptionalValue;
import app.util2.ComparatorWrapper;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

public final class ModifierSelectionController {
    public final ArrayList<ItemModifier> appliedModifiers;
    public final Cart cart;
    /**
     * Used as the cart line index in both update paths of commitToCart; it is -1 after
     * construction and after each reset.
     */
    public int cartItemIndex;
    public final PublishSubject<Unit> completionEvents;
    /**
     * A BehaviorSubject, so a late subscriber gets the latest content at once; reset pushes an
     * empty OptionalValue into it.
     */
    public final BehaviorSubject<OptionalValue<ItemModifierGroupContent>> contentEvents;
    public final PublishSubject<Unit> deferredPromptEvents;
    /**
     * When true, commitToCart rewrites the modifiers of an existing line, and showNextPrompt
     * signals deferredPromptEvents instead of promptEvents.
     */
    public boolean deferred;
    public Item item;
    /**
     * Position in promptGroups of the next group to show. showNextPrompt does nothing once this
     * reaches the list size.
     */
    public int itemIndex;
    public final ArrayList<ItemModifierGroup> modifierGroups;
    public final PublishSubject<Unit> promptEvents;
    public final ArrayList<ItemModifierGroup> promptGroups;
    /**
     * Selections saved per group id. A group missing from the map is shown with an empty
     * selection.
     */
    public final HashMap<String, List<ItemModifier>> selectedModifiersByGroupId;
    public ItemTaxRateConfig itemTaxRateConfig;
    public TaxChoice taxRateSelection;
    public final PublishSubject<Unit> taxPromptEvents;
    /**
     * When true and not deferred, commitToCart replaces an existing line's tax rates from the
     * TaxChoice instead of adding the item.
     */
    public boolean taxRatesChanged;

    public ModifierSelectionController(Cart cart) {
        this.cart = cart;
        this.contentEvents = BehaviorSubject.create();
        this.promptEvents = PublishSubject.create();
        this.deferredPromptEvents = PublishSubject.create();
        this.taxPromptEvents = PublishSubject.create();
        this.completionEvents = PublishSubject.create();
        this.appliedModifiers = new ArrayList<>();
        this.promptGroups = new ArrayList<>();
        this.modifierGroups = new ArrayList<>();
        this.selectedModifiersByGroupId = new HashMap<>();
        this.cartItemIndex = -1;
    }

    public final void start(Item item, List<ItemModifierGroup> modifierGroups, ItemTaxRateConfig itemTaxRateConfig) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(modifierGroups, "modifierGroups");
        Intrinsics.checkNotNullParameter(itemTaxRateConfig, "itemTaxRateConfig");
        // reset runs first so groups, modifiers and selections left from an earlier item never mix
        // into this one; it also publishes empty content.
        reset();
        this.item = item;
        this.deferred = false;
        // Groups are sorted case-insensitively by name.
        ModifierGroupNameSelector nameSelector = ModifierGroupNameSelector.instance;
        // Sorting a mutable copy leaves the caller's list untouched.
        ArrayList sortedGroups = (ArrayList) CollectionsKt.toMutableList(modifierGroups);
        Comparator comparator = StringsKt.getCASE_INSENSITIVE_ORDER(kotlin.jvm.internal.StringCompanionObject.INSTANCE);
        CollectionsKt.sortWith(sortedGroups, new ComparatorWrapper<>(comparator, nameSelector));
        this.modifierGroups.addAll(sortedGroups);
        this.itemTaxRateConfig = itemTaxRateConfig;
        ArrayList arrayList = new ArrayList();
        // Only groups flagged shouldPrompt become prompt steps, in sorted order. Every group,
        // prompted or not, stays in modifierGroups for building the cart item.
        for (Object next : sortedGroups) {
            if (((ItemModifierGroup) next).getShouldPrompt()) {
                arrayList.add(next);
            }
        }
        this.promptGroups.addAll(arrayList);
        // Any prompt group comes first and the tax prompt is not emitted here. With no prompt
        // groups and a non-Prompt tax config, the item goes straight to the cart.
        if (!arrayList.isEmpty()) {
            showNextPrompt();
        } else if (itemTaxRateConfig instanceof ItemTaxRateConfig.Prompt) {
            this.taxPromptEvents.onNext(Unit.INSTANCE);
        } else {
            commitToCart(null);
        }
    }

    public final void showNextPrompt() {
        List<ItemModifier> list;
        if (this.itemIndex < this.promptGroups.size()) {
            ItemModifierGroup itemModifierGroup = this.promptGroups.get(this.itemIndex);
            int index = this.itemIndex;
            boolean hasMore = true;
            // hasMore turns false at the last index. With three prompt groups, index 2 produces
            // isLastGroup true.
            if (index >= this.promptGroups.size() - 1) {
                hasMore = false;
            }
            HashMap<String, List<ItemModifier>> hashMap = this.selectedModifiersByGroupId;
            String id = itemModifierGroup.getId();
            List<ItemModifier> selected = hashMap.get(id);
            if (selected != null) {
                list = selected;
            } else {
                list = EmptyList.INSTANCE;
            }
            // Exactly one of the two signals fires per call, chosen by the deferred flag, and the
            // content then follows on contentEvents.
            if (this.deferred) {
                this.deferredPromptEvents.onNext(Unit.INSTANCE);
            } else {
                this.promptEvents.onNext(Unit.INSTANCE);
            }
            ItemModifierGroupContent itemModifierGroupContent = new ItemModifierGroupContent(itemModifierGroup, list, !hasMore);
            this.contentEvents.onNext(new OptionalValue(itemModifierGroupContent));
        }
    }

    public final void commitToCart(TaxChoice taxChoice) {
        if (this.deferred) {
            // The deferred path rebuilds every group from the current appliedModifiers and
            // replaces the modifiers on the line at cartItemIndex; it ignores the TaxChoice.
            ArrayList<ItemModifierGroup> arrayList = this.modifierGroups;
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            for (ItemModifierGroup modifierGroup : arrayList) {
                arrayList2.add(CartItemMapper.toCartModifierGroup(modifierGroup, this.appliedModifiers));
            }
            this.cart.updateItem(this.cartItemIndex, new ItemModifiersSetter(arrayList2));
        } else {
            List list = EmptyList.INSTANCE;
            // The line's rates become the single chosen rate, or an empty list when the choice is
            // not TaxChoice.Tax, so choosing no tax clears them.
            if (this.taxRatesChanged) {
                boolean isTax = taxChoice instanceof TaxChoice.Tax;
                if (isTax) {
                    // The rate is converted here with asTaxRate, while the add path below passes
                    // API models that toCartItem converts itself.
                    list = CollectionsKt.listOf(((TaxChoice.Tax) taxChoice).taxRate.asTaxRate());
                }
                Cart cart = this.cart;
                int index = this.cartItemIndex;
                ItemTaxRatesSetter itemTaxRatesSetter = new ItemTaxRatesSetter(list);
                cart.updateItem(index, itemTaxRatesSetter);
            } else {
                Item item = this.item;
                // If no item is set, as after a reset, nothing is added, but reset still runs
                // below.
                if (item != null) {
                    ItemTaxRateConfig itemTaxRateConfig = this.itemTaxRateConfig;
                    if (itemTaxRateConfig instanceof ItemTaxRateConfig.Untaxed) {
                        list = EmptyList.INSTANCE;
                    } else if (itemTaxRateConfig instanceof ItemTaxRateConfig.Taxable) {
                        list = ((ItemTaxRateConfig.Taxable) itemTaxRateConfig).taxRates;
                    } else if (itemTaxRateConfig instanceof ItemTaxRateConfig.Prompt) {
                        if (taxChoice instanceof TaxChoice.Tax) {
                            list = CollectionsKt.listOf(((TaxChoice.Tax) taxChoice).taxRate);
                        }
                    }
                    this.cart.addItem(CartItemMapper.toCartItem(item, this.appliedModifiers, this.modifierGroups, list));
                }
            }
        }
        // Every path ends here, leaving the controller idle for the next start.
        reset();
    }

    public final void reset() {
        this.itemIndex = 0;
        this.contentEvents.onNext(new OptionalValue());
        this.deferred = false;
        this.taxRatesChanged = false;
        this.taxRateSelection = null;
        this.item = null;
        this.cartItemIndex = -1;
        this.modifierGroups.clear();
        this.itemTaxRateConfig = null;
        this.taxRateSelection = null;
        this.appliedModifiers.clear();
        this.selectedModifiersByGroupId.clear();
        this.promptGroups.clear();
    }
}
