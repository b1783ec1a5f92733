/*
 * Restart lambda that replays NotesSection.showNotes with the captured text and flags.
 */
package app.invoice.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

public final class TextRowContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

	public final int changed;
	public final String text;

	public TextRowContent(String str, int i) {
		super(2);
		this.text = str;
		this.changed = i;
	}

	@Override
	public final Unit invoke(Composer composer, Integer num) {
		// The flags go first with bit 0 set, then the composer, then the text, unlike the row
		// functions that take the value first.
		NotesSection.showNotes(
				RecomposeScopeImplKt.updateChangedFlags(changed | 1),
				composer, text
		);
		return Unit.INSTANCE;
	}
}
