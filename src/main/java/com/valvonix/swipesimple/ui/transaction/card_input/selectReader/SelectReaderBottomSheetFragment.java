package com.valvonix.swipesimple.ui.transaction.card_input.selectReader;

import a6.x_2;

import af.y_2;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.material3.b6_2;
import androidx.compose.material3.g1_2;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.g3_2;
import androidx.compose.ui.platform.j3_2;
import androidx.fragment.app.h0_2;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import c1.z_2;

import com.valvonix.sdk.core.CardReaderInfo;
import com.valvonix.sdk.core.Transaction;
import com.valvonix.swipesimple.core.ui.BaseFragment;

import h2.h_2;

import i2.l_2;

import kotlin.jvm.functions.Function3;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import l0.f0_2;
import androidx.compose.runtime.Composer;
import l0.m2_2;
import l0.o1_2;
import androidx.compose.runtime.ScopeUpdateScope;

import o1.b0_2;
import o1.r_2;

import q1.a0_2$a;

import transactions.TransactionManager;

import v.s_2;

import kotlin.Unit;

import z.l1_2;
import z.n_2;
import z.s1_2;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.DefaultLifecycleObserver;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Applier;
import androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed;

/**
 * Bottom sheet that draws the reader list in a ComposeView instead of an inflated layout.
 */
public final class SelectReaderBottomSheetFragment extends BaseFragment {

  public SelectReaderDialogViewModel viewModel;

