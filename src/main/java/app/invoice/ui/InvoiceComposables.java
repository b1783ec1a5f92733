package app.invoice.ui;

import a1.a_2;

    /**
     * Shared content wrappers, each built once at class load around a singleton lambda.
     */
    public final class InvoiceComposables {
        public static final a_2 CancelButtonContent;
        public static final a_2 ConfirmButtonContent;
        public static final a_2 DueDateDialogTitleContent;
        public static final a_2 DueDateLabelContent;
        public static final a_2 EmptyContentA;
        public static final a_2 EmptyContentB;
        public static final a_2 InvoiceIdLabelContent;
        public static final a_2 InvoiceNoteLabelContent;
        public static final a_2 SelectDueDatePlaceholderContent;
        public static final a_2 SpacerItemAContent;
        public static final a_2 SpacerItemBContent;
        public static final a_2 SpacerItemCContent;
        public static final a_2 SpacerItemDContent;

        static {
            // Every wrapper has its own fixed int key and passes false as the third argument.
            // Reusing a key for two entries would make their keys collide.
            InvoiceIdLabelContent = new a_2(-1337951999, InvoiceIdLabelLambda.INSTANCE, false);
            DueDateLabelContent = new a_2(-627396296, DueDateLabelLambda.INSTANCE, false);
            SpacerItemAContent = new a_2(1964490463, SpacerItemALambda.INSTANCE, false);
            SpacerItemBContent = new a_2(1929314, SpacerItemBLambda.INSTANCE, false);
            SpacerItemCContent = new a_2(125210980, SpacerItemCLambda.INSTANCE, false);
            SpacerItemDContent = new a_2(-1139599239, SpacerItemDLambda.INSTANCE, false);
            InvoiceNoteLabelContent = new a_2(-562949406, InvoiceNoteLabelLambda.INSTANCE, false);
            EmptyContentA = new a_2(-2135927668, EmptyContentALambda.INSTANCE, false);
            EmptyContentB = new a_2(-1750065266, EmptyContentBLambda.INSTANCE, false);
            DueDateDialogTitleContent = new a_2(-1364202864, DueDateDialogTitleLambda.INSTANCE, false);
            ConfirmButtonContent = new a_2(-254142987, ConfirmButtonLambda.INSTANCE, false);
            CancelButtonContent = new a_2(-1177310413, CancelButtonLambda.INSTANCE, false);
            SelectDueDatePlaceholderContent = new a_2(-551244497, SelectDueDatePlaceholderLambda.INSTANCE, false);
        }
    }
