/*
 * Keeps a focus target's state in k and reacts when the options that govern it may have changed.
 * C() reruns K(), which gathers focus options inside ReadObservation.observeReads through
 * FocusTargetModifierNode$a and asks the owner to clear focus when a focused target is no longer
 * focusable; C() then invalidates focus if k changed. I() either clears focus or notifies event
 * listeners through L(), depending on k. A(), J() and L() share one walk: the nodes after this one
 * in its own chain, then each ancestor layout node's chain from its head, skipping layout nodes
 * whose tail aggregate kind bits miss the mask.
 */
package androidx.compose.ui.focus;

import androidx.fragment.app.y_2;

import focusing.FocusEventListenerNode;
import focusing.FocusOptions;
import focusing.FocusOptionsNode;
import focusing.FocusStatus;
import focusing.FocusTransactions;
import focusing.MutableFocusOptions;

import locals.FocusedChildSearch;
import locals.LocalProviderNode;
import locals.TraverseKeys;

import modifiers.UiModifier;

import nodes.NodeElement;
import nodes.NodeList;
import nodes.NodeLookup;
import nodes.ReadObservation;
import nodes.ReadObserverNode;
import nodes.TreeNode;

import runtime.Checks;
import runtime.ObjectHolder;

public final class FocusTargetModifierNode extends UiModifier.NodeBase implements ReadObserverNode, LocalProviderNode {

    /**
     * Starts Inactive; I() and K() branch on it, and I() resets ActiveParent back to Inactive.
     */
    public FocusStatus k = FocusStatus.Inactive;

    @Override
    public final y_2 w() {
        return TraverseKeys.DEFAULT;
    }

    @Override
    public final Object A(FocusedChildSearch focusedChildSearch) {
        // Both checks require an attached node; a detached one fails at the first with
        // IllegalArgumentException.
        Checks.checkNotNullParameter(focusedChildSearch, "<this>");
        UiModifier.NodeBase node = this.node;
        boolean isAttached = node.isAttached;
        if (!isAttached) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (!isAttached) {
            throw new IllegalStateException("Check failed.".toString());
        }
        UiModifier.NodeBase current = node.child;
        TreeNode layoutNode = NodeLookup.requireLayoutNode(this);
        NodeList nodeChain;
        // Walks up the layout tree until a node whose map contains the key is found.
        while (layoutNode != null) {
            if ((layoutNode.nodes.tail.aggregateChildKindSet & 32) != 0) {
                while (current != null) {
                    if ((current.kindSet & 32) != 0 && current instanceof LocalProviderNode) {
                        LocalProviderNode provider = (LocalProviderNode) current;
                        // The first provider in walk order whose map contains the key wins, so a
                        // nearer provider shadows one further up; the fallback runs only when none
                        // matches.
                        if (provider.w().p(focusedChildSearch)) {
                            return provider.w().t(focusedChildSearch);
                        }
                    }
                    current = current.child;
                }
            }
            layoutNode = layoutNode.getParent();
            current = (layoutNode == null || (nodeChain = layoutNode.nodes) == null) ? null : nodeChain.head;
        }
        return focusedChildSearch.fallback.A();
    }

    @Override
    public final void C() {
        // Snapshotting k before K() lets invalidateFocus run only when the state differs
        // afterwards; an unchanged state returns early.
        FocusStatus focusState = this.k;
        K();
        if (Checks.areEqual(focusState, this.k)) {
            return;
        }
        FocusTransactions.invalidateFocus(this);
    }

    @Override
    public final void I() {
        FocusStatus focusState = this.k;
        // Active or Captured asks the owner to clear focus; ActiveParent notifies listeners
        // through L() and then resets k to Inactive; Inactive only notifies; any other state does
        // nothing.
        if (!(focusState == FocusStatus.Active || focusState == FocusStatus.Captured)) {
            if (focusState == FocusStatus.ActiveParent) {
                L();
                this.k = FocusStatus.Inactive;
                return;
            } else {
                if (focusState != FocusStatus.Inactive) {
                    return;
                }
                L();
                return;
            }
        }
        NodeLookup.requireOwner(this).getFocusOwner().clearFocus(true);
    }

