/*
 * Concrete ChainElement subclass whose only member is a constructor that hands the chain, model
 * definition, index and serializing flag unchanged to ChainElement.
 */
package app.ads.model;

import app.ads.storage.database.core.Chain;
import app.ads.storage.database.core.ChainElement;
import app.ads.storage.database.core.ModelDefinition;

public class ChainedBuilder<T> extends ChainElement<T> {

    public ChainedBuilder(
            final Chain chain,
            final ModelDefinition<T> model,
            final int index,
            final boolean serializing) {
        super(chain, model, index, serializing);
    }

}
