/*
 * Shows card readers in an AlertDialog and lets the user pick one. onCreateDialog inflates the
 * layout, stores the label and RecyclerView in fields, and builds the dialog. onCreateView then
 * uses those fields: it sets up a ReaderListAdapter, and it observes the view model's readers and
 * selectedReader LiveData through FunctionObserver wrappers, so onCreateDialog must have run
 * first. Picking a reader selects it on the current transaction and then calls d0.
 */
package com.valvonix.swipesimple.ui.transaction.card_input.selectReader;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvonix.sdk.core.CardReaderInfo;
import com.valvonix.sdk.core.Transaction;

import dialogs.BaseDialogFragment;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Lambda;

import listeners.DialogShowListener;

import readerlist.OnReaderSelectedListener;
import readerlist.ReaderListAdapter;

import transactions.TransactionManager;

import viewmodels.ViewModelScope;

import kotlin.Unit;
import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * Fragment for selecting a card reader.
 */
public final class SelectReaderDialogFragment extends BaseDialogFragment {

  public static final int STABILITY = 0;

  /**
   * Set in onCreateView. The selection listener and the lifecycle observer read it afterwards.
   */
  public SelectReaderDialogViewModel viewModel;
  /**
   * Both view fields are only assigned in onCreateDialog. Using them before it has run would fail
   * with a NullPointerException.
   */
  public TextView noReadersAvailableLabel;
  public RecyclerView cardReaderListRecyclerView;

  @Override
  public final View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

    // Scoped to FRAGMENT through getViewModel, unlike the bottom sheet, which uses
    // BaseFragment.obtainViewModel.
    viewModel = getViewModel(SelectReaderDialogViewModel.class, ViewModelScope.FRAGMENT);

    P.a(new DefaultLifecycleObserver() {
      @Override
      public final void onCreate(LifecycleOwner owner) {
        viewModel.onLifecycleEvent();
      }

      @Override
      public final void onPause(LifecycleOwner owner) {}

      @Override
      public final void onResume(LifecycleOwner owner) {}

      @Override
      public final void onDestroy(LifecycleOwner owner) {}

      @Override
      public final void onStart(LifecycleOwner owner) {}

      @Override
      public final void onStop(LifecycleOwner owner) {}
    });

    final OnReaderSelectedListener onItemSelected = new OnReaderSelectedListener() {
      @Override
      public final void onReaderSelected(final CardReaderInfo reader) {
        SelectReaderDialogFragment fragment = SelectReaderDialogFragment.this;
        SelectReaderDialogViewModel model = fragment.viewModel;
        Application application = model.i();
        TransactionManager transactionManager = model.transactionManager;

        // With no current transaction the reader is not selected, but d0 is still called.
        Transaction transaction = transactionManager.transaction;
        if (transaction != null) {
          transaction.selectCardReader(application, reader, null);
        }

        fragment.d0(false, false);
      }
    };

    final ReaderListAdapter adapter = new ReaderListAdapter(onItemSelected);
    RecyclerView readerList = cardReaderListRecyclerView;
    readerList.getContext();
    readerList.setLayoutManager(new LinearLayoutManager(readerList.getContext()));

    readerList.setAdapter(adapter);

    LiveData readersData = viewModel.readers;

    final class ReaderListUpdate extends Lambda implements Function1 {
      @Override
      public final Object invoke(Object p0) {
        final List readers = (List) p0;
        SelectReaderDialogFragment fragment = SelectReaderDialogFragment.this;
        View label = fragment.noReadersAvailableLabel;
        // 0 is VISIBLE and 8 is GONE. An empty list shows the label and hides the list, and any
        // reader reverses that.
        label.setVisibility(readers.isEmpty() ? 0 : 8);

        View recyclerView = fragment.cardReaderListRecyclerView;
        recyclerView.setVisibility(readers.isEmpty() ? 8 : 0);

        // The adapter's item list is cleared and refilled in place with the new readers before g
        // is called.
        ArrayList items = adapter.items;
        items.clear();
        items.addAll(readers);
        adapter.g();
        return Unit.INSTANCE;
      }

      public ReaderListUpdate() {
        super(1);
      }
    }

    // Observed with the fragment as lifecycle owner, so updates stop when the fragment's lifecycle
    // ends.
    readersData.observe(this, new FunctionObserver(new ReaderListUpdate()));

    LiveData selectedReaderData = viewModel.selectedReader;
    SelectedReaderObserver selectedReaderObserver = new SelectedReaderObserver(adapter);
    selectedReaderData.observe(this, new FunctionObserver(selectedReaderObserver));

    // Returns null, so the fragment adds no view of its own. The content shown is the view built
    // in onCreateDialog.
    return null;
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    View selectReaderView = LayoutInflater.from(getContext())
        .inflate(com.valvonix.swipesimple.R.layout.fragment_select_reader_dialog, null, false);
    noReadersAvailableLabel = (TextView) selectReaderView
        .findViewById(com.valvonix.swipesimple.R.id.select_reader_no_readers_available_label);
    cardReaderListRecyclerView = (RecyclerView) selectReaderView
        .findViewById(com.valvonix.swipesimple.R.id.select_reader_list);
    // The cancel label is a positive button with no listener, so pressing it only closes the
    // dialog in the AlertDialog's default way.
    AlertDialog dialog = new AlertDialog.Builder(getContext())
        .setTitle(com.valvonix.swipesimple.R.string.lbl_select_reader).setView(selectReaderView)
        .setPositiveButton(com.valvonix.swipesimple.R.string.lbl_cancel, null).create();
    // The last argument selects which variant of the shared show listener runs.
    dialog.setOnShowListener(new DialogShowListener(this, dialog, 5));
    return dialog;
  }
}
