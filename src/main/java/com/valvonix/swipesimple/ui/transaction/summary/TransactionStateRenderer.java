/*
 * Draws a summary view state into the fragment's binding. A ResultState sets the status text, a
 * dedicated label for approved authorizations and the result's toString otherwise, and picks the
 * result icon from one of three tables: refund, authorization, or sale for everything else.
 * DemoComplete shows the demo label and icon; any other state changes nothing. The fragment's
 * binding must be non-null and its viewModel initialized whenever a state arrives, or the checks
 * throw.
 */
package com.valvonix.swipesimple.ui.transaction.summary;

import app.binding.FragmentTransactionSummaryBinding;

import com.valvonix.sdk.core.enums.TransactionResult;
import com.valvonix.swipesimple.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.transaction.TransactionType2;

/**
 * Renders the status text and the correct icon depending on the transaction's result.
 */
public final class TransactionStateRenderer
extends Lambda
implements Function1
{
    private final TransactionSummaryFragment fragment;

    public TransactionStateRenderer(TransactionSummaryFragment fragment)
    {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object input)
    {
        TransactionSummaryViewModel.ViewState viewState = (TransactionSummaryViewModel.ViewState)input;
        // Starts at 0, but every ResultState path below assigns an icon before it is used, and the
        // other branches never read it.
        int resId = 0;
        if (viewState instanceof TransactionSummaryViewModel.ViewState.ResultState)
        {
            TransactionResult transactionResult = ((TransactionSummaryViewModel.ViewState.ResultState)viewState).result;
            FragmentTransactionSummaryBinding binding = fragment.binding;
            // Throws when the fragment's binding is null.
            Intrinsics.checkNotNull(binding);


            TransactionSummaryViewModel viewModel = fragment.viewModel;
            // Throws Kotlin's uninitialized-property exception when viewModel was never set; the
            // same guard repeats before each later use.
            if (viewModel == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }

            String statusText;
            // Only an approved authorization gets the localized label; e.g. a declined sale shows
            // DECLINED through the result's toString().
            if (viewModel.isAuthorization() && transactionResult == TransactionResult.APPROVED)
            {
                statusText = fragment.getString(R.string.lbl_auth_approved);
            }
            else
            {
                statusText = transactionResult.toString();
            }


            binding.statusText.setText(statusText);
            boolean isRefund;
            viewModel = fragment.viewModel;
            if (viewModel == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }

            // Refund is decided by the controller's current transaction type rather than the
            // record, the same test InitializeFromRecordFunction uses.
            if (viewModel.transactionManager.getTransactionType() == TransactionType2.REFUND)
            {
                isRefund = true;
            }
            else
            {
                isRefund = false;
            }

            // Refund takes precedence: a refund controller uses the refund icons even if
            // isAuthorization() returns true.
            if (isRefund)
            {
                switch(transactionResult)
                {
                    case APPROVED:
                        resId = R.drawable.ic_transaction_result_approved_refund;
                        break;
                    case DECLINED:
                        resId = R.drawable.ic_transaction_result_declined_refund;
                        break;
                    case VOIDED:
                        resId = R.drawable.ic_transaction_result_voided_refund;
                        break;
                    // Refunds and sales share the generic error icon; only authorizations have
                    // their own errored icon.
                    case ERRORED:
                        resId = R.drawable.ic_transaction_result_error;
                        break;
                    // UNKNOWN and any other result get the unknown icon.
                    default:
                        resId = R.drawable.ic_transaction_result_unknown;
                }
            }
            else
            {
                boolean isAuthorizationType;
                viewModel = fragment.viewModel;
                if (viewModel == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                }

                // isAuthorization reads the type value already applied on the main thread; a null
                // type counts as not an authorization, so the sale icons are used.
                if (viewModel.isAuthorization())
                {
                    isAuthorizationType = true;
                }
                else
                {
                    isAuthorizationType = false;
                }

                if (isAuthorizationType)
                {
                    switch(transactionResult)
                    {
                        case APPROVED:
                            resId = R.drawable.ic_authorization_result_approved;
                            break;
                        case DECLINED:
                            resId = R.drawable.ic_authorization_result_declined;
                            break;
                        case VOIDED:
                            resId = R.drawable.ic_authorization_result_voided;
                            break;
                        case ERRORED:
                            resId = R.drawable.ic_authorization_result_errored;
                            break;
                        default:
                            resId = R.drawable.ic_transaction_result_unknown;
                    }
                }
                else
                {
                    switch(transactionResult)
                    {
                        case APPROVED:
                            resId = R.drawable.ic_transaction_result_approved_sale;
                            break;
                        case DECLINED:
                            resId = R.drawable.ic_transaction_result_declined_sale;
                            break;
                        case VOIDED:
                            resId = R.drawable.ic_transaction_result_voided_sale;
                            break;
                        case ERRORED:
                            resId = R.drawable.ic_transaction_result_error;
                            break;
                        default:
                            resId = R.drawable.ic_transaction_result_unknown;
                    }
                }
            }

            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);


            binding.resultIcon.setImageResource(resId);
        }
        else if (Intrinsics.areEqual(viewState, TransactionSummaryViewModel.ViewState.DemoComplete.INSTANCE))
        {
            // DemoComplete is a single shared instance, so comparing with INSTANCE identifies it.
            FragmentTransactionSummaryBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);


            String text = fragment.getString(R.string.lbl_demo_complete);
            binding.statusText.setText(text);
            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);


            binding.resultIcon.setImageResource(R.drawable.ic_demo);
        }


        return Unit.INSTANCE;
    }
}
