// Bukkit API stand-in.
package org.bukkit.plugin;

import lombok.Value;

@Value
public class RegisteredServiceProvider<T> {
	T provider;
}
