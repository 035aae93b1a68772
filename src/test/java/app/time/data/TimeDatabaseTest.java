/*
 * Tests TimeDatabase's generated helpers against the Robolectric SQLite database: insert, query
 * filters, first, count, summing timeWork, and update with filters. It also tests insert
 * statements that take a conflict code, including what happens with a duplicate id and with a null
 * date.
 */
package app.time.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.database.sqlite.SQLiteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TimeDatabaseTest {
    final TimeDatabase store = TimeDatabase.builder(RuntimeEnvironment.getApplication()).build();

    static TimeEntity row(String date, long time, int type) {
        TimeEntity entity = new TimeEntity();
        entity.dateWork = date;
        entity.timeWork = time;
        entity.timeType = type;
        return entity;
    }

    @Test
    public void storesSelectsSumsAndUpdatesRows() {
        store.insert(row("01-01-26", 100, 1));
        store.insert(row("01-01-26", 50, 2));
        store.insert(row("02-01-26", 70, 1));
        // A second instance built from the same application is used for all reads, so the rows
        // must be in the database rather than held by the instance that inserted them.
        TimeDatabase reopened = TimeDatabase.builder(RuntimeEnvironment.getApplication()).build();

        TimeEntityQuery query = reopened.newQuery().whereDateWork("01-01-26");
        query.a();
        // Of the two rows dated 01-01-26, only the one with type 2 has timeWork 50.
        assertEquals(50, query.whereTimeType(2).first().timeWork);
        assertNull(reopened.newQuery().whereDateWork("03-01-26").first());
        assertEquals(3, reopened.newQuery().count());
        // The sum of type-1 rows is 100 + 70 = 170. With no matching rows, as for type 3, the sum
        // is null rather than 0, following SQL's SUM over an empty set.
        assertEquals(170L, (long) reopened.newQuery().whereTimeType(1).sumTimeWork());
        assertNull(reopened.newQuery().whereTimeType(3).sumTimeWork());

        // update returns the number of rows changed: one row, dated 02-01-26.
        assertEquals(1, reopened.newValues().putTimeWork(999).whereDateWork("02-01-26").update());
        assertEquals(999, reopened.newQuery().whereDateWork("02-01-26").first().timeWork);
        // The update touched no other row, so the type-1 row dated 01-01-26 still holds 100.
        assertEquals(100, reopened.newQuery().whereTimeType(1).whereDateWork("01-01-26").first().timeWork);
    }

    @Test
    public void conflictCodesAndANullDate() {
        TimeEntity first = row("01-01-26", 10, 1);
        first.id = 7;
        // With an explicit id, b returns that id, 7.
        assertEquals(7, store.newInsertStatement(0, false).b(first));
        TimeEntity same = row("09-09-26", 20, 2);
        same.id = 7;
        // Conflict code 4 on the duplicate id 7 returns -1 and keeps the first row, as the next
        // line shows. Code 0 on the same row throws, and code 6 is rejected with
        // IllegalArgumentException.
        assertEquals(-1, store.newInsertStatement(4, false).b(same));
        assertEquals("01-01-26", store.newQuery().first().dateWork);
        assertThrows(SQLiteException.class, () -> store.newInsertStatement(0, false).b(same));
        assertThrows(IllegalArgumentException.class, () -> store.newInsertStatement(6, false).b(same));
        // A null dateWork makes the insert fail, and the count stays at the single row with id 7.
        assertThrows(SQLiteException.class, () -> store.insert(row(null, 1, 1)));
        assertEquals(1, store.newQuery().count());
    }
}
