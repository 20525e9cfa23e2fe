// Stand-in for a Minecraft server: loads a plug-in jar through its plugin.yml, holds one player
// and hands the plug-in each command typed: "/..." by the player, else at the console.
package server;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
    public static void main(String[] args) throws Exception {
        URL[] jar = {Path.of(args[0]).toUri().toURL()};
        ClassLoader loader = new URLClassLoader(jar, StandInServer.class.getClassLoader());
        Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        Map<String, Map<String, String>> commands = (Map) yml.get("commands");
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getConstructor().newInstance();
        Player player = new Player(Double.parseDouble(args[1]), Integer.parseInt(args[2]));
        CommandSender console = message -> System.out.println("console: " + message);
        plugin.onEnable();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            CommandSender sender = line.startsWith("/") ? player : console;
            String[] words = line.replaceFirst("^/", "").split(" ");
            String label = words[0];
            if (!commands.containsKey(label)) {
                sender.sendMessage("Unknown command");
            } else if (!plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, 1, words.length))) {
                // as Bukkit does, false sends the usage text
                sender.sendMessage(commands.get(label).get("usage").replace("<command>", label));
            }
            // Prints the player's state after every line, which a real server does not do; the
            // tests compare against this output.
            System.out.println("health " + player.getHealth() + ", food " + player.getFoodLevel());
        }
        plugin.onDisable();
    }
}
