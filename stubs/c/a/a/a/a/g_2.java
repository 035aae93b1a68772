// Stand-in for the small SQLite ORM that the generated app.time.data classes were written against
// (no registry serves it): written from its callers, with only the members they use.
package c.a.a.a.a;

import android.database.Cursor;

import java.util.List;

/** A table's schema and the conversions between its rows and models. */
public interface g_2<T> {
    /** The table's alias, or null. */
    String a();

    /** The result columns that a(e_2, Cursor, int) reads. */
    String[] b();

    /** The FROM clause. */
    String c();

    /** The insert arguments of a model. */
    Object[] a(e_2 database, T model, boolean excludeId);

    /** Binds a model to the INSERT of a(int, boolean). */
    void a(e_2 database, c.a.a.a.a.j.c_2 binder, T model, boolean excludeId);

    /** Reads a model from a cursor row, starting at offset. */
    T a(e_2 database, Cursor cursor, int offset);

    /** The INSERT for a conflict code. */
    String a(int onConflict, boolean excludeId);

    Class<T> g();

    /** CREATE INDEX statements. */
    List<String> h();

    /** CREATE TABLE statement. */
    String d();

    /** Quoted table name. */
    String e();

    /** Table name. */
    String f();
}
