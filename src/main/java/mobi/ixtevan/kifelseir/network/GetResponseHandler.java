package mobi.ixtevan.kifelseir.network;

import org.apache.http.impl.client.BasicResponseHandler;

/**
 * Gives a GET reply's body as text; a reply with an error status throws.
 */
public class GetResponseHandler extends BasicResponseHandler {}
