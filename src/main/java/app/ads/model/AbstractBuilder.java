/*
 * Abstract QueryBuilder subclass that only passes its two constructors, one taking a Chain and one
 * another QueryBuilder, to QueryBuilder.
 */
package app.ads.model;

import app.ads.storage.database.core.Chain;
import app.ads.storage.database.core.QueryBuilder;

public abstract class AbstractBuilder<T, U extends AbstractBuilder<T, ?>>
        extends QueryBuilder<T, U> {

    public AbstractBuilder(
            final Chain chain) {
        super(chain);
    }

    public AbstractBuilder(
            final QueryBuilder<T, ?> builder) {
        super(builder);
    }
}
