/*
 * Describes the TimeEntity table to the mapping code: column objects, column names, table and
 * index SQL, and conversions between a TimeEntity and insert arguments, statement bindings or a
 * cursor row. The static block creates one INSTANCE and passes it to c.a.a.a.a.m.d_2.a before
 * publishing it. Every conversion uses the same column order (datework, timework, timetype,
 * sessions, id). Because id is last, it can be dropped when excludeId is true.
 */
package app.time.data;

import android.database.Cursor;

import java.util.Arrays;
import java.util.List;

/**
 *	Table metadata for the TimeEntity table.
 */
public class TimeEntityInfo implements c.a.a.a.a.g_2<TimeEntity> {

  public static final TimeEntityInfo INSTANCE;

  static {
    TimeEntityInfo info = new TimeEntityInfo();
    c.a.a.a.a.m.d_2.a(info);
    INSTANCE = info;
  }

  // Column definitions ---------------------------------------------------------------------------------------------------------------------

  public final c.a.a.a.a.b_2<TimeEntity, String> dateWorkColumn;

  public final c.a.a.a.a.b_2<TimeEntity, Long> timeWorkColumn;

  public final c.a.a.a.a.b_2<TimeEntity, Integer> timeTypeColumn;

  public final c.a.a.a.a.b_2<TimeEntity, Integer> sessionsColumn;

  public final c.a.a.a.a.b_2<TimeEntity, Long> idColumn;

  // List of columns ------------------------------------------------------------------------------------------------------------------------

  public final String[] columnNames;

  // ----------------------------------------------------------------------------------------------------------------------------------------

  public final String tableName;

  // Initializing previously declared fields ------------------------------------------------------------------------------------------------

  public TimeEntityInfo() {
    // Passing null skips the alias branch, so tableName ends up null.
    this(null);
  }

  /**
   * A non-null conf calls conf.a() and then throws NullPointerException, so only the null case
   * builds an instance.
   */
  public TimeEntityInfo(c.a.a.a.a.m.a_2 conf) {
    // aliased tables are not supported
    if (conf != null) {
      conf.a();
      throw new NullPointerException();
    }

    // With tableName null, a() returns null and c() gives plain `TimeEntity` with no AS clause.
    tableName = null;

    // The id column is created first with flags c | d, while the other four columns use e.
    idColumn = new c.a.a.a.a.b_2<TimeEntity, Long>(this, "id", long.class,
        "INTEGER", c.a.a.a.a.b_2.c | c.a.a.a.a.b_2.d) {
    };

    dateWorkColumn = new c.a.a.a.a.b_2<TimeEntity, String>(this, "datework",
        String.class, "TEXT", c.a.a.a.a.b_2.e) {
    };

    timeWorkColumn = new c.a.a.a.a.b_2<TimeEntity, Long>(this, "timework",
        long.class, "INTEGER", c.a.a.a.a.b_2.e) {
    };

    timeTypeColumn = new c.a.a.a.a.b_2<TimeEntity, Integer>(this, "timetype",
        int.class, "INTEGER", c.a.a.a.a.b_2.e) {
    };

    sessionsColumn = new c.a.a.a.a.b_2<TimeEntity, Integer>(this, "sessions",
        int.class, "INTEGER", c.a.a.a.a.b_2.e) {
    };
    // The order here puts id last, although its column was created first. This matches the
    // argument array, the binding positions and the cursor offsets.
    columnNames = new String[] {dateWorkColumn.b(),
                                timeWorkColumn.b(),
                                timeTypeColumn.b(),
                                sessionsColumn.b(),
                                idColumn.b()};
  }

  // SQL operations -------------------------------------------------------------------------------------------------------------------------

  @Override
  public String[] b() {
    return columnNames;
  }

  @Override
  public String a() {
    return tableName != null ? '`' + tableName + '`' : null;
  }

  @Override
  public String c() {
    return "`TimeEntity`" + (tableName != null ? " AS `" + tableName + "`" : "" );
  }

  @Override
  public Object[] a(c.a.a.a.a.e_2 database, TimeEntity entity, boolean excludeId) {
    // For example, excludeId true gives a 4-slot array without id, and false gives 5 slots with id
    // at index 4.
    Object[] object = new Object[excludeId ? 4 : 5];

    // A null dateWork is rejected here, matching NOT NULL on datework in d(). The binding method
    // below binds null instead of throwing.
    if (entity.dateWork == null)
      throw new IllegalArgumentException("TimeEntity.datework must not be null, or use @Nullable to "
          + "declare it as NULL");

    object[0] = entity.dateWork;
    object[1] = entity.timeWork;
    object[2] = entity.timeType;
    object[3] = entity.sessions;



    if (!excludeId) {
      object[4] = entity.id;
    }
    return object;
  }

