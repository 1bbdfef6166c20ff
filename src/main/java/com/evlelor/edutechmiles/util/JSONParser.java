/*
 * makeHttpRequestArray sends params, joined by encodeParams, either as a form body for "POST" or
 * after "?" in the URL for any other method. It then reads the whole answer as UTF-8 text without
 * parsing it; callers such as UserLoginTask parse the JSON. Any IOException, including the one
 * HttpURLConnection throws from getInputStream for an error status, gives null. The call blocks,
 * so it must run off the main thread, where Android refuses network access.
 */
package com.evlelor.edutechmiles.util;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Sends a request to the server and gives back the body of the answer, a JSON array as text.
 */
public class JSONParser {

    public JSONParser() {
    }

    /**
     * The parameters go URL-encoded in the query, or for "POST" in a form body, with the given
     * method. Returns null when the request fails.
     */
    public String makeHttpRequestArray(String url, String method, List<NameValuePair> params) {
        HttpURLConnection conn = null;
        try {
            boolean post = method.equals("POST");
            conn = (HttpURLConnection) new URL(post ? url : url + "?" + encodeParams(params)).openConnection();
            conn.setRequestMethod(method);
            if (post) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = conn.getOutputStream();
                out.write(encodeParams(params).getBytes("UTF-8"));
                out.close();
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Each line gets a newline back, so the text ends in one; JSON parsing ignores it.
                sb.append(line).append("\n");
            }
            reader.close();
            return sb.toString();
        } catch (IOException e) {
            Log.e("JSONParser", "Request failed " + e.toString());
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private String encodeParams(List<NameValuePair> params) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (NameValuePair pair : params) {
            // The separator goes before every pair but the first: [a=1, b=2] gives "a=1&b=2".
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(URLEncoder.encode(pair.getName(), "UTF-8"));
            sb.append("=");
            // A null value is sent as an empty one ("key="), and URLEncoder turns a space into
            // "+", so "a b" becomes "a+b".
            sb.append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
        }
        return sb.toString();
    }
}
