package mobi.ixtevan.kifelseir.model;

/**
 * The status and message that StatusXmlHandler reads from a reply.
 */
public class Response {
	private boolean success;
	private String message;

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