  @Override
  public void a(c.a.a.a.a.e_2 client, c.a.a.a.a.j.c_2 binder, TimeEntity entity,
                                     boolean excludeId) {

    // Binding positions are 1-based and follow the ? order in the insert SQL: datework 1, timework
    // 2, timetype 3, sessions 4, id 5.
    if(entity.dateWork != null)
      binder.a(1, entity.dateWork);
    else
      binder.a(1, (String) null);

    binder.a(2, entity.timeWork);
    binder.a(3, entity.timeType);
    binder.a(4, entity.sessions);

    if (!excludeId)
      binder.a(5, entity.id);

  }

  @Override
  public TimeEntity a(c.a.a.a.a.e_2 database, Cursor cursor,
                                    int offset) {

    TimeEntity entity = new TimeEntity();
    // Reads five consecutive columns starting at offset. For example, offset 2 reads datework from
    // column 2 and id from column 6.
    entity.dateWork         = cursor.getString(offset + 0);
    entity.timeWork         = cursor.getLong(offset + 1);
    entity.timeType         = cursor.getInt(offset + 2);
    entity.sessions         = cursor.getInt(offset + 3);
    entity.id               = cursor.getLong(offset + 4);

    return entity;
  }

  @Override
  public String a(int algorithm, boolean excludeId) {
    StringBuilder sb = new StringBuilder();
    sb.append("INSERT");
    // Codes map as follows: 0 is plain INSERT, 1 ROLLBACK, 2 ABORT, 3 FAIL, 4 IGNORE and 5
    // REPLACE, and any other value throws. For example, (5, true) yields "INSERT OR REPLACE INTO
    // `TimeEntity` (`datework`,`timework`,`timetype`,`sessions`) VALUES (?,?,?,?)".
    switch (algorithm) {
      case 4:
        sb.append(" OR IGNORE");
        break;
      case 3:
        sb.append(" OR FAIL");
        break;
      case 5:
        sb.append(" OR REPLACE");
        break;
      case 2:
        sb.append(" OR ABORT");
        break;
      case 1:
        sb.append(" OR ROLLBACK");
        break;
      case 0:
        break;
      default:
        throw new IllegalArgumentException("Invalid OnConflict algorithm: " + algorithm);
    }
    if (excludeId) {
      sb.append(" INTO `TimeEntity` (`datework`,`timework`,`timetype`,`sessions`) VALUES (" + "?,?,?,?)");
    } else {
      sb.append(" INTO `TimeEntity` (`datework`,`timework`,`timetype`,`sessions`,`id`) VALUES (" + "?,?,?,?,?)");
    }
    return sb.toString();
  }

  @Override
  public Class<TimeEntity> g() {
      return TimeEntity.class;
  }

  @Override
  public List<String> h() {
      // One index for each non-id column. id needs none because it is the primary key.
      return
        Arrays.asList(
            "CREATE INDEX `index_datework_on_TimeEntity` ON `TimeEntity` (`datework`)",
            "CREATE INDEX `index_timework_on_TimeEntity` ON `TimeEntity` (`timework`)",
            "CREATE INDEX `index_timetype_on_TimeEntity` ON `TimeEntity` (`timetype`)",
            "CREATE INDEX `index_sessions_on_TimeEntity` ON `TimeEntity` (`sessions`)"
         );
  }

  // Table Creation --------------------------------------------------------------------------------------------------------

  /**
   *  Returns a basic SQL statement for creating the table.
   *
   * @return string table schema
   */
  @Override
  public String d() {
    // In SQLite, an INTEGER PRIMARY KEY column aliases the rowid, so an insert that leaves out id
    // gets a key assigned.
    return "CREATE TABLE `TimeEntity` " +
                  "(`datework` TEXT NOT NULL, " +
                  "`timework` INTEGER NOT NULL, " +
                  "`timetype` INTEGER NOT NULL, " +
                  "`sessions` INTEGER NOT NULL, " +
                  "`id` INTEGER PRIMARY KEY)";
  }

  @Override
  public String e() {
    // Backquoted table name, while f() returns the bare name.
    return "`TimeEntity`";
  }

  @Override
  public String f() {
    return "TimeEntity";
  }

}
