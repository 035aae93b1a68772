/*
 * Sends model-change notifications to Rx emitters, each stored with the query builder whose model
 * it watches. dispatch returns at once when there are no listeners and records the model for
 * batched operations. Otherwise it emits a ModelChange to every live emitter whose builder's
 * definition is the very same object as the changed model, and drops entries whose emitter has
 * been garbage-collected.
 */
package app.ads.model;

import app.ads.storage.database.core.ModelDefinition;
import app.ads.storage.database.core.QueryBuilder;
import app.ads.storage.database.core.event.Operation;
import app.ads.storage.database.core.observe.ChangeDispatcher;
import app.ads.storage.database.core.observe.ModelChange;
import io.reactivex.Emitter;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ObserverRegistry implements ChangeDispatcher {

    /**
     * WeakReference keeps equals by identity, so two references to one emitter are two separate
     * listeners; the concurrent map lets dispatch remove entries while iterating.
     */
    public final Map<WeakReference<Emitter<ModelChange<?>>>, QueryBuilder<?, ?>> listeners = new ConcurrentHashMap<>();

    public Set<ModelDefinition<?>> pendingModels = null;

    @Override
    public <Model> void dispatch(Operation event, ModelChange.ChangeType change, ModelDefinition<Model> model) {
        if (listeners.isEmpty()) {
            return;
        }

        // Batched operations only remember the model; no listener is notified here.
        if (event.isBatched()) {
            addPending(model);
            return;
        }

        for (Map.Entry<WeakReference<Emitter<ModelChange<?>>>, QueryBuilder<?, ?>> entry : listeners.entrySet()) {
            final QueryBuilder<?, ?> builder = entry.getValue();
            final ModelDefinition<?> definition = builder.getDefinition();
            if (model == definition) {
                WeakReference<Emitter<ModelChange<?>>> key = entry.getKey();
                Emitter<ModelChange<?>> emitter = key.get();
                if (emitter != null) {
                    emitter.onNext(new ModelChange<>(change, builder));
                } else {
                    listeners.remove(key);
                }
            }
        }
    }

    public final void addPending(ModelDefinition<?> model) {
        // Created lazily and not synchronized, unlike the listener map; it stays null until a
        // batched event arrives while at least one listener exists.
        if (pendingModels == null) {
            pendingModels = new HashSet<>();
        }
        pendingModels.add(model);
    }
}
