// Stand-in for the ORM under the names that app.ads.model uses (no registry serves it): each piece
// joins the c.a.a.a.a class of the same role, with only the members that its callers use.
package app.ads.storage.database.core;

import android.content.Context;

/** A database builder. */
public abstract class Settings<T> extends c.a.a.a.a.f_2<T> {
    public Settings(Context context) {
        super(context);
    }
}
