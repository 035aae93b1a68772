// Stand-in for the ORM under the names that app.ads.model uses (no registry serves it): each piece
// joins the c.a.a.a.a class of the same role, with only the members that its callers use.
package app.ads.storage.database.core.observe;

import app.ads.storage.database.core.ModelDefinition;
import app.ads.storage.database.core.event.Operation;

/** Told of each change to a model. */
public interface ChangeDispatcher {
    <Model> void dispatch(Operation event, ModelChange.ChangeType change, ModelDefinition<Model> model);
}
