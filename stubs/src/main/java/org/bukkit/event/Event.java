// Stand-in for the Bukkit 1.12 API: an event, which a handler may cancel.
package org.bukkit.event;

public class Event {

	private boolean cancelled;

	/**
	 * Every event is cancellable here, unlike Bukkit.
	 */
	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
