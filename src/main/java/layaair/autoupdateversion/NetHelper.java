/*
 * Makes a single blocking GET request and returns the whole body as a string. It throws on a
 * network failure or on any status of 400 or more.
 */
package layaair.autoupdateversion;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetHelper {
    /**
     * GETs url and returns the body as UTF-8. An error status throws IOException. The JVM's proxy
     * settings apply.
     */
    public static String httpStringGet(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // getResponseCode sends the request. Checking the status before getInputStream gives
            // an error status a clear message, for example "HTTP 404 from " plus the url.
            int status = connection.getResponseCode();
            if (status >= 400) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // The whole body is decoded once at the end, so a multibyte UTF-8 character split
            // across two 4096-byte reads still decodes correctly.
            return out.toString("UTF-8");
        } finally {
            // Runs on the return path and on every throw, including the status IOException.
            connection.disconnect();
        }
    }
}
