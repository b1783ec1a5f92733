/*
 * Fills the detail panel from one transaction or authorization each time the view model emits one.
 * It writes the amount, creation time, payment method icon and text, and result icon and text into
 * the binding, shows the card's last four digits when present, then rebuilds the adapter's line
 * list and notifies it. Icons and labels are chosen by mapping enum ordinals through index tables,
 * then switching on the index. The payment-type index feeds the method icon, the method text and
 * the cash-sale icon. Authorizations list plain items only; transactions add modifiers, discounts,
 * adjustment, tax and tip lines.
 */
package com.valvonix.swipesimple.ui.transaction_list.detail;

import kotlin.Unit;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustment;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentPlacement;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.Authorization;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.Transaction;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface;

import ui.transactions.TransactionViewHolder;

import app.binding.TransactionHistoryBaseBinding;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.CardBrand2;
import app.model.EntryMethod2;
import app.model.TenderType;
import app.model.TransactionStatus;
import app.model.TransactionType2;

import kotlin.NoWhenBranchMatchedException;

import app.transaction.detail.DetailLine;
import app.transaction.detail.LineItemAdapter;

import app.viewmodel.BaseViewModel;

public final class TransactionListDetailFragment$TransactionDetailsObserver extends Lambda<Unit> implements Function1<TransactionInterface, Unit> {
    public final TransactionHistoryBaseBinding $binding;
    /**
     * The fragment whose viewModel field is checked before each section. Its getApp() context
     * supplies the method and status labels.
     */
    public final TransactionListDetailFragment this$0;
    /**
     * Adapter created and attached by the fragment. This observer rebuilds its lines list on every
     * emission.
     */
    public final LineItemAdapter $adapter;

