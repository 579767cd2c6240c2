package iskuld.com.client993540;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.CacheRequest;
import java.net.CacheResponse;
import java.net.ResponseCache;
import java.net.URI;
import java.net.URLConnection;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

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

    @After
    public void stopRecordingUrls() {
        ResponseCache.setDefault(null);
    }

    /** From now on, the URLs that the app opens (the JDK asks the response cache about each). */
    static List<String> recordUrls() {
        final List<String> urls = new CopyOnWriteArrayList<>();
        ResponseCache.setDefault(new ResponseCache() {
            public CacheResponse get(URI uri, String method, Map<String, List<String>> headers) {
                urls.add(uri.toString());
                return null;
            }

            public CacheRequest put(URI uri, URLConnection connection) {
                return null;
            }
        });
        return urls;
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
