// Stand-in for Paper's Command: the command an executor is run for.
package org.bukkit.command;

public abstract class Command {
}
