/*
 * Static helpers over HttpURLConnection. request and download GET a URL, post sends a url-encoded
 * form, and uploadFiles sends a multipart body while reporting progress. All four get their reply
 * bytes from read. read sets the timeouts, turns any status other than 200 into an exception,
 * collects the body and disconnects. JSON replies are decoded as UTF-8 and parsed as a JSONObject,
 * so a reply that is not a JSON object throws.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** HTTP access of the app: JSON requests to its server and image downloads. */
public final class HttpClient {

    /** GETs the URL and parses the reply as a JSON object. */
    public static JSONObject request(Context context, String url, int cacheSeconds, boolean useCache, boolean retry)
            throws Exception {
        // The context, cache seconds, cache flag and retry flag take no part here, so every call
        // goes to the network once.
        return new JSONObject(new String(get(url), "UTF-8"));
    }

    /** POSTs the url-encoded form fields to the URL and parses the reply as a JSON object. */
    public static JSONObject post(Context context, String url, String form) throws Exception {
        byte[] data = form.getBytes("UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = connection.getOutputStream();
        out.write(data);
        out.close();
        return new JSONObject(new String(read(connection, url), "UTF-8"));
    }

    /** GETs an image; null when the reply is not an image. */
    public static Bitmap download(Context context, String url) throws Exception {
        byte[] data = get(url);
        // decodeByteArray returns null for bytes it cannot decode, which is how a reply that is
        // not an image becomes null.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * POSTs the files as multipart form data to url + "?" + params and parses the JSON reply. While
     * it sends, the item's progress (per cent) goes to the listener through the handler.
     */
    public static JSONObject uploadFiles(Context context, String url, String params, UploadFile[] files,
            Handler handler, final ImageUploadAdapter listener, final UploadItem item) throws Exception {
        // The boundary includes the current time in milliseconds, so calls made in different
        // milliseconds use different boundaries.
        String boundary = "----upload" + System.currentTimeMillis();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (UploadFile file : files) {
            // Each part is written in this order: the boundary line, then headers naming the form
            // field, file name and MIME type, then a blank line, then the raw bytes, then a CRLF
            // ending the part.
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.field + "\"; filename=\""
                    + file.name + "\"\r\nContent-Type: " + file.mime + "\r\n\r\n").getBytes("UTF-8"));
            body.write(file.data);
            body.write("\r\n".getBytes("UTF-8"));
        }
        // The boundary followed by "--" closes the multipart body after the last file.
        body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        byte[] data = body.toByteArray();
        HttpURLConnection connection = (HttpURLConnection) new URL(url + "?" + params).openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        // The whole body is built in memory first, so its exact length is known in advance and can
        // be declared for fixed-length streaming.
        connection.setFixedLengthStreamingMode(data.length);
        OutputStream out = connection.getOutputStream();
        // Writes at most 4096 bytes at a time and posts the progress after each write. Example: a
        // 10000-byte body goes out as 4096, 4096 and 1808 bytes, reporting 40, 81 and 100 per
        // cent.
        for (int sent = 0; sent < data.length; ) {
            int n = Math.min(4096, data.length - sent);
            out.write(data, sent, n);
            sent += n;
            // Multiplying by 100L uses long arithmetic, so sent * 100 cannot overflow int for
            // bodies over about 21 MB.
            final int progress = (int) (sent * 100L / data.length);
            // The item and adapter are updated on the handler's thread, not on the thread doing
            // the upload.
            handler.post(new Runnable() {
                public void run() {
                    item.progress = progress;
                    listener.notifyDataSetChanged();
                }
            });
        }
        out.close();
        return new JSONObject(new String(read(connection, url), "UTF-8"));
    }

    private static byte[] get(String url) throws Exception {
        return read((HttpURLConnection) new URL(url).openConnection(), url);
    }

    /**
     * Sets 10 s to connect and 20 s per read. Any status other than 200 becomes an exception
     * carrying the code and the URL. finally disconnects on both success and failure.
     */
    private static byte[] read(HttpURLConnection connection, String url) throws Exception {
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(20000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + connection.getResponseCode() + ": " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads until read returns -1 at the end of the stream, gathering the chunks in order.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }
}
