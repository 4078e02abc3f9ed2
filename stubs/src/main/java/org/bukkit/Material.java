// Stand-in for the Bukkit 1.12 API: the materials the plug-in uses, with their numeric ids.
package org.bukkit;

public enum Material {
	STAINED_GLASS_PANE(160), GOLD_INGOT(266), GOLD_HELMET(314), GOLD_NUGGET(371), MONSTER_EGG(383), SKULL_ITEM(397);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public static Material getMaterial(int id) {
		for (Material material : values())
			if (material.id == id) return material;
		return null;
	}
}
