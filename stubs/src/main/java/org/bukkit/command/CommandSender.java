// Stand-in for Paper's org.bukkit.command.CommandSender: who runs a command; an Adventure Audience.
package org.bukkit.command;

import net.kyori.adventure.audience.Audience;

public interface CommandSender extends Audience {
    void sendMessage(String message);

    String getName();

    boolean isOp();
}
