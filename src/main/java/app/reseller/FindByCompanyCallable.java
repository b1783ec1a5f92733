package app.reseller;

import android.database.Cursor;

import androidx.room.e;
import androidx.room.q_2;
import androidx.room.s_2;

import java.util.concurrent.Callable;

/**
 * Runs the statement built by findByCompanyId and maps one row to a ResellerEntity.
 */
public final class FindByCompanyCallable implements Callable {
    public final ResellerDao_Impl owner;
    public final s_2 statement;

    public FindByCompanyCallable(ResellerDao_Impl owner, s_2 statement) {
        this.owner = owner;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        // Runs only when the collector finalizes this object, not after each call().
        this.statement.g();
    }

    @Override
    public final Object call() {
        String id;
        q_2 db = this.owner.__db;
        s_2 sql = this.statement;
        Cursor query = yg.b_2.P(db, sql, false);
        ResellerEntity resellerEntity = null;
        try {
            // Column positions are looked up by name, so the result's column order does not
            // matter.
            int idIndex = cm.q_2.r(query, "id");
            int companyIdIndex = cm.q_2.r(query, "companyId");
            int emailIndex = cm.q_2.r(query, "email");
            int phoneNumberIndex = cm.q_2.r(query, "phoneNumber");
            int logoUrlIndex = cm.q_2.r(query, "logoUrl");
            int nameIndex = cm.q_2.r(query, "name");
            int supportTextIndex = cm.q_2.r(query, "supportText");
            // Only the first row is read. Further rows with the same companyId are ignored.
            if (query.moveToFirst()) {
                String supportText = null;
                if (query.isNull(idIndex)) {
                    id = null;
                } else {
                    id = query.getString(idIndex);
                }
                String companyId = query.isNull(companyIdIndex) ? null : query.getString(companyIdIndex);
                String email = query.isNull(emailIndex) ? null : query.getString(emailIndex);
                String phoneNumber = query.isNull(phoneNumberIndex) ? null : query.getString(phoneNumberIndex);
                String logoUrl = query.isNull(logoUrlIndex) ? null : query.getString(logoUrlIndex);
                String name = query.isNull(nameIndex) ? null : query.getString(nameIndex);
                if (!query.isNull(supportTextIndex)) {
                    supportText = query.getString(supportTextIndex);
                }
                resellerEntity = new ResellerEntity(id, companyId, email, phoneNumber, logoUrl, name, supportText);
            }
            if (resellerEntity != null) {
                return resellerEntity;
            }
            // An empty result throws with the SQL text, so call() never returns null.
            throw new e("Query returned empty result set: " + sql.a());
        } finally {
            // The cursor is closed on both the return and the throw.
            query.close();
        }
    }
}
