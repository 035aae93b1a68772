/*
 * Abstract BaseChain subclass with no members of its own beyond two constructors that forward a
 * root Chain or another AbstractModelChain to BaseChain.
 */
package app.ads.model;

import app.ads.storage.database.core.BaseChain;
import app.ads.storage.database.core.Chain;

public abstract class AbstractModelChain<T, U extends AbstractModelChain<T, ?>> extends BaseChain<T, U> {

    public AbstractModelChain(Chain root) {
        super(root);
    }

    public AbstractModelChain(AbstractModelChain<T, U> other) {
        super(other);
    }
}
