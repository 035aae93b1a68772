// Stand-in for the ORM under the names that app.ads.model uses (no registry serves it): each piece
// joins the c.a.a.a.a class of the same role, with only the members that its callers use.
package app.ads.storage.database.core;

import app.ads.storage.database.core.event.Operation;
import app.ads.storage.database.core.observe.ChangeDispatcher;

import java.util.List;

/** A connection whose writes report to its registry; batched while inside a transaction. */
public abstract class Chain extends c.a.a.a.a.o.c_2 implements Operation {

    public Chain(Settings<?> settings, List<ModelDefinition<?>> models) {
        super(settings, models);
    }

    @Override
    public boolean isBatched() {
        return db.inTransaction();
    }

    public abstract ChangeDispatcher getRegistry();
}
