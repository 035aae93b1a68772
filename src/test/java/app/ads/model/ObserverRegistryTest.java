/*
 * Checks how ObservableModel's registry routes change events. Each emitter is registered with a
 * weak reference and a query, and an emitter should hear an insert only when its query's
 * definition matches the row's. Inside a transaction, an insert only marks the definition as
 * pending. An entry whose reference has been cleared is removed on the next insert. Two proxy
 * definitions share TimeEntityInfo's storage behaviour but compare by identity, so the registry
 * treats them as different models.
 */
package app.ads.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.ads.storage.database.core.Chain;
import app.ads.storage.database.core.ModelDefinition;
import app.ads.storage.database.core.Settings;
import app.ads.storage.database.core.observe.ModelChange;
import app.time.data.TimeEntity;
import app.time.data.TimeEntityInfo;

import io.reactivex.Emitter;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ObserverRegistryTest {
    /** A definition that stores rows as TimeEntityInfo does. */
    @SuppressWarnings("unchecked")
    static ModelDefinition<TimeEntity> definition() {
        // Every call except equals and hashCode is forwarded to TimeEntityInfo.INSTANCE. Those two
        // use proxy identity, so times and others read and write rows alike but never match each
        // other as keys.
        return (ModelDefinition<TimeEntity>) Proxy.newProxyInstance(ModelDefinition.class.getClassLoader(),
                new Class<?>[]{ModelDefinition.class}, (proxy, method, args) -> method.getName().equals("equals")
                        ? proxy == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(proxy)
                        : method.invoke(TimeEntityInfo.INSTANCE, args));
    }

    static Settings<?> settings() {
        // The anonymous subclass overrides b() to return "observed", and a() is called on it
        // before the model is built.
        Settings<?> settings = new Settings<Object>(RuntimeEnvironment.getApplication()) {
            @Override
            public String b() {
                return "observed";
            }
        };
        settings.a();
        return settings;
    }

    /**
     * A minimal builder whose c() returns the definition it was given. This is what ties a
     * registered emitter to one definition.
     */
    static class Query extends AbstractBuilder<TimeEntity, Query> {
        final ModelDefinition<TimeEntity> definition;

        Query(Chain chain, ModelDefinition<TimeEntity> definition) {
            super(chain);
            this.definition = definition;
        }

        @Override
        public ModelDefinition<TimeEntity> c() {
            return definition;
        }
    }

    final ModelDefinition<TimeEntity> times = definition(), others = definition();
    /**
     * Only times is listed in the model's definitions; others is used only as a query's
     * definition.
     */
    final ObservableModel model = new ObservableModel(settings(), List.of(times));
    final List<ModelChange<?>> heard = new ArrayList<>(), heardOther = new ArrayList<>();
    final Emitter<ModelChange<?>> listener = addingTo(heard), otherListener = addingTo(heardOther);

    static Emitter<ModelChange<?>> addingTo(List<ModelChange<?>> list) {
        // Only onNext matters here: it records each change in order, while errors and completion
        // are ignored.
        return new Emitter<ModelChange<?>>() {
            public void onNext(ModelChange<?> change) {
                list.add(change);
            }

            public void onError(Throwable error) {
            }

            public void onComplete() {
            }
        };
    }

    void insert() {
        TimeEntity row = new TimeEntity();
        row.dateWork = "01-01-26";
        // Every insert goes through times with the same one-field row, so each call should produce
        // one INSERT change for times.
        new ChainedBuilder<>(model, times, 0, true).b(row);
    }

    @Test
    public void emittersHearChangesToTheirOwnDefinition() {
        Query query = new Query(model, times);
        model.registry.listeners.put(new WeakReference<>(listener), query);
        model.registry.listeners.put(new WeakReference<>(otherListener), new Query(model, others));
        insert();
        assertEquals(1, heard.size());
        assertEquals(ModelChange.ChangeType.INSERT, heard.get(0).type);
        // The change carries the very Query object that was registered, not a copy or an equal
        // one.
        assertSame(query, heard.get(0).query);
        // The second emitter hears nothing: its query's definition is a different proxy, even
        // though it forwards to the same TimeEntityInfo.
        assertTrue(heardOther.isEmpty());
    }

    @Test
    public void aBatchOnlyMarksTheDefinitionPendingAndCollectedEmittersAreDropped() {
        WeakReference<Emitter<ModelChange<?>>> collected = new WeakReference<>(listener);
        model.registry.listeners.put(collected, new Query(model, times));
        // The transaction is ended without being marked successful, but the assertions only check
        // that times became pending and that no emitter was called.
        model.db.beginTransaction();
        insert();
        model.db.endTransaction();
        assertTrue(model.registry.pendingModels.contains(times));
        assertTrue(heard.isEmpty());

        // Clearing the reference by hand stands in for garbage collection of the emitter.
        // containsKey then finds the entry only by this same WeakReference object, which the next
        // insert must have removed.
        collected.clear();
        insert();
        assertFalse(model.registry.listeners.containsKey(collected));
    }
}
