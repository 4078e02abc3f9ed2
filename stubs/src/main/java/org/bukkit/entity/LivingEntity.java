// Stand-in for the Bukkit 1.12 API: a living entity, which knows who killed it.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class LivingEntity extends CommandSender {

	public Player killer;

	public LivingEntity(String name, boolean op) {
		super(name, op);
	}

	public Player getKiller() {
		return killer;
	}
}
