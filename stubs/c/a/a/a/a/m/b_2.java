// Stand-in for the small SQLite ORM that the generated app.time.data classes were written against
// (no registry serves it): written from its callers, with only the members they use.
package c.a.a.a.a.m;

import java.util.ArrayList;
import java.util.List;

/** Base of selectors and updaters: the connection, a WHERE clause and its values. */
public abstract class b_2<T, C> {
    public final c.a.a.a.a.o.c_2 database;
    public final StringBuilder clause;
    public final List<Object> values;

    public b_2(c.a.a.a.a.o.c_2 database) {
        this.database = database;
        this.clause = new StringBuilder();
        this.values = new ArrayList<>();
    }

    public b_2(b_2<T, ?> other) {
        this.database = other.database;
        this.clause = new StringBuilder(other.clause);
        this.values = new ArrayList<>(other.values);
    }

    public abstract c.a.a.a.a.g_2<T> c();

    /** Adds "column operator ?" with value as its parameter; conditions join with AND. */
    @SuppressWarnings("unchecked")
    protected C a(c.a.a.a.a.b_2<T, ?> column, String operator, Object value) {
        a();
        clause.append(column.b()).append(' ').append(operator).append(" ?");
        values.add(value);
        return (C) this;
    }

    /** Joins the next condition with AND. */
    @SuppressWarnings("unchecked")
    public C a() {
        if (clause.length() > 0 && !clause.toString().endsWith(" AND ")) {
            clause.append(" AND ");
        }
        return (C) this;
    }

    /** The WHERE clause, or null without conditions. */
    protected String where() {
        return clause.length() == 0 ? null : clause.toString();
    }

    protected String[] arguments() {
        String[] args = new String[values.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = String.valueOf(values.get(i));
        }
        return args;
    }
}
