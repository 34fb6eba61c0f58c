// Replacement for GalacticLib (no registry serves it): colours a text or lines, then replaces each key by its value.
package org.stellardev.galacticlib.util;

import java.util.List;
import java.util.stream.Collectors;

import com.massivecraft.massivecore.util.Txt;

public class TxtUtil
{
	public static String parseAndReplace(String text, String... keysAndValues)
	{
		String ret = Txt.parse(text);
		for (int i = 0; i + 1 < keysAndValues.length; i += 2) ret = ret.replace(keysAndValues[i], keysAndValues[i + 1]);
		return ret;
	}

	public static List<String> parseAndReplace(List<String> lines, String... keysAndValues)
	{
		return lines.stream().map(line -> parseAndReplace(line, keysAndValues)).collect(Collectors.toList());
	}
}
