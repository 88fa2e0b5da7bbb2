// Stand-in for Kawa's Symbol: one interned Symbol for each name.
package gnu.mapping;

import java.util.HashMap;

public class Symbol
{
  private static final HashMap<String, Symbol> table = new HashMap<>();

  public static Symbol valueOf(String name)
  {
    return table.computeIfAbsent(name, key -> new Symbol());
  }
}
