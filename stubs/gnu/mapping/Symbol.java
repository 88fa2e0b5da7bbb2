// Stand-in for Kawa's Symbol: one interned Symbol for each name.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

public class Symbol
{
  private static final ConcurrentHashMap<String, Symbol> table = new ConcurrentHashMap<>();

  public static Symbol valueOf(String name)
  {
    return table.computeIfAbsent(name, key -> new Symbol());
  }
}
