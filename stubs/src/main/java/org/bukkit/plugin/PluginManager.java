// Stand-in for the Bukkit 1.12 API: calls each registered @EventHandler that takes the event.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final List<Listener> listeners = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void callEvent(Event event) {
		// Finds public handlers only and runs them in registration order; Bukkit also finds
		// non-public ones and orders them by priority.
		for (Listener listener : listeners)
			for (Method handler : listener.getClass().getMethods())
				if (handler.isAnnotationPresent(EventHandler.class) && handler.getParameterTypes()[0].isInstance(event))
					try {
						handler.invoke(listener, event);
					} catch (InvocationTargetException | IllegalAccessException e) {
						System.err.println("Could not pass " + event.getClass().getSimpleName() + " to " + handler.getName() + ": " + e.getCause());
					}
	}
}
