// Stand-in for the small SQLite ORM that the generated app.time.data classes were written against
// (no registry serves it): written from its callers, with only the members they use.
package c.a.a.a.a;

/** A column of a schema: its name, Java type, storage type and flags. */
public abstract class b_2<M, T> {
    /** Flag bits: primary key, auto value, indexed. */
    public static final int c = 1, d = 2, e = 4;

    public final g_2<M> schema;
    public final String name;
    public final Class<?> type;
    public final String storage;
    public final int flags;

    public b_2(g_2<M> schema, String name, Class<?> type, String storage, int flags) {
        this.schema = schema;
        this.name = name;
        this.type = type;
        this.storage = storage;
        this.flags = flags;
    }

    /** The column's name in backquotes. */
    public String b() {
        return '`' + name + '`';
    }

    /** An SQL function over the quoted name, e.g. SUM(`timework`). */
    public String a(String function) {
        return function + "(" + b() + ")";
    }
}
