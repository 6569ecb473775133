// Bukkit API stand-in.
package org.bukkit.command;

import java.util.*;
import lombok.Getter;

@Getter
public class CommandSender {
	List<String> messages = new ArrayList<>();
	Set<String> permissions = new HashSet<>();

	/**
	 * Messages are only collected in this list, not shown to anyone as Bukkit does.
	 */
	public void sendMessage(String message) { messages.add(message); }
}
