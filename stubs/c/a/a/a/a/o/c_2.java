// Stand-in for the small SQLite ORM that the generated app.time.data classes were written against
// (no registry serves it): written from its callers, with only the members they use.
package c.a.a.a.a.o;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * The connection: opens the builder's database file and makes every schema's table and indexes
 * once for the builder's schema hash.
 */
public class c_2 implements c.a.a.a.a.e_2 {
    public final SQLiteDatabase db;

    public c_2(c.a.a.a.a.f_2<?> builder, List<? extends c.a.a.a.a.g_2<?>> schemas) {
        db = builder.context.openOrCreateDatabase(builder.name, Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS `schema_hash` (`hash` TEXT NOT NULL)");
        String hash = builder.b();
        db.beginTransaction();
        try {
            boolean made;
            try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM `schema_hash` WHERE `hash` = ?",
                    new String[]{hash})) {
                made = cursor.moveToFirst() && cursor.getInt(0) > 0;
            }
            if (!made) {
                for (c.a.a.a.a.g_2<?> schema : schemas) {
                    db.execSQL(schema.d());
                    for (String index : schema.h()) {
                        db.execSQL(index);
                    }
                }
                db.execSQL("INSERT INTO `schema_hash` (`hash`) VALUES (?)", new Object[]{hash});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
