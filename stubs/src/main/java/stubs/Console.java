// Stand-in for the server's console and its players' clients: loads the built plug-in jar as the server does,
// then plays the actions read from standard input and prints what players see.
package stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Animals;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.out = System.out;
		URLClassLoader jar = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Console.class.getClassLoader());
		JavaPlugin.load(server, jar, new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			System.out.println("> " + line);
			String[] words = line.trim().split(" ", 2);
			String rest = words.length > 1 ? words[1] : "";
			try {
				if (words[0].equals("join")) {
					String[] join = rest.split(" ");
					server.join(join[0], join.length > 1 && join[1].equals("op"));
					continue;
				}
				CommandSender sender = words[0].equals("console") ? server.console : online(server, words[0]);
				if (sender == null) continue;
				if (rest.startsWith("/")) {
					server.dispatchCommand(sender, rest.substring(1));
					continue;
				}
				Player player = (Player) sender;
				String[] action = rest.split(" ", 2);
				if (action[0].equals("click")) server.click(player, Integer.parseInt(action[1]));
				else if (rest.equals("close")) player.closeInventory();
				else if (action[0].equals("kill")) {
					LivingEntity victim = action[1].equals("animal") ? new Animals() : action[1].equals("monster") ? new Monster() : online(server, action[1]);
					if (victim != null) server.kill(player, victim);
				} else player.chat(rest);
			} catch (RuntimeException e) {
				System.out.println("! " + e);
			}
		}
	}

	private static Player online(Server server, String name) {
		Player player = server.getPlayerExact(name);
		if (player == null) System.out.println(name + " is not online");
		return player;
	}
}
