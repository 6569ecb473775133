// Bukkit API stand-in.
package org.bukkit.permissions;

import lombok.Value;

@Value
public class Permission {
	String name;
}
