/*
 * Binds one transaction's detail fields from a TransactionHistorySubDetailViewModel onto the views
 * of a sub-detail layout. The constructor gathers the views with ViewDataBinding.mapBindings and
 * calls invalidateAll(). After that, setViewModel and onFieldChange set bits in mDirtyFlags, and
 * executeBindings uses those bits to rebuild only the matching views. Every per-view mask includes
 * bit 0 (the view model) and bit 20 (rebind all). So a new view model or a full invalidation
 * refreshes every view, while a single property change refreshes only its own view. Missing text
 * values fall back to the view model's not-provided text.
 */
package ui.transactions;

import app.currency.BindingAdapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.model.CardBrand2;
import app.model.EntryMethod2;
import app.model.TenderType;
import app.model.TransactionStatus;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.Transaction;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface;
import com.valvonix.swipesimple.ui.transaction_list.sub_detail.TransactionHistorySubDetailViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;


import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

public final class TransactionHistorySubDetailBinding2 extends TransactionHistorySummaryBinding {
    /**
     * Maps each label view's id to a fixed slot from 23 to 33 in the array that mapBindings fills,
     * so these views are collected by id rather than by binding tag.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final ConstraintLayout mboundView10;
    public final TextView mboundView11;
    public final View mboundView12;
    public final ConstraintLayout mboundView13;
    public final TextView mboundView14;
    public final TextView mboundView15;
    public final TextView mboundView16;
    public final LinearLayout mboundView17;
    public final TextView mboundView2;
    public final TextView mboundView20;
    public final LinearLayout mboundView21;
    public final TextView mboundView3;
    public final TextView mboundView4;
    public final View mboundView5;
    public final ConstraintLayout mboundView6;
    public final TextView mboundView7;
    public final TextView mboundView8;
    public final View mboundView9;
    /**
     * One bit per observable input. Bit 0 is the view model itself, bits 1 to 19 are single
     * properties, and bit 20 means rebind everything. The constructor replaces the starting
     * all-ones value through invalidateAll().
     */
    public long mDirtyFlags = -1L;
    public final TextView mboundView1;

    static {
        // Slots 0 to 22 are filled from the layout's binding tags, so the id-based slots start at
        // 23 to avoid overlapping them.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.transaction_history_sub_detail_id_label, 23);
        VIEWS_WITH_IDS.put(R.id.transaction_history_sub_detail_date_time_label, 24);
        VIEWS_WITH_IDS.put(R.id.transaction_history_sub_detail_method_label, 25);
        VIEWS_WITH_IDS.put(R.id.transaction_history_sub_detail_taken_by_label, 26);
        VIEWS_WITH_IDS.put(R.id.transaction_history_sub_detail_auth_code_label, 27);
        VIEWS_WITH_IDS.put(R.id.transaction_history_sub_detail_reference_number_label, 28);
        VIEWS_WITH_IDS.put(R.id.transaction_history_sub_detail_avs_result_label, 29);
        VIEWS_WITH_IDS.put(R.id.transaction_history_sub_detail_decline_message_label, 30);
        VIEWS_WITH_IDS.put(R.id.transaction_history_sub_detail_merchant_account_name_label, 31);
        VIEWS_WITH_IDS.put(R.id.transaction_history_sub_detail_card_label, 32);
        VIEWS_WITH_IDS.put(R.id.transaction_history_sub_detail_cardholder_label, 33);
    }

    /**
     * Finds all 34 views of the inflated layout (slots 0 to 33) in one pass and hands the array to
     * the private constructor.
     */
    public TransactionHistorySubDetailBinding2(DataBindingComponent dVar, View view) {
        this(dVar, view, ViewDataBinding.mapBindings(dVar, view, 34, null, VIEWS_WITH_IDS));
    }

