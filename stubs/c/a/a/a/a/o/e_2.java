// Stand-in for the small SQLite ORM that the generated app.time.data classes were written against
// (no registry serves it): written from its callers, with only the members they use.
package c.a.a.a.a.o;

import android.content.ContentValues;

/** Sets column values on the rows of a schema that match the conditions. */
public abstract class e_2<T, U> extends c.a.a.a.a.m.b_2<T, U> {
    protected final ContentValues e;

    public e_2(c_2 database) {
        super(database);
        e = new ContentValues();
    }

    public e_2(e_2<T, ?> other) {
        super(other);
        e = new ContentValues(other.e);
    }

    /** Returns how many rows changed. */
    public int update() {
        return database.db.update(c().e(), e, where(), arguments());
    }
}
