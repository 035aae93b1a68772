// Stand-in for the small SQLite ORM that the generated app.time.data classes were written against
// (no registry serves it): written from its callers, with only the members they use.
package c.a.a.a.a.o;

import android.database.sqlite.SQLiteStatement;

/** Inserts models through their schema's INSERT for a conflict code. */
public class b_2<T> {
    public final c_2 database;
    public final c.a.a.a.a.g_2<T> schema;
    public final int onConflict;
    public final boolean excludeId;

    public b_2(c_2 database, c.a.a.a.a.g_2<T> schema, int onConflict, boolean excludeId) {
        this.database = database;
        this.schema = schema;
        this.onConflict = onConflict;
        this.excludeId = excludeId;
    }

    /** Inserts the model and returns its row id, or -1 where the conflict code ignored it. */
    public long b(T model) {
        SQLiteStatement statement = database.db.compileStatement(schema.a(onConflict, excludeId));
        try {
            schema.a(database, new c.a.a.a.a.j.c_2(statement), model, excludeId);
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }
}
