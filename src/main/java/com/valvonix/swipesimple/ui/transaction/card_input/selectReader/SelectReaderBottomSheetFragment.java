/*
 * Builds a ComposeView whose content lists card readers from SelectReaderDialogViewModel. F
 * obtains the view model, adds a lifecycle observer that calls onLifecycleEvent on create, and
 * sets the content so that it renders SelectReaderSheet. That method draws a title and either a
 * LazyColumn fed by ReaderListContent or a "no readers" message, depending on readersState.
 * ReaderRow draws one reader's name with a tap handler and a check icon when the name matches
 * connectedReaderName. Tapping selects the reader on the current transaction and removes the
 * fragment. Each composable method registers a lambda that calls itself again when Compose
 * recomposes its scope.
 */
package com.valvonix.swipesimple.ui.transaction.card_input.selectReader;

import app.compose.ComposeUpdater;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.compose.Material3Text;
import app.compose.Material3Icon;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.fragment.app.h0_2;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import androidx.compose.ui.graphics.ColorKt;

import com.valvonix.sdk.core.CardReaderInfo;
import com.valvonix.sdk.core.Transaction;
import com.valvonix.swipesimple.core.ui.BaseFragment;

import androidx.compose.ui.text.style.TextAlign;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function3;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import l0.f0_2;
import androidx.compose.runtime.Composer;
import l0.o1_2;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import transactions.TransactionManager;

import style.TextAligns;

import kotlin.Unit;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.DefaultLifecycleObserver;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Applier;
import androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import shape.RoundedCornerShapes;

public final class SelectReaderBottomSheetFragment extends BaseFragment {

  /**
   * Assigned in F before the content is set. The tap actions and both composables read it, so none
   * of them can run before F.
   */
  public SelectReaderDialogViewModel viewModel;

  @Override
  public final View F(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    viewModel = (SelectReaderDialogViewModel) BaseFragment.obtainViewModel(this, SelectReaderDialogViewModel.class);

    // Of the callbacks, only onCreate does any work, and it forwards the event to the view model.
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
    // The composition is disposed when the lifecycle owner of the view tree is destroyed, not when
    // the view is detached.
    view.setViewCompositionStrategy(DisposeOnViewTreeLifecycleDestroyed.INSTANCE);

    final class SheetHost extends Lambda implements Function2 {
      @Override
      public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the changed flags report nothing new and the composer is skipping, the previous
        // output is kept and the sheet is not redrawn.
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

    view.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-1339009309, true, new SheetHost()));

