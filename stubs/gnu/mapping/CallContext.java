// Stand-in for Kawa's CallContext: what a match method stores for the apply that follows it.
package gnu.mapping;

public class CallContext
{
  public Object proc;
  public int pc;
  public Object value1, value2, value3, value4;
}
