package me.wither.supplydrop;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import me.wither.supplydrop.entity.Coords;
import org.bukkit.Console;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

// Starts the stand-in server with the plug-in in a temporary folder and drives it as its console does.
abstract class ServerTest
{
	/**
	 * A new folder for each test, so settings carry across starts within one test but never
	 * between tests.
	 */
	@TempDir
	Path dir;
	Server server;
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	// Starts with these settings in mstore/supplydrop_conf and, if given, mstore/supplydrop_spawnItemConf.
	String start(String conf, String... spawnItemConf) throws Exception
	{
		write("supplydrop_conf", conf);
		if (spawnItemConf.length > 0) write("supplydrop_spawnItemConf", spawnItemConf[0]);
		// Console output is captured. Autoflush makes it readable at once.
		System.setOut(new PrintStream(out, true));
		server = new Server(dir.toFile());
		return take();
	}

	void write(String coll, String json) throws Exception
	{
		// Null writes nothing and leaves any earlier file in place.
		if (json == null) return;
		Files.createDirectories(dir.resolve("mstore/" + coll));
		Files.writeString(dir.resolve("mstore/" + coll + "/instance.json"), json);
	}

	// Runs console lines and gives what they printed.
	String run(String... lines) throws Exception
	{
		for (String line : lines) Console.run(server, line);
		return take();
	}

	private String take()
	{
		String ret = out.toString();
		// Cleared so each call returns only what is new.
		out.reset();
		return ret;
	}

	Coords drop() { return TaskNaturalSpawnDrop.get().getDropLocation(); }

	Block chest() { return drop().getBlock(); }

	String at(Coords c) { return c.getX() + " " + c.getY() + " " + c.getZ(); }

	@AfterEach
	void stop()
	{
		// A test that stopped its server itself sets it to null.
		if (server != null) server.stop();
		server = null;
		// Puts the real standard output back for the next test.
		System.setOut(stdout);
	}
}