    return view;
  }

  /**
   * Emits a row node holding the reader's name and, if it is the connected reader, a check icon.
   * The reader and changed flags are captured again in ReaderRowRecomposer for later
   * recomposition.
   */
  public final void ReaderRow(final CardReaderInfo reader, Composer parentComposer, final int changed) {
    // Opens the restart group that endRestartGroup closes at the end. The replaceable groups and
    // the node opened in between are closed in reverse order just before it, and the two sides
    // must stay balanced.
    final Composer composer = parentComposer.startRestartGroup(-1512026403);

    Modifier.Companion modifier = Modifier.Companion;
    Modifier rowModifier = SizeKt.fillMaxWidth(modifier, 1.0f);
    Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
    composer.startReplaceableGroup(693286680);
    MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 0);
    composer.startReplaceableGroup(-1323940314);
    Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
    LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
    ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
    Function3 rowContent = LayoutKt.materializerOf(rowModifier);
    // A composer whose applier is not an Applier fails through invalidApplier. The throw after it
    // is never reached normally.
    if (!(composer.getApplier() instanceof Applier)) {
      ComposablesKt.invalidApplier();
      throw null;
    }
    composer.startReusableNode();
    // On first composition a new layout node is created. On recomposition the existing node is
    // reused and only the values set below are updated.
    if (composer.getInserting()) {
      composer.createNode(nodeFactory);
    } else {
      composer.useNode();
    }
    composer.disableReusing();
    // Pushes the row measure policy, density, layout direction and view configuration read above
    // into the node.
    ComposeUpdater.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
    ComposeUpdater.set(composer, density, ComposeUiNode.Companion.getSetDensity());
    ComposeUpdater.set(composer, layoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
    ComposeUpdater.set(composer, viewConfiguration, ComposeUiNode.Companion.getSetViewConfiguration());
    composer.enableReusing();
    c2.e_2.e(0, rowContent, app.compose.SkippableUpdaterFactory.SkippableUpdater(composer), composer, 2058660585);

    // The same 16 is used for the padding around the name text and for the end padding of the
    // check icon.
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
        // With no current transaction the selection is skipped, but the fragment is still removed
        // below.
        if (transaction != null) {
          transaction.selectCardReader(application, cardReader, null);
        }
        FragmentManager fragmentManager = fragment.getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Removing the fragment from its parent manager is what closes the sheet after a pick.
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commit();
        return Unit.INSTANCE;
      }

      public SelectReaderAction() {
        super(0);
      }
    }

    // The tap handler is attached to the name text's modifier, so taps on the name trigger the
    // selection.
    Modifier clickableModifier = app.compose.ClickableModifiers.clickable(app.compose.PaddingModifiers.padding(modifier, padding), new SelectReaderAction());
    long jInSp = TextUnitKt.getSp(16);

    final String readerName = reader.getName();
    // The lookup of the fallback string sits in its own replaceable group because stringResource
    // is only called when the name is null.
    composer.startReplaceableGroup(789313911);
    String unknownReaderName = (readerName == null) ?
        StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.unknown, composer, 0) : readerName;

    composer.endReplaceableGroup();

    Material3Text.Text(
      unknownReaderName, clickableModifier, 0L, jInSp, null, null, null, 0L, null,
      null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131060);

    String currentName = reader.getName();
    SelectReaderDialogViewModel model = viewModel;
    // Intrinsics.areEqual treats two nulls as equal. A reader with no name therefore gets the
    // check icon when connectedReaderName is also null.
    if (Intrinsics.areEqual(currentName, (String) model.connectedReaderName.getValue())) {
      Modifier connModifier = app.compose.PaddingModifiers.padding(modifier, 0.0F, 0.0F, padding, 0.0F, 11);
      Material3Icon.Icon(
          CheckKt.getCheck(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_connected_card_reader, composer, 0),
          connModifier, 0L, composer, 384, 8);
    }

    composer.endReplaceableGroup();
    composer.endNode();
    composer.endReplaceableGroup();
    composer.endReplaceableGroup();
    // endRestartGroup returns null when nothing read in this scope can trigger recomposition.
    // Otherwise the lambda below re-runs ReaderRow with the same reader and updated changed flags.
    ScopeUpdateScope compose_ = composer.endRestartGroup();
    if (compose_ != null) {
      final class ReaderRowRecomposer extends Lambda implements Function2 {
        @Override
        public final Object invoke(Object obj, Object obj2) {
          Composer recomposer = (Composer) obj;
          int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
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
    // Opens the restart group whose scope is closed and registered after the sheet call below.
    final Composer composer = parentComposer.startRestartGroup(1083171240);

    // Opaque white container. The shape has 25 on its first two corners and 0 on its last two.
    long containerColor = ColorKt.Color(0xFFFFFFFFL);
    float cornerRadius = 25;
    float noRadius = 0;
    RoundedCornerShape shape2 = RoundedCornerShapes.roundedCornerShape(cornerRadius, cornerRadius, noRadius, noRadius);

    // Removes the fragment without selecting anything, in the same way the row action does after a
    // selection.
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

    // The composer arrives as the second argument and the changed flags as the third. The first
    // argument is not used.
    final class SheetContent extends Lambda implements Function3 {
      @Override
      public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer content = (Composer) obj2;
        int contentChanged = ((Number) obj3).intValue();
        // The same skip test as in SheetHost, but using this lambda's own flag mask.
        if ((contentChanged & 0x51) == 16 && content.getSkipping()) {
          content.skipToGroupEnd();
        } else {
          Modifier.Companion modifier = Modifier.Companion;
          Modifier columnModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
          // Builds a full-size column node using the same create-or-reuse steps as ReaderRow. The
          // groups opened here are closed after the branch below.
          content.startReplaceableGroup(-483455358);
          MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), content, 0);
          content.startReplaceableGroup(-1323940314);
          Density density = (Density) content.consume(CompositionLocalsKt.getLocalDensity());
          LayoutDirection layoutDirection = (LayoutDirection) content.consume(CompositionLocalsKt.getLocalLayoutDirection());
          ViewConfiguration viewConfiguration = (ViewConfiguration) content.consume(CompositionLocalsKt.getLocalViewConfiguration());
          Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
          Function3 columnContent = LayoutKt.materializerOf(columnModifier);
          if (!(content.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
          }
          content.startReusableNode();
          if (content.getInserting()) {
            content.createNode(nodeFactory);
          } else {
            content.useNode();
          }
          content.disableReusing();
          ComposeUpdater.set(content, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
          ComposeUpdater.set(content, density, ComposeUiNode.Companion.getSetDensity());
          ComposeUpdater.set(content, layoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
          columnContent.invoke(h0_2.e(content, viewConfiguration, ComposeUiNode.Companion.getSetViewConfiguration(), content), content, 0);
          content.startReplaceableGroup(2058660585);
          Modifier titleModifier = SizeKt.fillMaxWidth(modifier, 1.0f);
          long titleSize = TextUnitKt.getSp(16);
          long textColor = ColorKt.Color(0xFF000000L);
          FontWeight fontWeight = FontWeight.Companion.getW700();
          String title = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_select_reader, content, 0);
          TextAlign textAlign = TextAligns.textAlign(3);
          Material3Text.Text(title, titleModifier, textColor, titleSize, null, fontWeight, null, 0L, null, textAlign, 0L, 0, false,
                  0, 0, null, null, content, 200112, 0, 130512);
          SpacerKt.Spacer(app.compose.SizeModifiers.height(modifier, 10), content, 6);
          SelectReaderBottomSheetFragment fragment = SelectReaderBottomSheetFragment.this;
          SelectReaderDialogViewModel model = fragment.viewModel;
          // readersState decides the branch. A non-empty list goes to a LazyColumn, and an empty
          // one shows a spacer of 90 and the "no readers" text. Each branch has its own group key,
          // so switching between them replaces the slot contents rather than mixing them.
          if (!((List) model.readersState.getValue()).isEmpty()) {
            content.startReplaceableGroup(-1555332054);
            LazyDslKt.LazyColumn(null, null, null, false, null, null, null, false,
                    new ReaderListContent(fragment),
                    content, 0, 255);
            content.endReplaceableGroup();
          } else {
            content.startReplaceableGroup(-1555331815);
            SpacerKt.Spacer(app.compose.SizeModifiers.height(modifier, 90), content, 6);
            Modifier messageModifier = SizeKt.fillMaxWidth(modifier, 1.0f);
            long messageSize = TextUnitKt.getSp(18);
            Material3Text.Text(StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_no_readers_available, content, 0),
                    messageModifier, textColor, messageSize, null, null, null, 0L, null, TextAligns.textAlign(3), 0L, 0, false, 0,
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

    // DismissAction, the rounded shape, the white container colour and SheetContent are passed
    // into this call, with composer as the parent.
    androidx.compose.material3.s1_2.a(new DismissAction(), null, null, shape2, containerColor, 0L, 0.0F, 0L, null,
            ComposableLambdaKt.composableLambda(composer, 2062476181, true, new SheetContent()), composer, 805330944, 486);

    // If Compose kept a scope, SheetRecomposer re-runs SelectReaderSheet with updated changed
    // flags when that scope is invalidated.
    ScopeUpdateScope compose_ = composer.endRestartGroup();
    if (compose_ != null) {
      final class SheetRecomposer extends Lambda implements Function2 {
        @Override
        public final Object invoke(Object obj, Object obj2) {
          Composer recomposer = (Composer) obj;
          int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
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
