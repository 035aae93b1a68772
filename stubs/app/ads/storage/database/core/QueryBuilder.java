// Stand-in for the ORM under the names that app.ads.model uses (no registry serves it): each piece
// joins the c.a.a.a.a class of the same role, with only the members that its callers use.
package app.ads.storage.database.core;

/** A model's query. */
public abstract class QueryBuilder<T, U> extends c.a.a.a.a.o.d_2<T, U> {

    public QueryBuilder(Chain chain) {
        super(chain);
    }

    public QueryBuilder(QueryBuilder<T, ?> builder) {
        super(builder);
    }

    /** The definition that this query selects from. */
    public ModelDefinition<T> getDefinition() {
        return (ModelDefinition<T>) c();
    }
}
