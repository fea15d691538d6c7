package live.fewer.technicallycoded.fewerboxdynamicitems.command;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class CustomKillCmd implements CommandExecutor {

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        // Kills the player who runs it; from the console it does nothing.
        if (sender instanceof Player player) {
            player.setHealth(0);
        }
        return true;
    }
}
