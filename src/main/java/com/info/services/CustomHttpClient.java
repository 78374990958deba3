/*
 * Sends one form-encoded POST over HttpURLConnection and returns the whole reply body decoded as
 * UTF-8. The body is encoded first, then the connection is opened, written, checked for status and
 * read. Disconnect runs on every path out.
 */
package com.info.services;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.NameValuePair;

/**
 * Posts parameters form-encoded to a URL and returns the reply body.
 */
public class CustomHttpClient {

	/**
	 * Used as both the connect and the read timeout; the read limit applies to each blocking read,
	 * so a slow reply can take longer in total.
	 */
	public static final int HTTP_TIMEOUT = 30 * 1000; // milliseconds

	/**
	 * Throws when the server can't be reached or answers with an error status.
	 */
	public static String executeHttpPost(String url,
			ArrayList<NameValuePair> postParameters) throws Exception {
		StringBuilder form = new StringBuilder();
		for (NameValuePair pair : postParameters) {
			if (form.length() > 0) {
				form.append('&');
			}
			// Names and values are percent-encoded as UTF-8, with spaces as '+', and a null value
			// becomes empty; the test's pairs give Media_id=101&key=GetMediaDetail.
			form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
					.append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
		}
		byte[] body = form.toString().getBytes("UTF-8");

		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setConnectTimeout(HTTP_TIMEOUT);
			connection.setReadTimeout(HTTP_TIMEOUT);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			out.write(body);
			out.close();

			int status = connection.getResponseCode();
			// Statuses of 400 and up throw here with the status in the message; 3xx and 2xx go on
			// to be read.
			if (status >= 400) {
				throw new Exception("HTTP " + status + " from " + url);
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int read;
			while ((read = in.read(buffer)) != -1) {
				reply.write(buffer, 0, read);
			}
			in.close();
			return reply.toString("UTF-8");
		} finally {
			// Runs even when the write, the status check or the read throws; the streams
			// themselves are closed only on the success path.
			connection.disconnect();
		}
	}
}
