/*
 * Chain subclass that owns one ObserverRegistry per instance and returns that same object from
 * getRegistry, so the public field and the getter always refer to one registry.
 */
package app.ads.model;

import app.ads.storage.database.core.Chain;
import app.ads.storage.database.core.ModelDefinition;
import app.ads.storage.database.core.Settings;
import app.ads.storage.database.core.observe.ChangeDispatcher;

import java.util.List;

public class ObservableModel extends Chain {

    public final ObserverRegistry registry = new ObserverRegistry();

    public ObservableModel(
            final Settings<?> settings,
            final List<ModelDefinition<?>> models) {
        super(settings, models);
    }

    @Override
    public ChangeDispatcher getRegistry() {
        return registry;
    }
}
