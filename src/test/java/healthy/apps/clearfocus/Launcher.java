/*
 * Launches MainActivity through a full Robolectric setup and prints the texts of the time, status
 * and action views to standard output. It asserts nothing.
 */
package healthy.apps.clearfocus;

import android.widget.TextView;

import healthy.apps.workfocus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as Android does, by opening MainActivity, and prints the timer screen. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() {
        // setup() takes the activity through create, start, resume and the first layout before the
        // views are read.
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("time: " + ((TextView) screen.findViewById(R.id.txtTime)).getText());
        System.out.println("status: " + ((TextView) screen.findViewById(R.id.txtStatus)).getText());
        System.out.println("button: " + ((TextView) screen.findViewById(R.id.btnAction)).getText());
    }
}
