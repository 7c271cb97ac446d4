/*
 * Fetches a document with an HTTP GET on a background thread, parses it with a caller-supplied SAX
 * handler and reports the outcome through an event bus. start launches the AsyncTask, and
 * onPreExecute dispatches requestStarted. doInBackground runs doRequest, which appends extra
 * pairs, fetches the body and feeds it to parseXml. The handler, or null after any exception, goes
 * to deliverResult, which dispatches requestDone carrying the handler, or requestError. All parsed
 * state lives in the handler, so listeners read their results from it.
 */
package mobi.ixtevan.kifelseir.network;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;

import java.io.IOException;
import java.io.StringReader;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

import mobi.ixtevan.kifelseir.event.EventBus;

public class XmlGetTask extends AsyncTask {

	/**
	 * May be null, in which case no requestStarted, requestDone or requestError event is
	 * dispatched.
	 */
	protected final EventBus listener;
	protected String url;
	/**
	 * Returned on success so that listeners can query what it parsed.
	 */
	protected DefaultHandler handler;
	protected List<NameValuePair> params;

	public XmlGetTask(String url, List<NameValuePair> params, EventBus listener, DefaultHandler handler) {
		super();
		this.handler = handler;
		this.listener = listener;
		this.url = url;

		this.params = params;
	}

	public static String fetch(String url, List<NameValuePair> data) throws IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 30000);
		String ua = "Android/" + android.os.Build.VERSION.RELEASE;
		HttpConnectionParams.setSoTimeout(httpParameters, 60000);
		HttpClient client = new DefaultHttpClient(httpParameters);
		client.getParams().setParameter(CoreProtocolPNames.USER_AGENT, ua);
		// Parameters go in the query string with form encoding: pairs a=1 and b="x y" give
		// url?a=1&b=x+y. An empty list still appends a bare question mark.
		HttpGet getMethod = new HttpGet(url + "?" + URLEncodedUtils.format(data, "UTF-8"));
		try {
			return client.execute(getMethod, new GetResponseHandler());
		} finally {
			// Each call creates its own client, so its connection manager is shut down whether
			// execute returned or threw.
			client.getConnectionManager().shutdown();
		}
	}

	public static DefaultHandler parseXml(String result, DefaultHandler handler) throws IOException, ParserConfigurationException, SAXException {

		// Get a SAXParser from the SAXParserFactory.
		SAXParserFactory spf = SAXParserFactory.newInstance();
		// Namespace awareness makes the parser pass local names, which the handlers compare
		// against.
		spf.setNamespaceAware(true);
		SAXParser sp = spf.newSAXParser();
		// Get the XMLReader of the SAXParser we created.
		XMLReader xr = sp.getXMLReader();
		xr.setContentHandler(handler);
		// Never resolve external entities from the fetched document.
		xr.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				// Every external entity reads as empty text, so parsing continues without loading
				// it.
				return new InputSource(new StringReader(""));
			}
		});

		InputSource inputSource = new InputSource();
		// The parser reads the character stream directly, so this encoding setting does not change
		// how the already-decoded string is read.
		inputSource.setEncoding("utf-8");
		inputSource.setCharacterStream(new StringReader(result));
		xr.parse(inputSource);

		// Returns the same handler passed in, now holding the parsed state.
		return handler;
	}

	protected DefaultHandler doRequest(NameValuePair... dataList) {
		try {

			for (int i = 0; i < dataList.length; i++) {
				// Extra pairs are appended to the params list passed to the constructor, so that
				// list itself grows.
				params.add(dataList[i]);
			}

			String res = fetch(url, params);
			return parseXml(res, handler);

		} catch (Exception e) {
			e.printStackTrace();
			// Any network, parser or SAX failure becomes null, which deliverResult reports as
			// requestError.
			return null;
		}
	}

	protected void deliverResult(DefaultHandler result) {
		super.onPostExecute(result);

		if (listener != null) {
			if (result == null) {
				listener.dispatch(new XmlResultEvent("requestError"));
			} else {
				listener.dispatch(new XmlResultEvent("requestDone", result));
			}
		}
	}

	@SuppressLint("NewApi")
	public void start(NameValuePair... dataList) {
		// Before Honeycomb, execute already ran tasks in parallel. From Honeycomb on, execute is
		// serial, so the thread pool executor is requested explicitly.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			execute(dataList);
		} else {
			executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, dataList);
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (listener != null) {
			// Runs on the UI thread before doInBackground starts, so requestStarted always
			// precedes requestDone or requestError.
			listener.dispatch(new XmlResultEvent("requestStarted"));
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The cast holds because start passes its NameValuePair array straight through as the
		// varargs array.
		return doRequest((NameValuePair[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((DefaultHandler) result);
	}

}
