/*
 * Robolectric tests of SeekCircle's touch handling and progress setting. Each test gets a fresh
 * circle whose listener logs every callback into heard, so the test can compare the whole callback
 * sequence as well as the final progress.
 */
package healthy.apps.clearfocus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SeekCircleTest {
    final List<String> heard = new ArrayList<>();
    final SeekCircle circle = new SeekCircle(RuntimeEnvironment.getApplication());

    {
        // Gives the view 200 by 200 bounds with centre (100, 100). The points (190, 100) and (100,
        // 190) lie 90 from that centre, and (100, 100) is the centre itself.
        circle.layout(0, 0, 200, 200);
        circle.setOnSeekCircleChangeListener(new SeekCircle.OnSeekCircleChangeListener() {
            public void onProgressChanged(SeekCircle seekCircle, int progress, boolean fromUser) {
                heard.add(progress + (fromUser ? " by user" : ""));
            }

            public void onStartTrackingTouch(SeekCircle seekCircle) {
                heard.add("start");
            }

            public void onStopTrackingTouch(SeekCircle seekCircle) {
                heard.add("stop");
            }
        });
    }

    boolean touch(int action, float x, float y) {
        return circle.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void aDragAlongTheRingSetsProgressAndTellsTheListener() {
        assertTrue(touch(MotionEvent.ACTION_DOWN, 190, 100));
        assertTrue(touch(MotionEvent.ACTION_MOVE, 100, 190));
        assertTrue(touch(MotionEvent.ACTION_UP, 100, 190));
        // The down point alone already yields progress 25 before start is heard. The quarter turn
        // to (100, 190) then moves it to 50.
        assertEquals(List.of("25 by user", "start", "50 by user", "stop"), heard);
        assertEquals(50, circle.progress);

        // 130 is expected to clamp to the maximum of 100.
        circle.setProgress(130);
        assertEquals(100, circle.progress);
        circle.setProgress(75);
        // A progress set in code is heard without " by user", so fromUser is false.
        assertEquals("75", heard.get(heard.size() - 1));
    }

    @Test
    public void aTouchOffTheRingOrOnADisabledCircleIsNoDrag() {
        assertFalse(touch(MotionEvent.ACTION_DOWN, 100, 100));
        circle.setEnabled(false);
        assertFalse(touch(MotionEvent.ACTION_DOWN, 190, 100));
        assertEquals(0, circle.progress);
        assertTrue(heard.isEmpty());
    }
}
