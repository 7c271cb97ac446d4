package mobi.ixtevan.kifelseir.model;

/**
 * One cam of the feed: its name and the link to its picture.
 */
public class Webcam {
	private String name = "";
	private String link = "";

	public String getName() { return name; }

	public void setName(String name) {
		this.name = name;
	}

	public String getLink() { return link; }

	public void setLink(String link) {
		this.link = link;
	}
}
