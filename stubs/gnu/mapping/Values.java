// Stand-in for Kawa's Values: only its empty value, the void result.
package gnu.mapping;

public class Values
{
  public static final Values empty = new Values();
}
