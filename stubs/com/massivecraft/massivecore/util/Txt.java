// Replacement for MassiveCore's Txt: & colour codes to §, for a text or a list.
package com.massivecraft.massivecore.util;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class Txt
{
	public static String parse(String text) { return text == null ? null : text.replaceAll("&([0-9a-fk-or])", "§$1"); }

	public static List<String> parse(Collection<String> lines) { return lines.stream().map(Txt::parse).collect(Collectors.toList()); }
}
