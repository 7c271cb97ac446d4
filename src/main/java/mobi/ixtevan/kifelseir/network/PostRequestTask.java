/*
 * Runs a form-encoded HTTP POST on a background thread and reports the outcome through an event
 * bus. start launches the AsyncTask, and doInBackground calls doRequest, which appends any extra
 * pairs to the stored params, posts them with post and hands the body to the callback through
 * parseResponse. onPostExecute then passes that callback, or null after any exception, to
 * deliverResult, which dispatches a requestDone or a requestError RequestEvent.
 */
package mobi.ixtevan.kifelseir.network;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;

import java.io.IOException;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;

import mobi.ixtevan.kifelseir.event.EventBus;

public class PostRequestTask extends AsyncTask {

	/**
	 * May be null, in which case the request runs but no event is dispatched.
	 */
	protected final EventBus listener;
	protected JsonCallback callback;
	protected String url;
	protected List<NameValuePair> params;

	public PostRequestTask(String url, List<NameValuePair> params, EventBus listener, JsonCallback callback) {
		super();
		this.callback = callback;
		this.listener = listener;
		this.url = url;
		this.params = params;
	}

	public static String post(String url, List<NameValuePair> data) throws IOException {
		HttpParams httpParameters = new BasicHttpParams();
		// Connection setup is limited to 30 s, and each socket read waits at most 60 s.
		HttpConnectionParams.setConnectionTimeout(httpParameters, 30000);
		HttpConnectionParams.setSoTimeout(httpParameters, 60000);
		HttpClient client = new DefaultHttpClient(httpParameters);
		String ua = "Android/" + android.os.Build.VERSION.RELEASE;
		client.getParams().setParameter(CoreProtocolPNames.USER_AGENT, ua);
		HttpPost postMethod = new HttpPost(url);
		postMethod.setEntity(new UrlEncodedFormEntity(data, "UTF-8"));
		try {
			// With a ResponseHandler, execute returns whatever the handler builds from the
			// response.
			return client.execute(postMethod, new PostResponseHandler());
		} finally {
			// Each call creates its own client, so its connection manager is shut down here
			// whether execute returned or threw.
			client.getConnectionManager().shutdown();
		}
	}

	/**
	 * Returns the same callback it was given, so a non-null result means the callback ran without
	 * throwing JSONException.
	 */
	public static JsonCallback parseResponse(String result, JsonCallback callback) throws JSONException {

		callback.onResponse(result);

		return callback;
	}

	protected JsonCallback doRequest(NameValuePair... dataList) {
		try {

			for (int i = 0; i < dataList.length; i++) {
				// Extra pairs are appended to the params list passed to the constructor, so that
				// list itself grows.
				params.add(dataList[i]);
			}

			String res = post(url, params);
			return parseResponse(res, callback);

		} catch (Exception e) {
			// Any failure, whether network, encoding or JSON, becomes a null result, which
			// deliverResult reports as requestError.
			e.printStackTrace();
			return null;
		}
	}

	protected void deliverResult(JsonCallback result) {
		super.onPostExecute(result);

		if (listener != null) {
			if (result == null) {
				listener.dispatch(new RequestEvent("requestError"));
			} else {
				listener.dispatch(new RequestEvent("requestDone", result));
			}
		}
	}

	@SuppressLint("NewApi")
	public void start(NameValuePair... dataList) {
		// Before Honeycomb, execute already ran tasks in parallel. From Honeycomb on, execute is
		// serial, so the thread pool executor is requested explicitly to let requests overlap.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			execute(dataList);
		} else {
			executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, dataList);
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The cast holds because start passes its NameValuePair array straight through as the
		// varargs array.
		return doRequest((NameValuePair[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((JsonCallback) result);
	}

}
