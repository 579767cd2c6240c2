package stubserver;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the server's web and media parts: the media file that the player streams (bytes
 * only; the phone's player, played by Robolectric or the harness, decodes nothing).
 */
final class WebMediaStub {
    static final byte[] MEDIA = "\u0000\u0000\u0000\u0018ftypmp42stub-media".getBytes(StandardCharsets.ISO_8859_1);

    private WebMediaStub() {
    }
}