  @Override
  public final View F(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // viewModel is assigned before the lifecycle observer and the composed content are created,
    // because both read it.
    viewModel = (SelectReaderDialogViewModel) BaseFragment.obtainViewModel(this, SelectReaderDialogViewModel.class);

    // Only one callback of this observer reaches the view model; the others do nothing.
    getLifecycle().addObserver(
        new DefaultLifecycleObserver() {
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

    final ComposeView view = new ComposeView(requireContext());
    view.setViewCompositionStrategy(DisposeOnViewTreeLifecycleDestroyed.INSTANCE);

    final class SheetHost extends Lambda implements Function2 {
      @Override
      public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if (((((Number) obj2).intValue() & 0xb) == 2) && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          o1_2 composerKey = f0_2.a;
          SelectReaderBottomSheetFragment.this.SelectReaderSheet(composer, 8);
        }
        return Unit.INSTANCE;
      }

      public SheetHost() {
        super(2);
      }
    }

    view.setContent(s0.b_2.c(-1339009309, new SheetHost(), true));

    return view;
  }

  /**
   * One row per reader, showing the reader name as a tappable text and a connected-reader label
   * when it matches. The caller's changed value is passed back into the recompose lambda.
   */
  public final void ReaderRow(final CardReaderInfo reader, Composer parentComposer, final int changed) {
    final Composer composer = parentComposer.startRestartGroup(-1512026403);

    x0.f_2.a_2 modifier = x0.f_2.a_2.a;
    x0.f_2 rowModifier = s1_2.e(modifier);
    x0.b_2.b_3 verticalAlignment = x0.a_2.a_3.h;
    composer.startReplaceableGroup(693286680);
    b0_2 measurePolicy = l1_2.a(z.b_2.f, verticalAlignment, composer);
    composer.startReplaceableGroup(-1323940314);
    i2.c_2 density = (i2.c_2) composer.consume(androidx.compose.ui.platform.l1_2.e_4);
    l_2 layoutDirection = (l_2) composer.consume(androidx.compose.ui.platform.l1_2.k_3);
    j3_2 viewConfiguration = (j3_2) composer.consume(androidx.compose.ui.platform.l1_2.o_3);
    a0_2$a nodeFactory = q1.g_2.a_2.b_4;
    s0.a_2 rowContent = r_2.a(rowModifier);
    if (!(composer.getApplier() instanceof Applier)) {
      y_2.B();
      throw null;
    }
    composer.startReusableNode();
    if (composer.getInserting()) {
      composer.createNode(nodeFactory);
    } else {
      composer.useNode();
    }
    composer.x = false;
    x_2.F(composer, measurePolicy, q1.g_2.a_2.e_4);
    x_2.F(composer, density, q1.g_2.a_2.d_4);
    x_2.F(composer, layoutDirection, q1.g_2.a_2.f);
    x_2.F(composer, viewConfiguration, q1.g_2.a_2.g);
    composer.i();
    c2.e_2.e(0, rowContent, new m2_2<>(composer), composer, 2058660585);

    // The same 16 is used as the padding around the tappable name and as the end padding of the
    // connected label.
    float padding = 16;

    // Selects the tapped reader on the current transaction and closes the sheet.
    final class SelectReaderAction extends Lambda implements Function0 {
      @Override
      public final Object invoke() {
        SelectReaderBottomSheetFragment fragment = SelectReaderBottomSheetFragment.this;
        SelectReaderDialogViewModel model = fragment.viewModel;
        CardReaderInfo cardReader = reader;
        Application application = model.i();
        TransactionManager manager = model.transactionManager;
        Transaction transaction = manager.transaction;
        // Without a current transaction, nothing is selected, but the sheet is still removed
        // below.
        if (transaction != null) {
          transaction.selectCardReader(application, cardReader, null);
        }
        // The sheet removes itself through a fragment transaction, the same way DismissAction
        // does.
        FragmentManager fragmentManager = fragment.getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commit();
        return Unit.INSTANCE;
      }

      public SelectReaderAction() {
        super(0);
      }
    }

    x0.f_2 clickableModifier = s_2.d(a2.a_2.B(modifier, padding), new SelectReaderAction());
    long jInSp = a8.d_2.q(16);

    final String readerName = reader.getName();
    composer.startReplaceableGroup(789313911);
    // A null reader name shows the "unknown" string resource instead.
    String unknownReaderName = (readerName == null) ?
        a8.d_2.z(com.valvonix.swipesimple.R.string.unknown, composer) : readerName;

    composer.endReplaceableGroup();

    b6_2.b(
      unknownReaderName, clickableModifier, 0L, jInSp, null, null, null, 0L, null,
      null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131060);

    // The connected-reader label is drawn only in this branch, which compares the raw reader name
    // (not the "unknown" fallback) with the view model's connectedReaderName.
    String currentName = reader.getName();
    SelectReaderDialogViewModel model = viewModel;
    if (Intrinsics.areEqual(currentName, (String) model.connectedReaderName.getValue())) {
      x0.f_2 connModifier = a2.a_2.E(modifier, 0.0F, 0.0F, padding, 0.0F, 11);
      g1_2.b(
          i0.c_2.a(), a8.d_2.z(com.valvonix.swipesimple.R.string.lbl_connected_card_reader, composer),
          connModifier, 0L, composer, 384, 8);
    }

    composer.endReplaceableGroup();
    composer.endNode();
    composer.endReplaceableGroup();
    composer.endReplaceableGroup();
    // When a scope is returned, it gets a lambda that calls ReaderRow again with the same reader.
    ScopeUpdateScope compose_ = composer.endRestartGroup();
    if (compose_ != null) {
      final class ReaderRowRecomposer extends Lambda implements Function2 {
        @Override
        public final Object invoke(Object obj, Object obj2) {
          Composer recomposer = (Composer) obj;
          int updatedChanged = y_2.V(changed | 1);
          SelectReaderBottomSheetFragment.this.ReaderRow(reader, recomposer, updatedChanged);
          return Unit.INSTANCE;
        }

        public ReaderRowRecomposer() {
          super(2);
        }
      }
      compose_.updateScope(new ReaderRowRecomposer());
    }
  }

  /**
   * Bottom sheet that lists available card readers and handles selection.
   */
  public final void SelectReaderSheet(Composer parentComposer, final int changed) {
    final Composer composer = parentComposer.startRestartGroup(1083171240);

    long containerColor = z_2.d;
    // Only the first two corner arguments get cornerRadius; the last two get noRadius.
    float cornerRadius = 25;
    float noRadius = 0;
    f0.e_2 shape2 = f0.f_2.b(cornerRadius, cornerRadius, noRadius, noRadius);

    // Runs when the sheet is dismissed. It removes this fragment without touching the
    // transaction's selected reader.
    final class DismissAction extends Lambda implements Function0 {
      @Override
      public final Object invoke() {
        Fragment fragment = SelectReaderBottomSheetFragment.this;
        FragmentManager fragmentManager = fragment.getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commit();
        return Unit.INSTANCE;
      }

      public DismissAction() {
        super(0);
      }
    }

    final class SheetContent extends Lambda implements Function3 {
      @Override
      public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer content = (Composer) obj2;
        int contentChanged = ((Number) obj3).intValue();
        if ((contentChanged & 0x51) == 16 && content.getSkipping()) {
          content.skipToGroupEnd();
        } else {
          x0.f_2.a_2 modifier = x0.f_2.a_2.a;
          x0.f_2 columnModifier = s1_2.d();
          content.startReplaceableGroup(-483455358);
          b0_2 measurePolicy = n_2.a(z.b_2.c, x0.a_2.a_3.j, content);
          content.startReplaceableGroup(-1323940314);
          i2.c_2 density = (i2.c_2) content.consume(androidx.compose.ui.platform.l1_2.e_4);
          l_2 layoutDirection = (l_2) content.consume(androidx.compose.ui.platform.l1_2.k_3);
          j3_2 viewConfiguration = (j3_2) content.consume(androidx.compose.ui.platform.l1_2.o_3);
          a0_2$a nodeFactory = q1.g_2.a_2.b_4;
          s0.a_2 columnContent = r_2.a(columnModifier);
          if (!(content.getApplier() instanceof Applier)) {
            y_2.B();
            throw null;
          }
          content.startReusableNode();
          if (content.getInserting()) {
            content.createNode(nodeFactory);
          } else {
            content.useNode();
          }
          content.getSkipping();
          x_2.F(content, measurePolicy, q1.g_2.a_2.e_4);
          x_2.F(content, density, q1.g_2.a_2.d_4);
          x_2.F(content, layoutDirection, q1.g_2.a_2.f);
          columnContent.L(h0_2.e(content, viewConfiguration, q1.g_2.a_2.g, content), content, 0);
          content.startReplaceableGroup(2058660585);
          x0.f_2 titleModifier = s1_2.e(modifier);
          long titleSize = a8.d_2.q(16);
          long textColor = z_2.b;
          b2.z_2 fontWeight = b2.z_2.h;
          String title = a8.d_2.z(com.valvonix.swipesimple.R.string.lbl_select_reader, content);
          h_2 textAlign = new h_2(3);
          b6_2.b(title, titleModifier, textColor, titleSize, null, fontWeight, null, 0L, null, textAlign, 0L, 0, false,
                  0, 0, null, null, content, 200112, 0, 130512);
          re.a_2.f(s1_2.f(modifier, 10), content, 6);
          SelectReaderBottomSheetFragment fragment = SelectReaderBottomSheetFragment.this;
          SelectReaderDialogViewModel model = fragment.viewModel;
          // An empty readersState list shows the "no readers available" message below a 90 spacer;
          // any other size shows the reader list.
          if (!((List) model.readersState.getValue()).isEmpty()) {
            content.startReplaceableGroup(-1555332054);
            a0.e_2.a(null, null, null, false, null, null, null, false,
                    new ReaderListContent(fragment),
                    content, 0, 255);
            content.endReplaceableGroup();
          } else {
            content.startReplaceableGroup(-1555331815);
            re.a_2.f(s1_2.f(modifier, 90), content, 6);
            x0.f_2 messageModifier = s1_2.e(modifier);
            long messageSize = a8.d_2.q(18);
            b6_2.b(a8.d_2.z(com.valvonix.swipesimple.R.string.lbl_no_readers_available, content),
                    messageModifier, textColor, messageSize, null, null, null, 0L, null, new h_2(3), 0L, 0, false, 0,
                    0, null, null, content, 3504, 0, 130544);
            content.endReplaceableGroup();
          }
          content.endReplaceableGroup();
          content.endNode();
          content.endReplaceableGroup();
          content.endReplaceableGroup();
        }
        return Unit.INSTANCE;
      }

      public SheetContent() {
        super(3);
      }
    }

    androidx.compose.material3.s1_2.a(new DismissAction(), null, null, shape2, containerColor, 0L, 0.0F, 0L, null,
            s0.b_2.b(composer, 2062476181, new SheetContent()), composer, 805330944, 486);

    // When a scope is returned, it gets a lambda that calls SelectReaderSheet again with the
    // caller's changed value.
    ScopeUpdateScope compose_ = composer.endRestartGroup();
    if (compose_ != null) {
      final class SheetRecomposer extends Lambda implements Function2 {
        @Override
        public final Object invoke(Object obj, Object obj2) {
          Composer recomposer = (Composer) obj;
          int updatedChanged = y_2.V(changed | 1);
          SelectReaderBottomSheetFragment.this.SelectReaderSheet(recomposer, updatedChanged);
          return Unit.INSTANCE;
        }

        public SheetRecomposer() {
          super(2);
        }
      }
      compose_.updateScope(new SheetRecomposer());
    }
  }
}
