package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stand-in for the server's web and media parts: the content reader's pages and the media file that the player streams (bytes
 * only; the phone's player, played by Robolectric or the harness, decodes nothing).
 */
final class WebMediaStub {
    static final byte[] MEDIA = "\u0000\u0000\u0000\u0018ftypmp42stub-media".getBytes(StandardCharsets.ISO_8859_1);

    /**
     * A content page, numbered from 1, with a link of each kind: the next page, app actions (the options), a jump
     * page to the page after next, a download; a file input and an alert.
     */
    static String contentPage(Map<String, String> q) {
        long page = Math.max(1, StubServer.number(q.get("Page")));
        return StubServer.page("Page " + page, "<p>Content page " + page + ".</p><a id=\"next\" href=\"{base}/content/show.html?Page="
                + (page + 1) + "\">Next page</a> <a href=\"actionitems:101\">Options</a> <a href=\"actiongroup:101\">Options group</a>"
                + " <a href=\"{base}/Jump.aspx?Page=" + (page + 2) + "\">Jump</a> <a href=\"{base}/download/app.apk\">Download</a>"
                + "<form><input type=\"file\" name=\"file\"></form><button onclick=\"alert('Saved')\">Save</button>");
    }

    /** The server's jump page: it sends the browser on to content page Page. */
    static String jump(Map<String, String> q) {
        String next = "{base}/content/show.html?Page=" + StubServer.number(q.get("Page"));
        return StubServer.page("Jump", "<script>location.replace('" + next + "')</script><a href=\"" + next + "\">Go on</a>");
    }

    private WebMediaStub() {
    }
}
