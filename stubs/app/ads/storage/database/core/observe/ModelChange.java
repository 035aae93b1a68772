// Stand-in for the ORM under the names that app.ads.model uses (no registry serves it): each piece
// joins the c.a.a.a.a class of the same role, with only the members that its callers use.
package app.ads.storage.database.core.observe;

/** A change and the query it concerns. */
public class ModelChange<S> {
    public enum ChangeType {
        INSERT, UPDATE
    }

    public final ChangeType type;
    public final S query;

    public ModelChange(ChangeType type, S query) {
        this.type = type;
        this.query = query;
    }
}
