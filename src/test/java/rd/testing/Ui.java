package rd.testing;

import android.os.Looper;
import android.view.View;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main looper steps the screen tests share (Robolectric's PAUSED looper mode). */
public class Ui {

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap; ButterKnife's listeners take the next tap only after the looper has run. */
    public static void click(View v) {
        v.performClick();
        idle();
    }

    /** Runs the main looper until done holds, for up to about 20 s; never fails: later asserts decide. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            idle();
        }
    }

    /** Runs the main looper until done holds; fails after 30 s. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
            idle();
        }
    }
}
