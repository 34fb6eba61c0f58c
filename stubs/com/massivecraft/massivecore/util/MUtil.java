// Replacement for MassiveCore's MUtil: a mutable list, or an ordered map of key, value, key, value ...
package com.massivecraft.massivecore.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MUtil
{
	@SafeVarargs
	public static <T> List<T> list(T... items) { return new ArrayList<>(Arrays.asList(items)); }

	@SuppressWarnings("unchecked")
	public static <K, V> Map<K, V> map(K key, V value, Object... more)
	{
		Map<K, V> ret = new LinkedHashMap<>();
		ret.put(key, value);
		for (int i = 0; i + 1 < more.length; i += 2) ret.put((K) more[i], (V) more[i + 1]);
		return ret;
	}
}
