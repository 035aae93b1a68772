package app.time.data;

/**
 *	Schema time entity
 */
public class TimeEntity {

  /**
   * Must not be null; insert throws and the column is NOT NULL.
   */
  public String dateWork;	                // string date of work

  public long timeWork;

  public int timeType;

  public int sessions;

  public long id;

}
