// Stand-in for the small SQLite ORM that the generated app.time.data classes were written against
// (no registry serves it): written from its callers, with only the members they use.
package c.a.a.a.a;

/** Thread-access constraint of a database builder; NONE makes no check. */
public enum a_2 {
    NONE
}
