package app.time.data;

import android.database.Cursor;

/**
 *	SQL query statement wrapper class used to manipulate a TimeEntity table.
 */
public class TimeEntityQuery extends c.a.a.a.a.o.d_2<TimeEntity, TimeEntityQuery> {

  public final TimeEntityInfo table;

  public TimeEntityQuery(c.a.a.a.a.o.c_2 database, TimeEntityInfo table) {
    super(database);

    this.table = table;
  }

  @Override
  public TimeEntityInfo c() {
    return table;
  }

  // Building filter predicate --------------------------------------------------------------------

  public TimeEntityQuery whereDateWork(final String dataWork) {
    a(table.dateWorkColumn, "=", dataWork);
    return this;
  }

  public TimeEntityQuery whereTimeType(final int timeType) {
    a(table.timeTypeColumn, "=", timeType);
    return this;
  }

  // Sum of work time over the selected rows, null if there is none -------------------------------

  public Long sumTimeWork() {
    // SQL SUM returns one row even when no rows match, holding NULL then. The isNull check turns
    // that into null instead of 0.
    Cursor cursor = b(new String[]{table.timeWorkColumn.a("SUM")});
    try {
      cursor.moveToFirst();
      return  cursor.isNull(0) ? null : cursor.getLong(0);
    } finally {
      // Closed in finally so the cursor is released even if reading throws.
      cursor.close();
    }
  }

  // Cloning the instance in TimeEntityQuery -----------------------------------------------------------------

  public TimeEntityQuery(final TimeEntityQuery query) {
    // The copy uses the same TimeEntityInfo instance as the source.
    super(query);
    this.table = query.c();
  }

  @Override
  public TimeEntityQuery clone() {
    // The clone is built through the copy constructor and keeps the same table.
    return new TimeEntityQuery(this);
  }

}
