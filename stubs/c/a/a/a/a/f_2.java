// Stand-in for the small SQLite ORM that the generated app.time.data classes were written against
// (no registry serves it): written from its callers, with only the members they use.
package c.a.a.a.a;

import android.content.Context;

/** Base of a database builder: the context, the thread constraints and the file name. */
public abstract class f_2<T> {
    public final Context context;
    public a_2 writeAccess, readAccess;
    public String name;

    public f_2(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public T a(a_2 access) {
        writeAccess = access;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T b(a_2 access) {
        readAccess = access;
        return (T) this;
    }

    /** Fills in the defaults before a build. */
    public void a() {
        if (name == null) {
            name = "database.db";
        }
        if (writeAccess == null) {
            writeAccess = a_2.NONE;
        }
        if (readAccess == null) {
            readAccess = a_2.NONE;
        }
    }

    /** The hash of the schema that this builder makes. */
    public abstract String b();
}
