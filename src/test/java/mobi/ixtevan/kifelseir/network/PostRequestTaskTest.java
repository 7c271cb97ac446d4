/*
 * Sends real POSTs through PostRequestTask to StandInServer. Reply bodies go into replies through
 * the handler lambda, and the names of requestDone and requestError events go into events. Both
 * are CopyOnWriteArrayLists because they may be appended to from threads other than the test's
 * while the test reads them.
 */
package mobi.ixtevan.kifelseir.network;

import static mobi.ixtevan.kifelseir.WebcamsActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import android.os.AsyncTask;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.ixtevan.kifelseir.event.EventBus;
import stubs.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PostRequestTaskTest {

	private final StandInServer server = new StandInServer(new File("stubs/cams"));
	private final List<String> replies = new CopyOnWriteArrayList<String>();
	private final List<String> events = new CopyOnWriteArrayList<String>();
	private final EventBus bus = new EventBus();

	/**
	 * JUnit builds a new instance for each test, so each test starts its own server here and
	 * stopServer closes it.
	 */
	public PostRequestTaskTest() throws Exception {
		server.start();
		bus.addListener("requestDone", e -> events.add(e.getName()));
		bus.addListener("requestError", e -> events.add(e.getName()));
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private void post(String url, List<org.apache.http.NameValuePair> params) throws Exception {
		final PostRequestTask task = new PostRequestTask(url, params, bus, replies::add);
		task.start();
		// Waiting for FINISHED makes post() run one request after another, so replies keep the
		// order of the calls.
		waitFor(() -> task.getStatus() == AsyncTask.Status.FINISHED);
	}

	@Test
	public void registerThenLogInWithANewToken() throws Exception {
		// Registers token1 with a non-ASCII name and an image.
		post(ApiParams.registerPushUrl(), ApiParams.registerParams("key1", "token1", "\u0631\u0627\u0645\u064a", "android", "rami.png"));
		// Logs in with new token token2 and token1 as the old token; the assertions expect the
		// token1 registration to come back under token2.
		post(ApiParams.loginUrl(), ApiParams.loginParams("1", "token2", "token1", "Rami"));

		// Index 1 is the login reply, since the register reply came first.
		JSONObject login = new JSONObject(replies.get(1));
		assertEquals("success", login.getString("status"));
		assertEquals("token2", login.getString("token"));
		assertTrue(login.getBoolean("registered"));
		assertEquals("rami.png", login.getString("image"));
		// The non-ASCII name coming back unchanged shows it survived form encoding in the request
		// and JSON in the reply.
		assertEquals("\u0631\u0627\u0645\u064a", login.getString("name"));
		assertEquals(List.of("requestDone", "requestDone"), events);
	}

	@Test
	public void unansweredPostEndsInRequestError() throws Exception {
		// No handler serves this path, so the reply is a 404.
		post("http://trafficapp.example/app/unknown.php", ApiParams.basicParams());
		assertEquals(List.of("requestError"), events);
		// On an error reply the handler lambda is not called, so no reply body is recorded.
		assertTrue(replies.isEmpty());
	}
}
