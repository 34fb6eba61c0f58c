/*
 * Converts between milliseconds and unit-suffixed text such as "1h 30m"; parsing and short
 * formatting share UNITS, and the formatters clamp negative times to 0.
 */
package me.wither.supplydrop.util;

import java.util.Map;

import com.massivecraft.massivecore.util.MUtil;

public class TimeUtil
{
	// -------------------------------------------- //
	// UNITS
	// -------------------------------------------- //

	private static final Map<Character, Long> UNITS = MUtil.map('d', 86400000L, 'h', 3600000L, 'm', 60000L, 's', 1000L);

	// -------------------------------------------- //
	// PARSE
	// -------------------------------------------- //

	// "1h 30m" to 5400000; a time that can't be read is 0.
	public static long stringToMillis(String time)
	{
		long ret = 0;
		try
		{
			for (String part : time.trim().split("\\s+"))
			{
				// Only the last character picks the unit, so "1H" or "90" give 0; empty input
				// throws in charAt and the catch also yields 0.
				Long unit = UNITS.get(part.charAt(part.length() - 1));
				if (unit == null) return 0;
				// A leading minus is accepted, so "-5m" adds -300000.
				ret += Long.parseLong(part.substring(0, part.length() - 1)) * unit;
			}
		}
		catch (RuntimeException e)
		{
			return 0;
		}
		return ret;
	}

	// -------------------------------------------- //
	// FORMAT
	// -------------------------------------------- //

	// Whole seconds; a time already past is 0.
	public static String formatTime(long millis)
	{
		return String.valueOf(Math.max(millis, 0) / 1000);
	}

	public static String formatTimeMs(long millis)
	{
		return String.valueOf(Math.max(millis, 0));
	}

	// 5400000 to "1h 30m".
	public static String formatTimeFormatShort(long millis)
	{
		StringBuilder ret = new StringBuilder();
		long left = Math.max(millis, 0);
		// Expects the largest unit first; iterating seconds first would print 5400000 as "5400s".
		for (Map.Entry<Character, Long> unit : UNITS.entrySet())
		{
			if (left / unit.getValue() > 0) ret.append(' ').append(left / unit.getValue()).append(unit.getKey());
			left %= unit.getValue();
		}
		// Drops the leading space; 0 or anything under 1000 ms gives "0s", and 90061000 gives "1d
		// 1h 1m 1s".
		return ret.length() == 0 ? "0s" : ret.substring(1);
	}

}
