// Stand-in for the ORM under the names that app.ads.model uses (no registry serves it): each piece
// joins the c.a.a.a.a class of the same role, with only the members that its callers use.
package app.ads.storage.database.core;

import app.ads.storage.database.core.observe.ModelChange;

/** A model's update, reported to its chain's registry. */
public abstract class BaseChain<T, U> extends c.a.a.a.a.o.e_2<T, U> {

    public BaseChain(Chain chain) {
        super(chain);
    }

    public BaseChain(BaseChain<T, U> other) {
        super(other);
    }

    @Override
    public int update() {
        int changed = super.update();
        Chain chain = (Chain) database;
        chain.getRegistry().dispatch(chain, ModelChange.ChangeType.UPDATE, (ModelDefinition<T>) c());
        return changed;
    }
}
