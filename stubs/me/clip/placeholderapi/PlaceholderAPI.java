// Replacement for PlaceholderAPI (no registry serves it): fills %identifier_params% with the expansions'
// answers, as other plug-ins call it.
package me.clip.placeholderapi;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import org.bukkit.entity.Player;

/**
 * Here registerExpansion always returns true and replaces any expansion with the same identifier,
 * ignoring case; PlaceholderAPI's own registration can return false.
 */
public class PlaceholderAPI
{
	private static final Pattern PLACEHOLDER = Pattern.compile("%([^_%]+)_([^%]+)%");
	private static final Map<String, PlaceholderExpansion> EXPANSIONS = new ConcurrentHashMap<>();

	public static boolean registerExpansion(PlaceholderExpansion expansion)
	{
		EXPANSIONS.put(expansion.getIdentifier().toLowerCase(), expansion);
		return true;
	}

	public static boolean unregisterExpansion(PlaceholderExpansion expansion)
	{
		return EXPANSIONS.remove(expansion.getIdentifier().toLowerCase(), expansion);
	}

	public static String setPlaceholders(Player player, String text)
	{
		Matcher matcher = PLACEHOLDER.matcher(text);
		StringBuilder ret = new StringBuilder();
		while (matcher.find())
		{
			PlaceholderExpansion expansion = EXPANSIONS.get(matcher.group(1).toLowerCase());
			String value = expansion == null ? null : expansion.onPlaceholderRequest(player, matcher.group(2));
			matcher.appendReplacement(ret, Matcher.quoteReplacement(value == null ? matcher.group() : value));
		}
		return matcher.appendTail(ret).toString();
	}
}