    public TransactionListDetailFragment$TransactionDetailsObserver(TransactionHistoryBaseBinding transactionHistoryBaseBinding, TransactionListDetailFragment transactionListDetailFragment, LineItemAdapter lineItemAdapter) {
        super(1);
        this.$binding = transactionHistoryBaseBinding;
        this.this$0 = transactionListDetailFragment;
        this.$adapter = lineItemAdapter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(TransactionInterface transactionInterface) {
        TransactionInterface it = transactionInterface;
        TransactionHistoryBaseBinding binding = this.$binding;
        TextView amountText = binding.amountText;
        TransactionListDetailFragment fragment = this.this$0;
        // Each of these checks throws an uninitialized-property error if the fragment's viewModel
        // is null. The checked value itself is not used by this step.
        if (fragment.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(it, "it");
        BigDecimal amount = it.getAmount();
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, "US");
        Intrinsics.checkNotNullParameter(amount, "amount");
        // US currency format, so an amount of 1234.5 is shown as $1,234.50.
        String formattedAmount = NumberFormat.getCurrencyInstance(locale).format(amount);
        Intrinsics.checkNotNullExpressionValue(formattedAmount, "getCurrencyInstance(locale).format(amount)");
        amountText.setText(formattedAmount);
        if (fragment.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Shows the creation time as month/day/two-digit year, then 12-hour time with an AM/PM
        // marker, in the device's default locale. A new formatter is built on each call.
        String createdAt = new SimpleDateFormat("M/d/yy - h:mm a", Locale.getDefault()).format(it.getCreatedAt());
        binding.dateText.setText(createdAt);
        if (fragment.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        TenderType paymentType = it.getPaymentType();
        int[] paymentTypeMapping = TransactionListDetailViewModel.WhenMappings.$SwitchMap$model$PaymentType;
        // Index of the payment type in the view model's mapping table. Index 1 leads to the cash
        // branches, 2 to the card branches, and anything else to defaults. The same table is read
        // again for the method text and the cash-sale icon.
        int paymentTypeIndex = paymentTypeMapping[paymentType.ordinal()];
        int one = 1;
        int methodIcon;
        // Labeled block: every path that does not pick an icon breaks out of the switch and
        // reaches the default card icon assignment after it.
        methodIconSelected: {
            paymentTypeSwitch: switch (paymentTypeIndex) {
                case 1:
                    methodIcon = R.drawable.ic_cash;
                    break methodIconSelected;
                case 2:
                    {
                        // A missing card is allowed. A null card or brand gives index -1, which,
                        // like any unmapped index, takes the default branch.
                        Transaction.Card card = it.getCard();
                        CardBrand2 brand;
                        if (card != null) {
                            brand = card.getBrand();
                        } else {
                            brand = null;
                        }
                        // Brand indices 1 to 7 each pick their own brand icon.
                        switch (brand == null ? -1 : TransactionViewHolder.SwitchMaps.$SwitchMap$CardBrand2[brand.ordinal()]) {
                            case 1:
                                methodIcon = R.drawable.ic_card_amex;
                                break;
                            case 2:
                                methodIcon = R.drawable.card_icon_vector_diners;
                                break;
                            case 3:
                                methodIcon = R.drawable.ic_card_discover;
                                break;
                            case 4:
                                methodIcon = R.drawable.ic_card_mastercard;
                                break;
                            case 5:
                                methodIcon = R.drawable.ic_card_visa;
                                break;
                            case 6:
                                methodIcon = R.drawable.ic_card_cup;
                                break;
                            case 7:
                                methodIcon = R.drawable.ic_card_jcb;
                                break;
                            default:
                                // An unknown brand leaves the outer switch, so the code after it
                                // assigns the default card icon. A known brand skips that through
                                // break methodIconSelected.
                                break paymentTypeSwitch;
                        }
                        break methodIconSelected;
                    }
                // Payment types beyond the two mapped ones also get the default card icon, not the
                // cash icon.
                default:
                    break;
            }
            methodIcon = R.drawable.ic_card_default;
        }
        // Only the icon is set here. The method text comes from a separate switch below, so both
        // switches must be updated together when a payment type is added.
        binding.methodIcon.setImageResource(methodIcon);
        BaseViewModel baseViewModel = fragment.viewModel;
        if (baseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        String methodText;
        String expression;
        // Method text follows the same index: 1 gives the cash label; 2 gives the entry method's
        // toString, or the n/a label when the entry method or its string is null; any other index
        // gives n/a.
        switch (paymentTypeMapping[it.getPaymentType().ordinal()]) {
            case 1:
                methodText = baseViewModel.getApp().getString(R.string.lbl_cash);
                expression = "getApp().getString(R.string.lbl_cash)";
                Intrinsics.checkNotNullExpressionValue(methodText, expression);
                break;
            case 2:
                {
                    EntryMethod2 entryMethod = it.getEntryMethod();
                    if (entryMethod != null) {
                        methodText = entryMethod.toString();
                        if (methodText == null) {
                            methodText = baseViewModel.getApp().getString(R.string.n_a);
                            expression = "getApp().getString(R.string.n_a)";
                            Intrinsics.checkNotNullExpressionValue(methodText, expression);
                        }
                        break;
                    }
                    methodText = baseViewModel.getApp().getString(R.string.n_a);
                    expression = "getApp().getString(R.string.n_a)";
                    Intrinsics.checkNotNullExpressionValue(methodText, expression);
                    break;
                }
            default:
                methodText = baseViewModel.getApp().getString(R.string.n_a);
                expression = "getApp().getString(R.string.n_a)";
                Intrinsics.checkNotNullExpressionValue(methodText, expression);
                break;
        }
        binding.methodText.setText(methodText);
        if (fragment.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The result icon depends on the transaction-type index, where 1, 2 and 3 select three
        // icon families, and on the result index. An unmapped type index throws
        // NoWhenBranchMatchedException, so every type needs an entry in the table.
        TransactionType2 transactionType = it.getTransactionType();
        int[] transactionTypeMapping = TransactionListDetailViewModel.WhenMappings.$SwitchMap$model$TransactionType;
        int resultIcon;
        resultIconSwitch: switch (transactionTypeMapping[transactionType.ordinal()]) {
            case 1:
                {
                    // A null result becomes index -1 and falls through to the unknown icon.
                    TransactionStatus result = it.getResult();
                    int resultIndex;
                    if (result == null) {
                        resultIndex = -1;
                    } else {
                        resultIndex = TransactionListDetailViewModel.WhenMappings.$SwitchMap$model$TransactionResult[result.ordinal()];
                    }
                    // Family 1 maps result indices 1 to 5 to five distinct authorization icons
                    // (approved, declined, errored, voided, expired). Any other index, -1
                    // included, gives sale_unknown.
                    if (resultIndex != 1) {
                        if (resultIndex != 2) {
                            if (resultIndex != 3) {
                                if (resultIndex != 4) {
                                    if (resultIndex != 5) {
                                        resultIcon = R.drawable.sale_unknown;
                                        break;
                                    }
                                    resultIcon = R.drawable.ic_authorization_result_expired;
                                    break;
                                }
                                resultIcon = R.drawable.ic_authorization_result_voided;
                                break;
                            }
                            resultIcon = R.drawable.ic_authorization_result_errored;
                            break;
                        }
                        resultIcon = R.drawable.ic_authorization_result_declined;
                        break;
                    }
                    resultIcon = R.drawable.ic_authorization_result_approved;
                    break;
                }
            case 2:
                {
                    TransactionStatus result = it.getResult();
                    int resultIndex;
                    if (result == null) {
                        resultIndex = -1;
                    } else {
                        resultIndex = TransactionListDetailViewModel.WhenMappings.$SwitchMap$model$TransactionResult[result.ordinal()];
                    }
                    // Family 2 treats result indices 2 and 3 alike, so both show refund_declined.
                    // Index 4 gives refund_voided, 6 and 7 give refund_approved, and everything
                    // else, including 1, 5 and -1, gives sale_unknown.
                    if (resultIndex != 2 && resultIndex != 3) {
                        if (resultIndex != 4) {
                            if (resultIndex != 6 && resultIndex != 7) {
                                resultIcon = R.drawable.sale_unknown;
                                break;
                            }
                            resultIcon = R.drawable.refund_approved;
                            break;
                        }
                        resultIcon = R.drawable.refund_voided;
                        break;
                    }
                    resultIcon = R.drawable.refund_declined;
                    break;
                }
            case 3:
                {
                    TransactionStatus result = it.getResult();
                    int resultIndex;
                    if (result == null) {
                        resultIndex = -1;
                    } else {
                        resultIndex = TransactionListDetailViewModel.WhenMappings.$SwitchMap$model$TransactionResult[result.ordinal()];
                    }
                    // Family 3 mirrors family 2 with sale icons, except for result index 6. There
                    // the payment-type index is checked again: 1 shows the cash-sale icon, and any
                    // other value falls through to sale_approved, the icon that 7 also gets.
                    if (resultIndex != 2 && resultIndex != 3) {
                        if (resultIndex != 4) {
                            if (resultIndex != 6) {
                                if (resultIndex != 7) {
                                    resultIcon = R.drawable.sale_unknown;
                                    break;
                                }
                            } else {
                                switch (paymentTypeMapping[it.getPaymentType().ordinal()]) {
                                    case 1:
                                        resultIcon = R.drawable.ic_transaction_result_cash_sale;
                                        // Breaking the outer labeled switch skips the
                                        // sale_approved assignment that follows the inner switch.
                                        break resultIconSwitch;
                                    default:
                                        break;
                                }
                            }
                            resultIcon = R.drawable.sale_approved;
                            break;
                        }
                        resultIcon = R.drawable.sale_voided;
                        break;
                    }
                    resultIcon = R.drawable.sale_declined;
                    break;
                }
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Set once after the switch; every path that does not throw has assigned resultIcon.
        binding.resultIcon.setImageResource(resultIcon);
        BaseViewModel baseViewModel2 = fragment.viewModel;
        if (baseViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Context context;
        int statusText;
        // The status text uses the same type and result indices but its own mapping, so icon and
        // text can differ. In families 2 and 3, index 3 reads errored although its icon is the
        // declined one.
        switch (transactionTypeMapping[it.getTransactionType().ordinal()]) {
            case 1:
                {
                    TransactionStatus result = it.getResult();
                    int resultIndex;
                    if (result == null) {
                        resultIndex = -1;
                    } else {
                        resultIndex = TransactionListDetailViewModel.WhenMappings.$SwitchMap$model$TransactionResult[result.ordinal()];
                    }
                    context = baseViewModel2.getApp();
                    // Family 1 labels match its icons one to one: 1 approved through 5 expired,
                    // anything else unknown.
                    if (resultIndex != 1) {
                        if (resultIndex != 2) {
                            if (resultIndex != 3) {
                                if (resultIndex != 4) {
                                    if (resultIndex != 5) {
                                        statusText = R.string.unknown;
                                        break;
                                    }
                                    statusText = R.string.lbl_auth_expired;
                                    break;
                                }
                                statusText = R.string.lbl_auth_voided;
                                break;
                            }
                            statusText = R.string.lbl_auth_errored;
                            break;
                        }
                        statusText = R.string.lbl_auth_declined;
                        break;
                    }
                    statusText = R.string.lbl_auth_approved;
                    break;
                }
            case 2:
                {
                    TransactionStatus result = it.getResult();
                    int resultIndex;
                    if (result == null) {
                        resultIndex = -1;
                    } else {
                        resultIndex = TransactionListDetailViewModel.WhenMappings.$SwitchMap$model$TransactionResult[result.ordinal()];
                    }
                    context = baseViewModel2.getApp();
                    // Family 2 labels: 2 declined, 3 errored, 4 voided, 6 approved, 7 completed.
                    // Any other index, including -1 for a null result, reads unknown.
                    if (resultIndex != 2) {
                        if (resultIndex != 3) {
                            if (resultIndex != 4) {
                                if (resultIndex != 6) {
                                    if (resultIndex != 7) {
                                        statusText = R.string.unknown;
                                        break;
                                    }
                                    statusText = R.string.lbl_completed_refund;
                                    break;
                                }
                                statusText = R.string.lbl_approved_refund;
                                break;
                            }
                            statusText = R.string.lbl_voided_refund;
                            break;
                        }
                        statusText = R.string.lbl_errored_refund;
                        break;
                    }
                    statusText = R.string.lbl_declined_refund;
                    break;
                }
            case 3:
                {
                    TransactionStatus result = it.getResult();
                    int resultIndex;
                    if (result == null) {
                        resultIndex = -1;
                    } else {
                        resultIndex = TransactionListDetailViewModel.WhenMappings.$SwitchMap$model$TransactionResult[result.ordinal()];
                    }
                    context = baseViewModel2.getApp();
                    // Family 3 uses the same indices as family 2 with the sale labels. Index 6
                    // always reads approved here, even for cash, where the icon differs.
                    if (resultIndex != 2) {
                        if (resultIndex != 3) {
                            if (resultIndex != 4) {
                                if (resultIndex != 6) {
                                    if (resultIndex != 7) {
                                        statusText = R.string.unknown;
                                        break;
                                    }
                                    statusText = R.string.lbl_completed;
                                    break;
                                }
                                statusText = R.string.lbl_approved;
                                break;
                            }
                            statusText = R.string.lbl_voided;
                            break;
                        }
                        statusText = R.string.lbl_errored;
                        break;
                    }
                    statusText = R.string.lbl_declined;
                    break;
                }
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The chosen string id is resolved after the switch through the context set in the branch,
        // so one getString call serves all three families.
        String status = context.getString(statusText);
        Intrinsics.checkNotNullExpressionValue(status, "when (transaction.result\u2026ng.unknown)\n            }");
        binding.resultText.setText(status);
        Transaction.Card card = it.getCard();
        // The last-four text is touched only when both the card and its last four are present. If
        // either is null, the view keeps whatever visibility and text it already had.
        if (card != null) {
            String lastFour = card.getLastFour();
            if (lastFour != null) {
                TextView cardLastFourText = binding.cardLastFourText;
                cardLastFourText.setVisibility(View.VISIBLE);
                cardLastFourText.setText(lastFour);
            }
        }
        LineItemAdapter adapter = this.$adapter;
        adapter.getClass();
        // The adapter's own list is edited in place and refilled from scratch, so lines from the
        // previously shown transaction never mix with the new ones.
        ArrayList lines = adapter.lines;
        lines.clear();
        // The Authorization check comes first. An authorization lists one ItemLine per item and
        // nothing else, and a value of neither type leaves the list empty.
        if (it instanceof Authorization) {
            Iterable transactionItems = it.getItems();
            // Presized to the item count when the items form a Collection, and to 10 otherwise.
            ArrayList itemLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(transactionItems, 10));
            for (Transaction.Item item : (Iterable<Transaction.Item>) transactionItems) {
                itemLines.add(new DetailLine.ItemLine(item));
            }
            lines.addAll(itemLines);
        } else if (it instanceof Transaction) {
            // Transactions use ItemWithModifiersLine instead, followed by one DiscountLine per
            // discount in the order returned.
            Iterable transactionItems = it.getItems();
            ArrayList itemLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(transactionItems, 10));
            for (Transaction.Item item : (Iterable<Transaction.Item>) transactionItems) {
                itemLines.add(new DetailLine.ItemWithModifiersLine(item));
            }
            lines.addAll(itemLines);
            // Discounts, adjustment and tip are read through the Transaction type, which this
            // branch has just confirmed.
            Transaction transaction = (Transaction) it;
            Iterable discounts = transaction.getDiscounts();
            ArrayList discountLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(discounts, 10));
            for (Transaction.Discount discount : (Iterable<Transaction.Discount>) discounts) {
                discountLines.add(new DetailLine.DiscountLine(discount));
            }
            lines.addAll(discountLines);
            // The adjustment may be absent; its placement is read only when it exists.
            AutomaticAdjustment automaticAdjustment = transaction.getAutomaticAdjustment();
            AutomaticAdjustmentPlacement placement;
            if (automaticAdjustment != null) {
                placement = automaticAdjustment.getPlacement();
            } else {
                placement = null;
            }
            int placementIndex;
            // A null adjustment or placement gives -1, and a placement other than AFTER_TAX or
            // BEFORE_TAX gives 0. Both of those add only the tax line.
            if (placement == null) {
                placementIndex = -1;
            } else if (placement == AutomaticAdjustmentPlacement.AFTER_TAX) {
                placementIndex = 1;
            } else if (placement == AutomaticAdjustmentPlacement.BEFORE_TAX) {
                placementIndex = 2;
            } else {
                placementIndex = 0;
            }
            // The placement decides whether the adjustment line goes before or after the summary lines.
            if (placementIndex != 1) {
                // Index 2 (BEFORE_TAX) puts the adjustment ahead of the tax line; -1 and 0 skip
                // the adjustment and add tax alone.
                if (placementIndex == 2) {
                    LineItemAdapter.addAdjustmentLine(it, lines);
                }
                LineItemAdapter.addTaxLine(it, adapter, lines);
            } else {
                // Index 1 (AFTER_TAX): tax first, then the adjustment.
                LineItemAdapter.addTaxLine(it, adapter, lines);
                LineItemAdapter.addAdjustmentLine(it, lines);
            }
            BigDecimal tipAmount = transaction.getTip().getAmount();
            Intrinsics.checkNotNullParameter(tipAmount, "amount");
            // A tip line is added only for a strictly positive amount. compareTo ignores scale, so
            // 0.00 adds nothing, while 3 adds a line reading $3.00 under the tip label from the
            // adapter's context.
            if ((tipAmount.compareTo(BigDecimal.ZERO) <= 0 ? 0 : one) != 0) {
                String tipLabel = adapter.context.getString(R.string.lbl_tip);
                Intrinsics.checkNotNullExpressionValue(tipLabel, "context.getString(R.string.lbl_tip)");
                Locale tipLocale = Locale.US;
                Intrinsics.checkNotNullExpressionValue(tipLocale, "US");
                String formattedTip = NumberFormat.getCurrencyInstance(tipLocale).format(tipAmount);
                Intrinsics.checkNotNullExpressionValue(formattedTip, "getCurrencyInstance(locale).format(amount)");
                lines.add(new DetailLine.TextLine(tipLabel, formattedTip));
            }
        }
        // A full data-set refresh, since the list can change length and order entirely between
        // transactions.
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
