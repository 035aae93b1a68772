// Stand-in for the small SQLite ORM that the generated app.time.data classes were written against
// (no registry serves it): written from its callers, with only the members they use.
package c.a.a.a.a.m;

import java.util.ArrayList;
import java.util.List;

/** The registry of schemas. */
public final class d_2 {
    public static final List<c.a.a.a.a.g_2<?>> schemas = new ArrayList<>();

    private d_2() {
    }

    public static synchronized void a(c.a.a.a.a.g_2<?> schema) {
        schemas.add(schema);
    }
}
