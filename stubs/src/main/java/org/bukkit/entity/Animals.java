// Stand-in for the Bukkit 1.12 API: an animal.
package org.bukkit.entity;

public class Animals extends LivingEntity {

	public Animals() {
		super("Animals", false);
	}
}