    /**
     * Each slot is cast to a fixed view type, so the layout must put a view of that type in that
     * slot or a ClassCastException is thrown. Slots 18, 19 and 22 go to the superclass, and the
     * other bound slots from 1 to 21 are kept in mboundView fields named after their slot number.
     */
    private TransactionHistorySubDetailBinding2(DataBindingComponent dVar, View view, Object[] k) {
        super(dVar, view, (ImageView) k[18], (TextView) k[19], (ImageView) k[22]);
        TextView textView = (TextView) k[27];
        TextView textView2 = (TextView) k[29];
        ImageView imageView = (ImageView) k[18];
        TextView textView3 = (TextView) k[32];
        TextView textView4 = (TextView) k[19];
        TextView textView5 = (TextView) k[33];
        TextView textView6 = (TextView) k[24];
        TextView textView7 = (TextView) k[30];
        TextView textView8 = (TextView) k[23];
        TextView textView9 = (TextView) k[31];
        TextView textView10 = (TextView) k[25];
        TextView textView11 = (TextView) k[28];
        ImageView imageView2 = (ImageView) k[22];
        TextView textView12 = (TextView) k[26];
        ScrollView scrollView = (ScrollView) k[0];
        // Clearing the tag removes the binding tag the layout used for lookup, now that the view
        // has been captured.
        scrollView.setTag(null);
        TextView textView13 = (TextView) k[1];
        this.mboundView1 = textView13;
        textView13.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) k[10];
        this.mboundView10 = constraintLayout;
        constraintLayout.setTag(null);
        TextView textView14 = (TextView) k[11];
        this.mboundView11 = textView14;
        textView14.setTag(null);
        View view2 = (View) k[12];
        this.mboundView12 = view2;
        view2.setTag(null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) k[13];
        this.mboundView13 = constraintLayout2;
        constraintLayout2.setTag(null);
        TextView textView15 = (TextView) k[14];
        this.mboundView14 = textView15;
        textView15.setTag(null);
        TextView textView16 = (TextView) k[15];
        this.mboundView15 = textView16;
        textView16.setTag(null);
        TextView textView17 = (TextView) k[16];
        this.mboundView16 = textView17;
        textView17.setTag(null);
        LinearLayout linearLayout = (LinearLayout) k[17];
        this.mboundView17 = linearLayout;
        linearLayout.setTag(null);
        TextView textView18 = (TextView) k[2];
        this.mboundView2 = textView18;
        textView18.setTag(null);
        TextView textView19 = (TextView) k[20];
        this.mboundView20 = textView19;
        textView19.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) k[21];
        this.mboundView21 = linearLayout2;
        linearLayout2.setTag(null);
        TextView textView20 = (TextView) k[3];
        this.mboundView3 = textView20;
        textView20.setTag(null);
        TextView textView21 = (TextView) k[4];
        this.mboundView4 = textView21;
        textView21.setTag(null);
        View view3 = (View) k[5];
        this.mboundView5 = view3;
        view3.setTag(null);
        ConstraintLayout constraintLayout3 = (ConstraintLayout) k[6];
        this.mboundView6 = constraintLayout3;
        constraintLayout3.setTag(null);
        TextView textView22 = (TextView) k[7];
        this.mboundView7 = textView22;
        textView22.setTag(null);
        TextView textView23 = (TextView) k[8];
        this.mboundView8 = textView23;
        textView23.setTag(null);
        View view4 = (View) k[9];
        this.mboundView9 = view4;
        view4.setTag(null);
        // The inherited statusIcon, label and arrowIcon get the same treatment. executeBindings
        // later fills them with the card brand icon, the last four digits and the signature image.
        this.statusIcon.setTag(null);
        this.label.setTag(null);
        this.arrowIcon.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be retrieved from
        // that view later.
        view.setTag(R.id.dataBinding, this);
        // Marks every view dirty and schedules the first executeBindings pass. Without this call,
        // the views would stay empty until some property changed.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        // Snapshots the dirty bits and clears them under the same lock that onFieldChange uses.
        // Bits set on another thread during this pass are then kept for the next pass instead of
        // being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once for the whole pass. When it is null, every value below keeps its null, false
        // or 0 default, so texts are cleared, visibility flags are passed false and the brand icon
        // is set to resource 0.
        TransactionHistorySubDetailViewModel transactionHistorySubDetailViewModel = this.viewModel;
        boolean notCashBit18 = false;
        SpannableString spannableString;
        SpannableString spannableString2;
        SpannableString spannableString3;
        SpannableString spannableString4;
        SpannableString spannableString5;
        SpannableString spannableString9;
        SpannableString spannableString10;
        SpannableString spannableString11;
        SpannableString spannableString12;
        SpannableString spannableString13;
        SpannableString spannableString14;
        SpannableString spannableString15;
        String signatureUrl;
        boolean notCash;
        boolean isDeclined;
        boolean notCashBit8;
        boolean isCard;
        int bindDrawableCardBrandDetail;
        // Mask 2097151 covers bits 0 to 20. If none of them is set, nothing is computed and no
        // setter below runs, because every setter mask lies inside this one.
        if ((2097151 & j) != 0) {
            // Mask 1572865 is bits 20, 19 and 0: a full rebind, field id 73, or a new view model.
            // Each block below follows this pattern with its own single property bit.
            if ((j & 1572865) != 0 && transactionHistorySubDetailViewModel != null) {
                TransactionInterface transaction = transactionHistorySubDetailViewModel.transaction;
                signatureUrl = transaction != null ? transaction.getSignatureUrl() : null;
            } else {
                signatureUrl = null;
            }
            // Bits 20, 3 and 0 (field id 71) build the payment method text shown in mboundView3.
            if ((j & 1048585) != 0 && transactionHistorySubDetailViewModel != null) {
                TransactionInterface transaction2 = transactionHistorySubDetailViewModel.transaction;
                TenderType paymentType = transaction2 != null ? transaction2.getPaymentType() : null;
                // The switch map gives 1 for CARD, 2 for CASH and 0 for any type it doesn't list,
                // and null gives -1. For example, CASH gives 2 and shows lbl_cash, while null or
                // an unlisted type falls to lbl_not_provided.
                int paymentTypeCase = paymentType == null ? -1 : TransactionViewHolder.SwitchMaps.$SwitchMap$TenderType[paymentType.ordinal()];
                String string;
                if (paymentTypeCase != 1) {
                    if (paymentTypeCase == 2) {
                        string = transactionHistorySubDetailViewModel.getApp().getString(R.string.lbl_cash);
                    } else {
                        string = transactionHistorySubDetailViewModel.getApp().getString(R.string.lbl_not_provided);
                    }
                } else {
                    // A card payment shows the entry method's toString(). It falls back to
                    // lbl_not_provided when the transaction, its entry method or that string is
                    // null.
                    TransactionInterface transaction3 = transactionHistorySubDetailViewModel.transaction;
                    EntryMethod2 entryMethod;
                    if (transaction3 == null || (entryMethod = transaction3.getEntryMethod()) == null
                            || (string = entryMethod.toString()) == null) {
                        string = transactionHistorySubDetailViewModel.getApp().getString(R.string.lbl_not_provided);
                    }
                }
                spannableString = new SpannableString(string);
            } else {
                spannableString = null;
            }
            // Bit 9 (field id 59) gives the getAvsResult() text for mboundView11, or the
            // not-provided text when it is null.
            if ((j & 1049089) != 0 && transactionHistorySubDetailViewModel != null) {
                TransactionInterface transaction3 = transactionHistorySubDetailViewModel.transaction;
                String avsResult = transaction3 != null ? transaction3.getAvsResult() : null;
                if (avsResult != null) {
                    spannableString9 = new SpannableString(avsResult);
                } else {
                    spannableString9 = transactionHistorySubDetailViewModel.getNotProvidedText();
                }
            } else {
                spannableString9 = null;
            }
            // Bit 2 (field id 65) gives the creation time for mboundView2, or the not-provided
            // text when there is no date.
            if ((j & 1048581) != 0 && transactionHistorySubDetailViewModel != null) {
                TransactionInterface transaction4 = transactionHistorySubDetailViewModel.transaction;
                Date createdAt = transaction4 != null ? transaction4.getCreatedAt() : null;
                if (createdAt != null) {
                    // The pattern M/d/yy - h:mm a uses no zero padding for month, day or hour, and
                    // uses a 12-hour clock with the default locale's AM/PM marker.
                    String formattedDate = new SimpleDateFormat("M/d/yy - h:mm a", Locale.getDefault()).format(createdAt);
                    spannableString10 = new SpannableString(formattedDate);
                } else {
                    spannableString10 = transactionHistorySubDetailViewModel.getNotProvidedText();
                }
            } else {
                spannableString10 = null;
            }
            // Bit 13 (field id 70): a null merchant account and a null account name both give the
            // not-provided text.
            if ((j & 1056769) != 0 && transactionHistorySubDetailViewModel != null) {
                TransactionInterface transaction5 = transactionHistorySubDetailViewModel.transaction;
                Transaction.MerchantAccount merchantAccount = transaction5 != null ? transaction5.getMerchantAccount() : null;
                String name = merchantAccount != null ? merchantAccount.getName() : null;
                if (name != null) {
                    spannableString11 = new SpannableString(name);
                } else {
                    spannableString11 = transactionHistorySubDetailViewModel.getNotProvidedText();
                }
            } else {
                spannableString11 = null;
            }
            // Bit 5 (field id 58) is true for any payment type other than CASH, including a null
            // type. It drives both mboundView5 and mboundView6.
            if ((j & 1048609) != 0 && transactionHistorySubDetailViewModel != null) {
                TransactionInterface transaction6 = transactionHistorySubDetailViewModel.transaction;
                TenderType paymentType2 = transaction6 != null ? transaction6.getPaymentType() : null;
                if (paymentType2 != TenderType.CASH) {
                    notCash = true;
                } else {
                    notCash = false;
                }
            } else {
                notCash = false;
            }
            // Bit 17 (field id 62) gives the cardholder name for mboundView20.
            if ((j & 1179649) != 0 && transactionHistorySubDetailViewModel != null) {
                TransactionInterface transaction7 = transactionHistorySubDetailViewModel.transaction;
                Transaction.Card card = transaction7 != null ? transaction7.getCard() : null;
                String cardholderName = card != null ? card.getCardholderName() : null;
                // A name made only of a slash (with optional spaces) counts as missing
                boolean isSlashOnly;
                if (cardholderName != null) {
                    // matches() requires the whole string to fit the pattern: " / " matches, but
                    // "A/B" does not.
                    isSlashOnly = Pattern.compile("\\s*\\/\\s*").matcher(cardholderName).matches();
                } else {
                    isSlashOnly = false;
                }
                String displayedCardholderName;
                // Null, empty and slash-only names all end as null here. An empty string fails the
                // equals check. A null name passes it, but reading it back still yields null.
                if (!isSlashOnly) {
                    TransactionInterface transaction8 = transactionHistorySubDetailViewModel.transaction;
                    Transaction.Card card2 = transaction8 != null ? transaction8.getCard() : null;
                    String cardholderName2 = card2 != null ? card2.getCardholderName() : null;
                    if (!"".equals(cardholderName2)) {
                        TransactionInterface transaction9 = transactionHistorySubDetailViewModel.transaction;
                        Transaction.Card card3 = transaction9 != null ? transaction9.getCard() : null;
                        displayedCardholderName = card3 != null ? card3.getCardholderName() : null;
                    } else {
                        displayedCardholderName = null;
                    }
                } else {
                    displayedCardholderName = null;
                }
                // Non-null names are trimmed, so "  A B " shows as "A B". A name made only of
                // spaces shows as empty text rather than the not-provided text.
                if (displayedCardholderName != null) {
                    String obj = StringsKt.trim(displayedCardholderName).toString();
                    if (obj != null) {
                        spannableString12 = new SpannableString(obj);
                    } else {
                        spannableString12 = transactionHistorySubDetailViewModel.getNotProvidedText();
                    }
                } else {
                    spannableString12 = transactionHistorySubDetailViewModel.getNotProvidedText();
                }
            } else {
                spannableString12 = null;
            }
            // Bit 7 (field id 72) gives the merchant reference for mboundView8.
            if ((j & 1048705) != 0 && transactionHistorySubDetailViewModel != null) {
                TransactionInterface transaction10 = transactionHistorySubDetailViewModel.transaction;
                String merchantReference = transaction10 != null ? transaction10.getMerchantReference() : null;
                if (merchantReference != null) {
                    spannableString3 = new SpannableString(merchantReference);
                } else {
                    spannableString3 = transactionHistorySubDetailViewModel.getNotProvidedText();
                }
            } else {
                spannableString3 = null;
            }
            // Bit 11 (field id 66) gives the decline message for mboundView14.
            if ((j & 1050625) != 0 && transactionHistorySubDetailViewModel != null) {
                TransactionInterface transaction11 = transactionHistorySubDetailViewModel.transaction;
                String declineMessage = transaction11 != null ? transaction11.getDeclineMessage() : null;
                if (declineMessage != null) {
                    spannableString2 = new SpannableString(declineMessage);
                } else {
                    spannableString2 = transactionHistorySubDetailViewModel.getNotProvidedText();
                }
            } else {
                spannableString2 = null;
            }
            // Bit 6 (field id 57) gives the auth code for mboundView7.
            if ((j & 1048641) != 0 && transactionHistorySubDetailViewModel != null) {
                TransactionInterface transaction12 = transactionHistorySubDetailViewModel.transaction;
                String authCode = transaction12 != null ? transaction12.getAuthCode() : null;
                if (authCode != null) {
                    spannableString5 = new SpannableString(authCode);
                } else {
                    spannableString5 = transactionHistorySubDetailViewModel.getNotProvidedText();
                }
            } else {
                spannableString5 = null;
            }
            // Bit 15 (field id 63) picks the brand drawable for statusIcon. A null card or null
            // brand gives -1, which lands on the default icon.
            if ((j & 1081345) != 0 && transactionHistorySubDetailViewModel != null) {
                TransactionInterface transaction13 = transactionHistorySubDetailViewModel.transaction;
                Transaction.Card card4 = transaction13 != null ? transaction13.getCard() : null;
                CardBrand2 brand = card4 != null ? card4.getBrand() : null;
                switch (brand == null ? -1 : TransactionViewHolder.SwitchMaps.$SwitchMap$CardBrand2[brand.ordinal()]) {
                    case 1:
                        bindDrawableCardBrandDetail = R.drawable.ic_card_amex;
                        break;
                    case 2:
                        bindDrawableCardBrandDetail = R.drawable.card_icon_vector_diners;
                        break;
                    case 3:
                        bindDrawableCardBrandDetail = R.drawable.ic_card_discover;
                        break;
                    case 4:
                        bindDrawableCardBrandDetail = R.drawable.ic_card_mastercard;
                        break;
                    case 5:
                        bindDrawableCardBrandDetail = R.drawable.ic_card_visa;
                        break;
                    case 6:
                        bindDrawableCardBrandDetail = R.drawable.ic_card_cup;
                        break;
                    case 7:
                        bindDrawableCardBrandDetail = R.drawable.ic_card_jcb;
                        break;
                    // Also covers 0, the value the switch map holds for any brand it doesn't list.
                    default:
                        bindDrawableCardBrandDetail = R.drawable.ic_card_default;
                        break;
                }
            } else {
                bindDrawableCardBrandDetail = 0;
            }
            // Bit 1 (field id 68) gives the group id for mboundView1.
            if ((j & 1048579) != 0 && transactionHistorySubDetailViewModel != null) {
                TransactionInterface transaction14 = transactionHistorySubDetailViewModel.transaction;
                String groupId = transaction14 != null ? transaction14.getGroupId() : null;
                if (groupId != null) {
                    spannableString13 = new SpannableString(groupId);
                } else {
                    spannableString13 = transactionHistorySubDetailViewModel.getNotProvidedText();
                }
            } else {
                spannableString13 = null;
            }
            // Bit 4 (field id 75) gives the user email for mboundView4.
            if ((j & 1048593) != 0 && transactionHistorySubDetailViewModel != null) {
                TransactionInterface transaction15 = transactionHistorySubDetailViewModel.transaction;
                String userEmail = transaction15 != null ? transaction15.getUserEmail() : null;
                if (userEmail != null) {
                    spannableString14 = new SpannableString(userEmail);
                } else {
                    spannableString14 = transactionHistorySubDetailViewModel.getNotProvidedText();
                }
            } else {
                spannableString14 = null;
            }
            // Bit 8 (field id 60) uses the same not-CASH test as bit 5, but under its own bit, so
            // it refreshes only mboundView9 and mboundView10.
            if ((j & 1048833) != 0 && transactionHistorySubDetailViewModel != null) {
                TransactionInterface transaction16 = transactionHistorySubDetailViewModel.transaction;
                TenderType paymentType3 = transaction16 != null ? transaction16.getPaymentType() : null;
                if (paymentType3 != TenderType.CASH) {
                    notCashBit8 = true;
                } else {
                    notCashBit8 = false;
                }
            } else {
                notCashBit8 = false;
            }
            // Bit 14 (field id 61) is true only for CARD. Unlike the not-CASH tests, a null
            // payment type gives false here.
            if ((j & 1064961) != 0 && transactionHistorySubDetailViewModel != null) {
                TransactionInterface transaction17 = transactionHistorySubDetailViewModel.transaction;
                TenderType paymentType4 = transaction17 != null ? transaction17.getPaymentType() : null;
                if (paymentType4 == TenderType.CARD) {
                    isCard = true;
                } else {
                    isCard = false;
                }
            } else {
                isCard = false;
            }
            // Bit 10 (field id 67) is true only for a DECLINED result.
            if ((j & 1049601) != 0 && transactionHistorySubDetailViewModel != null) {
                TransactionInterface transaction18 = transactionHistorySubDetailViewModel.transaction;
                TransactionStatus result = transaction18 != null ? transaction18.getResult() : null;
                if (result == TransactionStatus.DECLINED) {
                    isDeclined = true;
                } else {
                    isDeclined = false;
                }
            } else {
                isDeclined = false;
            }
            // Bit 18 (field id 74) is the not-CASH test for mboundView21.
            if ((j & 1310721) != 0 && transactionHistorySubDetailViewModel != null) {
                TransactionInterface transaction19 = transactionHistorySubDetailViewModel.transaction;
                TenderType paymentType5 = transaction19 != null ? transaction19.getPaymentType() : null;
                // notCashBit18 is already false from its declaration, so only the true case needs to be set.
                if (paymentType5 != TenderType.CASH) {
                    notCashBit18 = true;
                }
            }
            // Bit 16 (field id 64) gives the last four digits for the inherited label.
            if ((j & 1114113) != 0 && transactionHistorySubDetailViewModel != null) {
                TransactionInterface transaction20 = transactionHistorySubDetailViewModel.transaction;
                Transaction.Card card5 = transaction20 != null ? transaction20.getCard() : null;
                String lastFour = card5 != null ? card5.getLastFour() : null;
                if (lastFour != null) {
                    spannableString4 = new SpannableString(lastFour);
                } else {
                    spannableString4 = transactionHistorySubDetailViewModel.getNotProvidedText();
                }
            } else {
                spannableString4 = null;
            }
            // Bit 12 (field id 69) uses a fixed string resource, read from the app rather than
            // from the transaction.
            if ((j & 1052673) != 0 && transactionHistorySubDetailViewModel != null) {
                spannableString15 = new SpannableString(transactionHistorySubDetailViewModel.getApp().getString(R.string.lbl_payment_device_details));
            } else {
                spannableString15 = null;
            }
        } else {
            // These defaults satisfy Java's definite-assignment rule. Since no bit is set in this
            // branch, no setter below reads them.
            spannableString12 = null;
            spannableString = null;
            spannableString14 = null;
            spannableString13 = null;
            spannableString2 = null;
            spannableString15 = null;
            spannableString11 = null;
            spannableString9 = null;
            spannableString10 = null;
            spannableString5 = null;
            spannableString3 = null;
            spannableString4 = null;
            signatureUrl = null;
            notCashBit8 = false;
            isDeclined = false;
            isCard = false;
            notCash = false;
            bindDrawableCardBrandDetail = 0;
        }
        // In this apply phase, each view is set only when its own mask matches, using the value
        // computed under that same mask above.
        if ((j & 1048579) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, spannableString13);
        }
        // The two views share one flag, so they always switch together.
        if ((j & 1048833) != 0) {
            BindingAdapters.setVisibility(this.mboundView10, notCashBit8);
            BindingAdapters.setVisibility(this.mboundView9, notCashBit8);
        }
        if ((j & 1049089) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, spannableString9);
        }
        // Both decline-related views follow isDeclined together.
        if ((j & 1049601) != 0) {
            BindingAdapters.setVisibility(this.mboundView12, isDeclined);
            BindingAdapters.setVisibility(this.mboundView13, isDeclined);
        }
        if ((j & 1050625) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, spannableString2);
        }
        if ((j & 1052673) != 0) {
            TextViewBindingAdapter.setText(this.mboundView15, spannableString15);
        }
        if ((j & 1056769) != 0) {
            TextViewBindingAdapter.setText(this.mboundView16, spannableString11);
        }
        if ((j & 1064961) != 0) {
            // mboundView17 is passed true only for CARD payments.
            BindingAdapters.setVisibility(this.mboundView17, isCard);
        }
        if ((j & 1048581) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, spannableString10);
        }
        if ((j & 1179649) != 0) {
            TextViewBindingAdapter.setText(this.mboundView20, spannableString12);
        }
        if ((j & 1310721) != 0) {
            BindingAdapters.setVisibility(this.mboundView21, notCashBit18);
        }
        if ((j & 1048585) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, spannableString);
        }
        if ((j & 1048593) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, spannableString14);
        }
        if ((j & 1048609) != 0) {
            BindingAdapters.setVisibility(this.mboundView5, notCash);
            BindingAdapters.setVisibility(this.mboundView6, notCash);
        }
        if ((j & 1048641) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, spannableString5);
        }
        if ((j & 1048705) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, spannableString3);
        }
        // Resource 0, used when the view model is null, clears the image.
        if ((j & 1081345) != 0) {
            this.statusIcon.setImageResource(bindDrawableCardBrandDetail);
        }
        if ((j & 1114113) != 0) {
            TextViewBindingAdapter.setText(this.label, spannableString4);
        }
        // The signature image reloads only for field id 73, a new view model or a full rebind.
        if ((j & 1572865) != 0) {
            ImageView signatureView = this.arrowIcon;
            // The no-electronic-signature drawable becomes Glide's placeholder, shown in the view
            // while the URL loads.
            Drawable drawable = AppCompatResources.getDrawable(signatureView.getContext(), R.drawable.ic_no_electronic_signature);
            Context context = signatureView.getContext();
            // Glide.with(context) scopes the request to that context, and into() replaces any
            // earlier request on the same view.
            Glide.with(context).load(signatureUrl)
                    .apply(new RequestOptions().placeholder(drawable)).into(signatureView);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only registration slot 0, the view model registered in setViewModel, is observed.
        // Changes from any other slot report no change.
        if (localFieldId != 0) {
            return false;
        }
        TransactionHistorySubDetailViewModel transactionHistorySubDetailViewModel = (TransactionHistorySubDetailViewModel) object;
        // Field id 0 means the whole object changed, so bit 0 refreshes every view. Each other
        // known field id sets one bit. For example, 71 sets 8 (bit 3), and among the setter masks
        // only 1048585 contains it, so only mboundView3 is rebuilt.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 68) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 65) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 71) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 75) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 58) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 57) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 72) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 60) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 59) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        } else if (fieldId == 67) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId == 66) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        } else if (fieldId == 69) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        } else if (fieldId == 70) {
            synchronized (this) {
                this.mDirtyFlags |= 8192;
            }
            return true;
        } else if (fieldId == 61) {
            synchronized (this) {
                this.mDirtyFlags |= 16384;
            }
            return true;
        } else if (fieldId == 63) {
            synchronized (this) {
                this.mDirtyFlags |= 32768;
            }
            return true;
        } else if (fieldId == 64) {
            synchronized (this) {
                this.mDirtyFlags |= 65536;
            }
            return true;
        } else if (fieldId == 62) {
            synchronized (this) {
                this.mDirtyFlags |= 131072;
            }
            return true;
        } else if (fieldId == 74) {
            synchronized (this) {
                this.mDirtyFlags |= 262144;
            }
            return true;
        } else if (fieldId != 73) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 524288;
            }
            return true;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is set, including right after construction, until executeBindings
        // clears the bits.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        // Replaces all bits with bit 20 alone rather than adding to them, and every setter mask
        // contains that bit.
        synchronized (this) {
            this.mDirtyFlags = 1048576L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public final void setViewModel(TransactionHistorySubDetailViewModel transactionHistorySubDetailViewModel) {
        // Moves observation from any previous view model to this one in slot 0, so its property
        // changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, transactionHistorySubDetailViewModel);
        this.viewModel = transactionHistorySubDetailViewModel;
        synchronized (this) {
            // Bit 0 is in every setter mask, so a new view model refreshes all views.
            this.mDirtyFlags |= 1;
        }
        // Tells observers of this binding that variable 77 changed, then schedules the rebind.
        notifyPropertyChanged(77);
        requestRebind();
    }

    // Variable 77 is the view model, the only variable of this layout.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (77 == variableId) {
            setViewModel((TransactionHistorySubDetailViewModel) variable);
            return true;
        }
        return false;
    }
}
