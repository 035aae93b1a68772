// Stand-in for the ORM under the names that app.ads.model uses (no registry serves it): each piece
// joins the c.a.a.a.a class of the same role, with only the members that its callers use.
package app.ads.storage.database.core.event;

/** A database operation that may be part of a batch. */
public interface Operation {
    boolean isBatched();
}
