// Bukkit API stand-in.
package org.bukkit;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public enum ChatColor {
	GREEN('a'), RED('c');

	final char code;

	public String toString() { return "§" + code; }

	/**
	 * Bukkit also lowercases the code letter after the alt char, while this stub keeps that
	 * letter's case.
	 */
	public static String translateAlternateColorCodes(char alt, String text) { return text.replaceAll(alt + "(?=[0-9a-fk-orA-FK-OR])", "§"); }
}
