// Stand-in for the ORM under the names that app.ads.model uses (no registry serves it): each piece
// joins the c.a.a.a.a class of the same role, with only the members that its callers use.
package app.ads.storage.database.core;

import app.ads.storage.database.core.observe.ModelChange;

/** A model's insert, reported to its chain's registry. */
public class ChainElement<T> extends c.a.a.a.a.o.b_2<T> {

    public ChainElement(Chain chain, ModelDefinition<T> model, int onConflict, boolean excludeId) {
        super(chain, model, onConflict, excludeId);
    }

    @Override
    public long b(T entity) {
        long id = super.b(entity);
        Chain chain = (Chain) database;
        chain.getRegistry().dispatch(chain, ModelChange.ChangeType.INSERT, (ModelDefinition<T>) schema);
        return id;
    }
}
