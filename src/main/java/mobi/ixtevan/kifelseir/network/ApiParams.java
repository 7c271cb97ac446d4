/*
 * Builds the form parameter lists and endpoint addresses that the network tasks send. Every list
 * starts from basicParams, which supplies the shared phone model, language and app version fields,
 * and the register and login builders append their own fields after those three. Each call returns
 * a new mutable ArrayList, so a caller can add more pairs without affecting later calls.
 */
package mobi.ixtevan.kifelseir.network;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ApiParams {
	public static List<NameValuePair> basicParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("phonemodel", "android"));
		params.add(new BasicNameValuePair("language", "en"));
		params.add(new BasicNameValuePair("appversion", "1.02"));
		return params;
	}

	public static List<NameValuePair> registerParams(String key, String token, String name, String type, String image) {
		// Starting from basicParams keeps the three shared fields first in list order, ahead of
		// the register fields.
		List<NameValuePair> params = basicParams();
		params.add(new BasicNameValuePair("key", key));
		params.add(new BasicNameValuePair("token", token));
		params.add(new BasicNameValuePair("name", name));
		params.add(new BasicNameValuePair("type", type));
		params.add(new BasicNameValuePair("image", image));
		return params;
	}

	public static String registerPushUrl() {
		return "http://trafficapp.example/app/registerpush.php";
	}

	public static List<NameValuePair> loginParams(String activated, String newToken, String oldToken, String name) {
		List<NameValuePair> params = basicParams();
		// Login requests always carry the fixed sandbox and json format flags, then the activation
		// state and the current token.
		params.add(new BasicNameValuePair("sandbox", "true"));
		params.add(new BasicNameValuePair("format", "json"));
		params.add(new BasicNameValuePair("activated", activated));
		params.add(new BasicNameValuePair("token", newToken));

		// The old token is sent only when it differs: new "b" with old "a" adds oldtoken=a, while
		// equal tokens send token alone. newToken must not be null, because equals is called on
		// it.
		if (!newToken.equals(oldToken)) {
			params.add(new BasicNameValuePair("oldtoken", oldToken));
		}

		return params;
	}

	public static String loginUrl() {
		return "http://trafficapp.example/app/loginUser.php";
	}

	public static String webcamListUrl() {
		return "http://mobilefeeds.example/eyesofleb.aspx";
	}
}
