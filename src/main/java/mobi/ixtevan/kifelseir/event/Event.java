/*
 * Named event whose payload the bus sets before delivery.
 */
package mobi.ixtevan.kifelseir.event;

public interface Event {
	public String getName();
	public void setPayload(Object p);
}
