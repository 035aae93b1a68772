// Stand-in for the small SQLite ORM that the generated app.time.data classes were written against
// (no registry serves it): written from its callers, with only the members they use.
package c.a.a.a.a;

/** The connection as a schema's conversion methods receive it. */
public interface e_2 {
}
