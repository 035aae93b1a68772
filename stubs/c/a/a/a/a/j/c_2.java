// Stand-in for the small SQLite ORM that the generated app.time.data classes were written against
// (no registry serves it): written from its callers, with only the members they use.
package c.a.a.a.a.j;

import android.database.sqlite.SQLiteProgram;

/** Binds a statement's parameters. */
public class c_2 {
    public final SQLiteProgram statement;

    public c_2(SQLiteProgram statement) {
        this.statement = statement;
    }

    public void a(int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    public void a(int index, long value) {
        statement.bindLong(index, value);
    }
}