    /**
     * Starts from default options and applies, in walk order, each node carrying bit 2048 of mask
     * 3072; the first node carrying bit 1024 ends the walk with what was applied so far. Example:
     * for the chain this, optionsA, optionsB, a node with 1024, optionsC, A and then B are applied
     * and C is ignored.
     */
    public final MutableFocusOptions J() {
        MutableFocusOptions focusOptions = new MutableFocusOptions();
        UiModifier.NodeBase node = this.node;
        if (!node.isAttached) {
            throw new IllegalStateException("Check failed.".toString());
        }
        UiModifier.NodeBase current = node.child;
        TreeNode layoutNode = NodeLookup.requireLayoutNode(this);
        NodeList nodeChain;
        while (layoutNode != null) {
            if ((layoutNode.nodes.tail.aggregateChildKindSet & 3072) != 0) {
                while (current != null) {
                    int kindSet = current.kindSet;
                    if ((kindSet & 3072) != 0) {
                        if ((kindSet & 1024) != 0) {
                            return focusOptions;
                        }
                        // Any node with bit 2048 and not 1024 must be a FocusOptionsNode,
                        // otherwise the check fails.
                        if (!(current instanceof FocusOptionsNode)) {
                            throw new IllegalStateException("Check failed.".toString());
                        }
                        ((FocusOptionsNode) current).applyOptions(focusOptions);
                    }
                    current = current.child;
                }
            }
            layoutNode = layoutNode.getParent();
            current = (layoutNode == null || (nodeChain = layoutNode.nodes) == null) ? null : nodeChain.head;
        }
        return focusOptions;
    }

    public final void K() {
        FocusStatus focusState = this.k;
        // Only a focused target (Active or Captured) is checked; other states leave focus
        // untouched.
        if (focusState == FocusStatus.Active || focusState == FocusStatus.Captured) {
            ObjectHolder<FocusOptions> holder = new ObjectHolder<>();
            // Runs J() through observeReads; the holder carries the result out of the callback,
            // and a null holder value throws as uninitialized.
            ReadObservation.observeReads(this, new FocusTargetModifierNode$a(holder, this));
            FocusOptions focusOptions = holder.element;
            if (focusOptions == null) {
                Checks.throwUninitialized("focusProperties");
                throw null;
            }
            if (focusOptions.isFocusable()) {
                return;
            }
            NodeLookup.requireOwner(this).getFocusOwner().clearFocus(true);
        }
    }

    /**
     * Walks with mask 5120: each node carrying bit 4096 but not 1024 must be a
     * FocusEventListenerNode and is reported to the owner's onClearedDuringFocusTransaction.
     * Unlike in J(), a node with bit 1024 is skipped rather than ending the walk, so listeners
     * further up are still reached.
     */
    public final void L() {
        UiModifier.NodeBase node = this.node;
        if (!node.isAttached) {
            throw new IllegalStateException("Check failed.".toString());
        }
        UiModifier.NodeBase current = node.child;
        TreeNode layoutNode = NodeLookup.requireLayoutNode(this);
        NodeList nodeChain;
        while (layoutNode != null) {
            if ((5120 & layoutNode.nodes.tail.aggregateChildKindSet) != 0) {
                while (current != null) {
                    int kindSet = current.kindSet;
                    if ((kindSet & 5120) != 0 && (kindSet & 1024) == 0) {
                        if (!(current instanceof FocusEventListenerNode)) {
                            throw new IllegalStateException("Check failed.".toString());
                        }
                        NodeLookup.requireOwner(this).getFocusOwner().onClearedDuringFocusTransaction((FocusEventListenerNode) current);
                    }
                    current = current.child;
                }
            }
            layoutNode = layoutNode.getParent();
            current = (layoutNode == null || (nodeChain = layoutNode.nodes) == null) ? null : nodeChain.head;
        }
    }

    public static final class FocusTargetModifierElement extends NodeElement {

        /**
         * Single shared instance; with the private constructor and identity equals, every use
         * compares equal and hashes to the same constant.
         */
        public static final FocusTargetModifierElement a = new FocusTargetModifierElement();

        private FocusTargetModifierElement() {
        }

        @Override
        public final UiModifier.NodeBase a() {
            return new FocusTargetModifierNode();
        }

        /**
         * Update returns the existing node unchanged, so its focus state k survives; a() builds a
         * fresh node starting Inactive.
         */
        @Override
        public final UiModifier.NodeBase c(UiModifier.NodeBase base) {
            FocusTargetModifierNode focusTargetModifierNode = (FocusTargetModifierNode) base;
            Checks.checkNotNullParameter(focusTargetModifierNode, "node");
            return focusTargetModifierNode;
        }

        @Override
        public final boolean equals(Object o) {
            return o == this;
        }

        @Override
        public final int hashCode() {
            return 1739042953;
        }
    }
}
