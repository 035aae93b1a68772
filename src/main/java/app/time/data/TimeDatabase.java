/*
 * Builds a database handle over the single TimeEntity table and hands out query objects, value
 * objects and insert statements, all bound to the same model and to TimeEntityInfo.INSTANCE.
 * Builder.b() returns the fixed identityHash string, and build() calls a() before wrapping the
 * builder and the entity list in the model.
 */
package app.time.data;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class TimeDatabase implements c.a.a.a.a.c_2 {
  public final c.a.a.a.a.o.c_2 database;

  /**
   * Holds only TimeEntityInfo.INSTANCE, and build() passes this list to the model.
   */
  public static final List<c.a.a.a.a.g_2<?>> entities =
      Arrays.asList(new c.a.a.a.a.g_2<?>[]{TimeEntityInfo.INSTANCE});

  public static String identityHash = "725B44F0B2A3DF4CD3ABD8E0B00935F408015FE2D960E6A83E55C2360F1422E9";

  public TimeDatabase(c.a.a.a.a.o.c_2 database) {
    this.database = database;
  }

  public static Builder builder(Context context) {
    return new Builder(context);
  }

  public TimeEntityQuery newQuery() {
    return new TimeEntityQuery(database, TimeEntityInfo.INSTANCE);
  }

  public TimeEntityValues newValues() {
    return new TimeEntityValues(database, TimeEntityInfo.INSTANCE);
  }

  public long insert(TimeEntity entity) {
    return newInsertStatement().b(entity);
  }

  public c.a.a.a.a.o.b_2<TimeEntity> newInsertStatement() {
    // The defaults are onConflict 0 and excludeId true. In TimeEntityInfo that pair gives a plain
    // INSERT of four columns without id.
    return newInsertStatement(0, true);
  }

  public c.a.a.a.a.o.b_2<TimeEntity> newInsertStatement(int onConflict, boolean excludeId) {
    return new c.a.a.a.a.o.b_2<>(database, TimeEntityInfo.INSTANCE, onConflict, excludeId);
  }

  public static class Builder extends c.a.a.a.a.f_2<Builder> {
    public Builder(Context context) {
      super(context);
    }

    @Override
    public String b() {
      return identityHash;
    }

    public TimeDatabase build() {
      a();
      c.a.a.a.a.o.c_2 model = new c.a.a.a.a.o.c_2(this, entities);
      return new TimeDatabase(model);
    }
  }
}
