package com.calnedex.funnyvideos.net;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpFetcher {

    /**
     * Reads data from an InputStream object and returns the data in a String.
     *
     * @param stream InputStream to read from.
     */
    private static String readStream(InputStream stream) throws IOException {
        BufferedReader r = new BufferedReader(new InputStreamReader(stream));
        StringBuilder response = new StringBuilder();
        String line;
        // readLine strips line breaks, so multi-line bodies are joined into one line. Bytes are
        // decoded with the platform default charset.
        while ((line = r.readLine()) != null) {
            response.append(line);
        }
        stream.close();
        return response.toString();
    }

    /**
     * HTTP GET a URL and return response body as a String.
     *
     * @param url URL to fetch.
     */
    public static String fetch(URL url) {
        String result = "";
        HttpURLConnection connection = null;
        try {
            Log.e("my webservice", url + "");
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoOutput(false);
            connection.setRequestMethod("GET");
            try {
                InputStream in = new BufferedInputStream(connection.getInputStream());
                result = readStream(in);
            } finally {
                // Runs whether or not reading succeeded, so the connection is always released.
                connection.disconnect();
                Log.e("disconnect", "disconnect");
            }

        } catch (Exception e) {
            Log.d("InputStream", e.getLocalizedMessage());
        }
        // Returns "" on any failure, which cannot be told apart from an empty response body.
        return result;
    }
}
