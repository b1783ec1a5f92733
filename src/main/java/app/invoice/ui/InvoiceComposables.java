/*
 * Holds shared ComposableLambdaImpl wrappers around the stateless content lambdas of this package,
 * so callers reuse one object per slot instead of building a new lambda on each composition. All
 * thirteen are built once in the static initializer. Each one gets its own integer key and false
 * as its second argument, and wraps the INSTANCE singleton of its matching lambda class.
 */
package app.invoice.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

    public final class InvoiceComposables {
        /**
         * The cancel and confirm contents expect a RowScope receiver, as content for a TextButton.
         */
        public static final ComposableLambdaImpl CancelButtonContent;
        public static final ComposableLambdaImpl ConfirmButtonContent;
        public static final ComposableLambdaImpl DueDateDialogTitleContent;
        public static final ComposableLambdaImpl DueDateLabelContent;
        /**
         * EmptyContentA and EmptyContentB wrap lambdas that draw nothing.
         */
        public static final ComposableLambdaImpl EmptyContentA;
        public static final ComposableLambdaImpl EmptyContentB;
        public static final ComposableLambdaImpl InvoiceIdLabelContent;
        public static final ComposableLambdaImpl InvoiceNoteLabelContent;
        public static final ComposableLambdaImpl SelectDueDatePlaceholderContent;
        /**
         * The four spacer fields wrap lambdas with identical padded-divider bodies, and each
         * expects a LazyItemScope receiver.
         */
        public static final ComposableLambdaImpl SpacerItemAContent;
        public static final ComposableLambdaImpl SpacerItemBContent;
        public static final ComposableLambdaImpl SpacerItemCContent;
        public static final ComposableLambdaImpl SpacerItemDContent;

        static {
            InvoiceIdLabelContent = new ComposableLambdaImpl(-1337951999, false, InvoiceIdLabelLambda.INSTANCE);
            DueDateLabelContent = new ComposableLambdaImpl(-627396296, false, DueDateLabelLambda.INSTANCE);
            SpacerItemAContent = new ComposableLambdaImpl(1964490463, false, SpacerItemALambda.INSTANCE);
            SpacerItemBContent = new ComposableLambdaImpl(1929314, false, SpacerItemBLambda.INSTANCE);
            SpacerItemCContent = new ComposableLambdaImpl(125210980, false, SpacerItemCLambda.INSTANCE);
            SpacerItemDContent = new ComposableLambdaImpl(-1139599239, false, SpacerItemDLambda.INSTANCE);
            InvoiceNoteLabelContent = new ComposableLambdaImpl(-562949406, false, InvoiceNoteLabelLambda.INSTANCE);
            EmptyContentA = new ComposableLambdaImpl(-2135927668, false, EmptyContentALambda.INSTANCE);
            EmptyContentB = new ComposableLambdaImpl(-1750065266, false, EmptyContentBLambda.INSTANCE);
            DueDateDialogTitleContent = new ComposableLambdaImpl(-1364202864, false, DueDateDialogTitleLambda.INSTANCE);
            ConfirmButtonContent = new ComposableLambdaImpl(-254142987, false, ConfirmButtonLambda.INSTANCE);
            CancelButtonContent = new ComposableLambdaImpl(-1177310413, false, CancelButtonLambda.INSTANCE);
            SelectDueDatePlaceholderContent = new ComposableLambdaImpl(-551244497, false, SelectDueDatePlaceholderLambda.INSTANCE);
        }
    }
