// Stand-in for the Bukkit 1.12 API: colour codes.
package org.bukkit;

public final class ChatColor {

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return textToTranslate.replaceAll("(?i)" + altColorChar + "([0-9a-fk-or])", "\u00a7$1");
	}

	/**
	 * Null throws here; Bukkit returns null.
	 */
	public static String stripColor(String input) {
		return input.replaceAll("(?i)\u00a7[0-9a-fk-or]", "");
	}
}
