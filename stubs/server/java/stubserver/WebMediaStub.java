package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stand-in for the server's web and media parts: the content reader's pages and the media file that the player streams (bytes
 * only; the phone's player, played by Robolectric or the harness, decodes nothing).
 */
final class WebMediaStub {
    static final byte[] MEDIA = "\u0000\u0000\u0000\u0018ftypmp42stub-media".getBytes(StandardCharsets.ISO_8859_1);

    /** A content page, numbered from 1, with a link to the next one. */
    static String contentPage(Map<String, String> q) {
        long page = Math.max(1, StubServer.number(q.get("Page")));
        return StubServer.page("Page " + page, "<p>Content page " + page + ".</p><a id=\"next\" href=\"{base}/content/show.html?Page="
                + (page + 1) + "\">Next page</a>");
    }

    private WebMediaStub() {
    }
}
