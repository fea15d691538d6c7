// The start: does the Paper server's part and no more. It starts the stand-in server, loads the
// plugin, has one player join, runs each line of standard input as that player's command (one
// server tick after each), and at the end of input disables the plugin.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class ServerMain {
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        JavaPlugin plugin = server.loadPlugin(new File("target/server/plugins"));
        Player player = server.join("Steve");
        server.getScheduler().tick();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.isBlank()) continue;
            System.out.println("Steve issued server command: " + line);
            player.performCommand(line);
            server.getScheduler().tick();
        }
        server.disablePlugin(plugin);
    }
}
