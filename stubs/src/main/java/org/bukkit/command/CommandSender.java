// Stand-in for the Bukkit 1.12 API: the console or an entity; it keeps every message it gets.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;

public class CommandSender {

	public final List<String> messages = new ArrayList<>();
	private final String name;
	private final boolean op;

	public CommandSender(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String name) {
		// Ignores the name; Bukkit checks each permission.
		return op;
	}

	public void sendMessage(String message) {
		messages.add(message);
		Bukkit.getServer().log(name + ": " + message);
	}
}
