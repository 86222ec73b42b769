/*
 * Performs a blocking HTTP GET and returns the response body as one string. fetchUrl opens the
 * connection, reads the body through readStream and disconnects in a finally block. Any failure is
 * logged and the result is "".
 */
package com.pririrel.karatetraininginbrief.f;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpFetcher {

    private static String readStream(InputStream inputStream) throws
            IOException {
        // Lines are joined with no separator, so "a\nb" comes back as "ab". Bytes are decoded with
        // the platform default charset.
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        String line = "";
        String result = "";
        while ((line = reader.readLine()) != null) {
            result += line;
        }
        inputStream.close();
        return result;
    }

    public static String fetchUrl(URL url) {
        String result = "";
        HttpURLConnection con = null;
        try {
            Log.e("my webservice", "" + url);
            con = (HttpURLConnection) url.openConnection();
            con.setDoOutput(false);
            con.setRequestMethod("GET");
            try {
                con.setChunkedStreamingMode(0);
                InputStream inputStream = new BufferedInputStream(con.getInputStream());
                result = readStream(inputStream);
            } finally {
                // Runs whether reading succeeded or threw, so the connection is released before
                // the outer catch handles the error.
                con.disconnect();
                Log.e("disconnect", "disconnect");
            }
        } catch (Exception e) {
            // getLocalizedMessage may be null, which Log.d does not accept, so it goes in a string.
            Log.d("InputStream", "" + e.getLocalizedMessage());
        }
        return result;
    }
}
