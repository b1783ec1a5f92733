/*
 * Tests whether a list of card AIDs is non-empty.
 */
package com.valvonix.swipesimple.ui.transaction.card_input;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HasCardAidsPredicate extends Lambda<Boolean> implements Function1<List<?>, Boolean> {
  @Override
  public Boolean invoke(List<?> cardAids) {
    Intrinsics.checkNotNullParameter(cardAids, "cardAids");
    // An empty list gives false, one or more entries give true, and a null list throws at the
    // check above.
    return Boolean.valueOf(!cardAids.isEmpty());
  }

  /**
   * The predicate holds no state, so this single shared instance can be reused everywhere.
   */
  public static final HasCardAidsPredicate instance = new HasCardAidsPredicate();

  public HasCardAidsPredicate() {
    super(1);
  }
}
