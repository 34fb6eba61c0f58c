/*
 * Checks TimeUtil's parsing and formatting directly, then starts the plug-in with settings to
 * check the natural spawn delay and which reward a claim pays.
 */
package me.wither.supplydrop;

import static org.junit.jupiter.api.Assertions.*;

import me.wither.supplydrop.util.TimeUtil;
import org.junit.jupiter.api.Test;

// The rules under the jobs: times, the spawn delay and the reward roll.
class RulesTest extends ServerTest
{
	@Test
	void timeUtil()
	{
		assertEquals(5400000, TimeUtil.stringToMillis("1h 30m"));
		// 1d 1h 1m 1s is 86400000 + 3600000 + 60000 + 1000 = 90061000; extra spaces are skipped.
		assertEquals(90061000, TimeUtil.stringToMillis(" 1d 1h  1m 1s"));
		// A word that can't be read gives 0, even after a valid part, and so does an empty text.
		assertEquals(0, TimeUtil.stringToMillis("soon"));
		assertEquals(0, TimeUtil.stringToMillis("5m 3x"));
		assertEquals(0, TimeUtil.stringToMillis(""));
		assertEquals("1h 30m", TimeUtil.formatTimeFormatShort(5400000));
		// 86699999 is 1d plus 299999 ms, shown as 4m 59s with the rest cut off and the zero hours
		// left out.
		assertEquals("1d 4m 59s", TimeUtil.formatTimeFormatShort(86699999));
		assertEquals("0s", TimeUtil.formatTimeFormatShort(-5));
		// Whole seconds are cut down, so 299999 ms gives 299; negative times give 0.
		assertEquals("299", TimeUtil.formatTime(299999));
		assertEquals("299000", TimeUtil.formatTimeMs(299000));
		assertEquals("0", TimeUtil.formatTime(-1000));
		assertEquals("0", TimeUtil.formatTimeMs(-1));
	}

	@Test
	void spawnDelayScalesWithPlayersDownToItsFloor() throws Exception
	{
		start("{baseFrequencyTime: '10m', basePlayerCount: 1, perPlayerFrequencyChange: '2m', minSpawnTime: '5m'}");
		run("join A");
		// One player, the base count, gets the full 10 minutes.
		assertEquals(600000, TaskNaturalSpawnDrop.get().getDelayMillis());
		run("join B");
		// Two players get 6 minutes; three reach the 5 minute floor.
		assertEquals(360000, TaskNaturalSpawnDrop.get().getDelayMillis());
		run("join C");
		assertEquals(300000, TaskNaturalSpawnDrop.get().getDelayMillis());
		server.stop();
		// A time that can't be read is 0: no natural drops.
		start("{baseFrequencyTime: 'soon'}");
		// "soon" reads as 0, as timeUtil shows, and no drop spawns.
		assertFalse(run("wait 0.3").contains("has spawned"));
	}

	@Test
	void rewardRollTakesTheRarestThatPasses() throws Exception
	{
		// Both chances are 100 or more, so both pass; only the rare one, with the lower chance, is
		// paid.
		start("{openTime: '0s', supplyDropRewards: [{rewards: ['give {player} common'], chance: 100.5}, {rewards: ['give {player} rare'], chance: 100}]}");
		run("join Steve", "sd spawn", "wait 0.6");
		String claim = run("break Steve " + at(drop()));
		assertTrue(claim.contains("Console ran: give Steve rare") && !claim.contains("common"), claim);
	}
}
