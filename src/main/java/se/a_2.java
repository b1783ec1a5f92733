/*
 * Key object combining an re.a_2 api, the fixed options te.p.b and an account name; equals
 * compares all three with te.k_2.a. Since every field is final, the hash is computed once in the
 * constructor and returned as is.
 */
package se;

import java.util.Arrays;

public final class a_2<O extends re.a_2.c_2> {

    public final re.a_2 b;

    public final re.a_2.c_2 c;

    public final String d;

    public final int a;

    public a_2(re.a_2 api, String accountName) {
        te.p options = te.p.b;
        this.b = api;
        this.c = options;
        this.d = accountName;
        // Hashing the same three values that equals compares keeps equal keys on equal hashes.
        this.a = Arrays.hashCode(new Object[]{this.b, this.c, this.d});
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null)
            return false;

        if (other == this)
            return true;

        if (!(other instanceof a_2))
            return false;

        a_2 rhs = (a_2) other;
        return (te.k_2.a(this.b, rhs.b)) && (te.k_2.a(this.c, rhs.c)) && (te.k_2.a(this.d, rhs.d));
    }

    @Override
    public final int hashCode() {
        return a;
    }
}
