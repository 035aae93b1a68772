// Stand-in for the rating dialog library that MainActivity prompts with (not served here): a plain
// Android dialog with a title, a description, five stars, a note per star, a comment and two
// buttons, answering its listener; only the members that the app calls.
package c.d.a.i;

/** Hears the rating dialog's answers. */
public interface b_2 {
    /** Submitted with a number of stars and the comment. */
    void a(int rate, String comment);

    /** Closed without an answer. */
    void a();

    /** The negative button. */
    void c();
}
