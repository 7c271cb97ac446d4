/*
 * Plain event holding a fixed name and a payload that EventBus overwrites on dispatch.
 */
package mobi.ixtevan.kifelseir.event;

public class SimpleEvent implements Event {
	private String name;
	protected Object payload;
	
	public SimpleEvent(String n) {
		name = n;
	}
	
	@Override
	public String getName() { return name; }
	
	@Override
	public void setPayload(Object p) {
		payload = p;
	}
}
