// Stand-in for Kawa's WrongType: an argument of a procedure that does not have the type it needs.
package gnu.mapping;

public class WrongType extends RuntimeException
{
  public WrongType(ClassCastException cause, String procedure, int argument, Object value)
  {
    super("Argument " + argument + " of " + procedure + " has the wrong type: " + value, cause);
  }
}
