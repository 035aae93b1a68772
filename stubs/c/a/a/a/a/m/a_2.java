// Stand-in for the small SQLite ORM that the generated app.time.data classes were written against
// (no registry serves it): written from its callers, with only the members they use.
package c.a.a.a.a.m;

/** The alias path of an aliased table. */
public class a_2 {
    public final String alias;

    public a_2(String alias) {
        this.alias = alias;
    }

    public String a() {
        return alias;
    }
}
