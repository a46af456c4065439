/*
 * Sends an HTTP POST to a single URL through one client shared in Globals, which either method
 * creates on first use. sendCommand reports only success or failure, while downloadJson returns
 * the body text and also keeps it for getResult.
 */
package alo.com.sirio.DownladUtilities;

import alo.com.sirio.models.Globals;

import android.util.Log;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class Download {

	private String url;
	private HttpResponse response;
	private String result = "";

	public Download(String url) {
		this.url = url;
	}

	public boolean sendCommand() {
		if (Globals.httpClient == null) {
			Globals.httpClient = new DefaultHttpClient();
		}
		// Spaces become %20 before the request is built; url itself is overwritten, so a second
		// call on the same object starts from the already-converted form.
		url = url.replaceAll(" ", "%20");
		HttpPost httppost = new HttpPost(url);
		boolean res = false;
		try {

			response = Globals.httpClient.execute(httppost);
			// consume the response body; its content is not needed
			EntityUtils.toString(response.getEntity());
			res = true;
		} catch (ClientProtocolException e) {
			Log.e("SEND COMMAND EXCEPTION", e.getMessage());

		} catch (IOException e) {
			Log.e("SEND COMMAND EXCEPTION", e.getMessage());
		}
		return res;
	}

	public String downloadJson() {
		if (Globals.httpClient == null) {
			Globals.httpClient = new DefaultHttpClient();
		}
		url = url.replaceAll(" ", "%20");
		HttpPost httppost = new HttpPost(url);

		try {

			response = Globals.httpClient.execute(httppost);
			result = EntityUtils.toString(response.getEntity());
			Log.e("TTP_RESULT", result);
		} catch (ClientProtocolException e) {

			// On a transport failure, result becomes null, so both this return value and later
			// getResult calls yield null.
			result = null;
		} catch (IOException e) {
			result = null;
		}

		return result;
	}

	public String getResult() {
		return result;
	}

}
