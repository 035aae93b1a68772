// Stand-in for the small SQLite ORM that the generated app.time.data classes were written against
// (no registry serves it): written from its callers, with only the members they use.
package c.a.a.a.a;

/** A database handle made by a builder. */
public interface c_2 {
}
