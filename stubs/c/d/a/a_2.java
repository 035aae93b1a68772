// Stand-in for the rating dialog library that MainActivity prompts with (not served here): a plain
// Android dialog with a title, a description, five stars, a note per star, a comment and two
// buttons, answering its listener; only the members that the app calls.
package c.d.a;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

/** The rating dialog. */
public class a_2 extends Dialog {
    public final RatingBar stars;
    public final TextView note;
    public final EditText comment;
    public final Button positive, negative;

    a_2(Activity activity, a_3 builder) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final c.d.a.i.b_2 listener = (c.d.a.i.b_2) activity;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 32);
        TextView title = new TextView(activity);
        title.setText(builder.title);
        title.setTextColor(ContextCompat.getColor(activity, builder.titleColor));
        layout.addView(title);
        TextView description = new TextView(activity);
        description.setText(builder.description);
        description.setTextColor(ContextCompat.getColor(activity, builder.descriptionColor));
        layout.addView(description);
        stars = new RatingBar(activity);
        stars.setNumStars(5);
        stars.setStepSize(1);
        stars.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(stars);
        note = new TextView(activity);
        layout.addView(note);
        final List<String> notes = builder.notes;
        stars.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            int star = (int) rating;
            note.setText(notes != null && star > 0 && star <= notes.size() ? notes.get(star - 1) : "");
        });
        stars.setRating(builder.defaultStars);
        comment = new EditText(activity);
        comment.setHint(builder.hint);
        comment.setHintTextColor(ContextCompat.getColor(activity, builder.hintColor));
        comment.setTextColor(ContextCompat.getColor(activity, builder.commentColor));
        comment.setBackgroundColor(ContextCompat.getColor(activity, builder.commentBackgroundColor));
        layout.addView(comment);
        positive = new Button(activity);
        positive.setText(builder.positiveText);
        positive.setOnClickListener(v -> {
            dismiss();
            listener.a((int) stars.getRating(), comment.getText().toString());
        });
        layout.addView(positive);
        negative = new Button(activity);
        negative.setText(builder.negativeText);
        negative.setOnClickListener(v -> {
            dismiss();
            listener.c();
        });
        layout.addView(negative);
        setOnCancelListener(d -> listener.a());
        setContentView(layout);
        if (builder.animation != 0) {
            getWindow().setWindowAnimations(builder.animation);
        }
    }

    /** Shows the dialog. */
    public void a() {
        show();
    }

    /** Builds the rating dialog. */
    public static class a_3 {
        String positiveText, negativeText, title, description, hint;
        List<String> notes;
        int defaultStars, titleColor, descriptionColor, hintColor, commentColor, commentBackgroundColor, animation;

        public a_3 d(String text) {
            positiveText = text;
            return this;
        }

        public a_3 c(String text) {
            negativeText = text;
            return this;
        }

        public a_3 a(List<String> notes) {
            this.notes = notes;
            return this;
        }

        public a_3 c(int stars) {
            defaultStars = stars;
            return this;
        }

        public a_3 e(String title) {
            this.title = title;
            return this;
        }

        public a_3 a(String description) {
            this.description = description;
            return this;
        }

        public a_3 f(int colorId) {
            titleColor = colorId;
            return this;
        }

        public a_3 d(int colorId) {
            descriptionColor = colorId;
            return this;
        }

        public a_3 b(String hint) {
            this.hint = hint;
            return this;
        }

        public a_3 e(int colorId) {
            hintColor = colorId;
            return this;
        }

        public a_3 b(int colorId) {
            commentColor = colorId;
            return this;
        }

        public a_3 a(int colorId) {
            commentBackgroundColor = colorId;
            return this;
        }

        public a_3 g(int styleId) {
            animation = styleId;
            return this;
        }

        /** Creates the dialog for the activity, which hears its answers. */
        public a_2 a(Activity activity) {
            return new a_2(activity, this);
        }
    }
}
