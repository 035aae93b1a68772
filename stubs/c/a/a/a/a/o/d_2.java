// Stand-in for the small SQLite ORM that the generated app.time.data classes were written against
// (no registry serves it): written from its callers, with only the members they use.
package c.a.a.a.a.o;

import android.database.Cursor;

/** Selects rows of a schema that match the conditions. */
public abstract class d_2<T, S> extends c.a.a.a.a.m.b_2<T, S> {

    public d_2(c_2 database) {
        super(database);
    }

    public d_2(d_2<T, ?> other) {
        super(other);
    }

    /** SELECT columns FROM the schema WHERE the conditions. */
    public Cursor b(String[] columns) {
        String where = where();
        String sql = "SELECT " + String.join(", ", columns) + " FROM " + c().c()
                + (where == null ? "" : " WHERE " + where);
        return database.db.rawQuery(sql, arguments());
    }

    /** The first matching row as a model, or null. */
    public T first() {
        Cursor cursor = b(c().b());
        try {
            return cursor.moveToFirst() ? c().a(database, cursor, 0) : null;
        } finally {
            cursor.close();
        }
    }

    /** The number of matching rows. */
    public int count() {
        Cursor cursor = b(new String[]{"COUNT(*)"});
        try {
            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            cursor.close();
        }
    }
}
