package iskuld.com.client993540;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.StubServer;

/** Base of the app's tests: the server stand-in runs in the test JVM with its seed data. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final int PORT = 18993;
    static final String BASE = "http://127.0.0.1:" + PORT;

    @Before
    public void startServer() {
        StubServer.start(PORT);
        StubServer.reset();
    }

    /** Lets the main looper and the app's background work finish. */
    static void settle() {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
