/*
 * Collects column values and a datework filter for a write to TimeEntity rows, on top of the
 * inherited statement builder. Each put method stores its value in the inherited map e under the
 * backquoted column name used in the table SQL, and returns this for chaining. whereDateWork adds
 * an equality predicate on the datework column. The copy constructor takes the table through
 * values.c(), and clone() relies on it.
 */
package app.time.data;

/**
 * Wrapper class for an SQL statement values
 */
public class TimeEntityValues extends c.a.a.a.a.o.e_2<TimeEntity, TimeEntityValues> {

  public final TimeEntityInfo table;

  // Create a new instance of TimeEntityValues class ----------------------------------------------------------------------------------------

  public TimeEntityValues(c.a.a.a.a.o.c_2 database, TimeEntityInfo table) {
      super(database);

      this.table = table;
  }

  // Cloning the instance in TimeEntityValues -----------------------------------------------------------------------------------------------

  @Override
  public TimeEntityInfo c() {
    return table;
  }

  public TimeEntityValues(final TimeEntityValues values) {
      super(values);
      this.table = values.c();
  }

  @Override
  public TimeEntityValues clone() {
      return new TimeEntityValues(this);
  }

  // Building filter predicate --------------------------------------------------------------------

  public TimeEntityValues whereDateWork(final String dataWork) {
    // Compares with "=" against dataWork as given.
    a(table.dateWorkColumn, "=", dataWork);
    return this;
  }

  // Setters for column values -----------------------------------------------------------------------------------------------------


  public TimeEntityValues putDateWork(String dateWork) {
    // The key includes backquotes, as in the column names of the CREATE TABLE statement.
    e.put("`datework`", dateWork);
    return this;
  }

  public TimeEntityValues putTimeWork(long timeWork) {
    e.put("`timework`", timeWork);
    return this;
  }

  public TimeEntityValues putTimeType(int timeType) {
    e.put("`timetype`", timeType);
    return this;
  }

  public TimeEntityValues putSessions(int sessions) {
    e.put("`sessions`", sessions);
    return this;
  }

}
