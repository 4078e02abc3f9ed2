// Stand-in for the Bukkit 1.12 API: a monster.
package org.bukkit.entity;

public class Monster extends LivingEntity {

	public Monster() {
		super("Monster", false);
	}
}
