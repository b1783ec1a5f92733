package app.ui2;

import o0.n1_2;

import s0.y1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardSectionKt {
    /**
     * Slots are title 0xe, onDismiss 0x70 and content 0x380. Bit 2 of defaults means onDismiss was
     * left out; it is then replaced by CardSectionNoOp.INSTANCE.
     */
    public static final void CardSection(String title, Function0<Unit> onDismiss,
            Function2<? super s0.j_2, ? super Integer, Unit> content, s0.j_2 composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        s0.k_2 startRestartGroup = composer.q(-443495344);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (startRestartGroup.I(title) ? 4 : 2) | changed;
        }
        int dismissDefault = defaults & 2;
        Function0 currentOnDismiss;
        if (dismissDefault != 0) {
            dirty |= 0x30;
            currentOnDismiss = onDismiss;
        } else if ((changed & 0x70) == 0) {
            currentOnDismiss = onDismiss;
            dirty |= startRestartGroup.k(onDismiss) ? 32 : 16;
        } else {
            currentOnDismiss = onDismiss;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= startRestartGroup.k(content) ? 256 : 128;
        }
        // 146 = 2 + 16 + 128: all three slots read unchanged and bit 0 is clear.
        if ((dirty & 0x2db) == 146 && startRestartGroup.t()) {
            startRestartGroup.y();
        } else {
            // The no-op is substituted only on a full run. On the skip path currentOnDismiss keeps
            // the raw argument.
            if (dismissDefault != 0) {
                currentOnDismiss = CardSectionNoOp.INSTANCE;
            }
            startRestartGroup.e(1157296644);
            boolean changedDismiss = startRestartGroup.I(currentOnDismiss);
            Object rememberedValue = startRestartGroup.f();
            if (changedDismiss || rememberedValue == s0.j_2.a_2.a) {
                Function0 dismissAction = currentOnDismiss;
                final class DismissHandler extends Lambda implements Function0 {
                    @Override
                    public final Object invoke() {
                        dismissAction.invoke();
                        return Unit.INSTANCE;
                    }

                    public DismissHandler() {
                        super(0);
                    }
                }
                rememberedValue = new DismissHandler();
                startRestartGroup.C(rememberedValue);
            }
            startRestartGroup.S(false);
            int flags = dirty;
            final class DialogContent extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    s0.j_2 innerComposer = (s0.j_2) composerArg;
                    if ((((Number) changedArg).intValue() & 0xb) == 2 && innerComposer.t()) {
                        innerComposer.y();
                    } else {
                        n1_2.a(null, null, mi.b_2.d(l1.t_2.d, innerComposer, 6, 14), null, null,
                                a1.b_2.b(innerComposer, -1152727527, new CardContent(title, flags, content)),
                                innerComposer, 196608, 27);
                    }
                    return Unit.INSTANCE;
                }

                public DialogContent() {
                    super(2);
                }
            }
            // 384 = 0x180, which is value 6 in the third slot. This is the same marking given to
            // defaulted slots above.
            v2.b_2.a((Function0) rememberedValue, null, a1.b_2.b(startRestartGroup, 549642279, new DialogContent()),
                    startRestartGroup, 384, 2);
        }
        y1_2 endRestartGroup = startRestartGroup.W();
        if (endRestartGroup != null) {
            // defaults is passed through unchanged. If bit 2 is set, the no-op is put back on the
            // next full run whatever is captured here.
            Function0 restartOnDismiss = currentOnDismiss;
            final class Restart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    s0.j_2 innerComposer = (s0.j_2) composerArg;
                    ((Number) changedArg).intValue();
                    CardSectionKt.CardSection(title, restartOnDismiss, content, innerComposer, ac.d_2.j0(changed | 1),
                            defaults);
                    return Unit.INSTANCE;
                }

                public Restart() {
                    super(2);
                }
            }
            endRestartGroup.d = new Restart();
        }
    }
}
