/*
 * Fetches a URL with a GET request and returns the response body as UTF-8 text. Any status code
 * outside the configured success codes is thrown as an IOException before the body is read.
 */
package com.gallatro.ghastthekiller.utils;

import com.gallatro.ghastthekiller.constants.HttpConstant;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class HttpUtils {
    public static String sendGetRequest(String url, String userAgent) throws URISyntaxException, IOException {
        HttpURLConnection connection = (HttpURLConnection) new URI(url).toURL().openConnection();
        connection.setRequestMethod("GET");
        connection.setRequestProperty("User-Agent", userAgent);

        // getResponseCode is what sends the request, so connection failures also surface here as
        // an IOException.
        int statusCode = connection.getResponseCode();
        // The status is checked first, so callers never receive the body of a response that was
        // not a success.
        if (!Arrays.asList(HttpConstant.VI2K_SUCCESS_CODES).contains(statusCode)) {
            throw new IOException("The version manager answered " + statusCode + " for " + url);
        }

        // readAllBytes holds the whole body in memory before decoding it; try-with-resources
        // closes the stream even when reading fails.
        try (InputStream inputStream = connection.getInputStream()) {
            return new String(inputStream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
