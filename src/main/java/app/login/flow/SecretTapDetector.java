/*
 * Watches a stream of left and right taps and tells its listener each time the ten most recent
 * taps form the fixed secret sequence.
 */
package app.login.flow;


import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class SecretTapDetector {
   public final ArrayList<TapSide> recordedTaps;
   public final SecretTapListener listener;
   public static final List<TapSide> secretSequence = CollectionsKt.listOf(new TapSide[]{TapSide.LEFT, TapSide.RIGHT, TapSide.RIGHT, TapSide.RIGHT, TapSide.LEFT, TapSide.LEFT, TapSide.RIGHT, TapSide.RIGHT, TapSide.LEFT, TapSide.RIGHT});

   public SecretTapDetector(SecretTapListener listener) {
      this.listener = listener;
      this.recordedTaps = new ArrayList();
   }

   // Notifies the listener once the latest taps end with the secret sequence.
   public final void recordTap(TapSide secretTap) {
      Intrinsics.checkNotNullParameter(secretTap, "secretTap");
      this.recordedTaps.add(secretTap);
      // Only the last secretSequence.size() taps are compared. After 12 taps that is the sublist
      // from index 2 to 12, and fewer than ten taps never match.
      if (recordedTaps.size() >= secretSequence.size() && Intrinsics.areEqual(secretSequence, this.recordedTaps.subList(recordedTaps.size() - secretSequence.size(), recordedTaps.size()))) {
         this.listener.onSecretSequenceMatched();
         // Clearing after a match means the next match needs ten new taps; taps from the previous
         // match are not reused.
         this.recordedTaps.clear();
      }

   }
}
