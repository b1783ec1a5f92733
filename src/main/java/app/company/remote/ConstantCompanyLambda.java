/*
 * Kotlin function object that ignores its non-null Unit argument and returns the Company captured
 * at construction. MapCompanyLambda uses it to turn a finished settings save back into that
 * company.
 */
package app.company.remote;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.company.Company;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConstantCompanyLambda extends Lambda implements Function1 {
    public final Company company;

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Unit) obj, "it");
        return company;
    }

    public ConstantCompanyLambda(Company company2) {
        super(1);
        this.company = company2;
    }
}
