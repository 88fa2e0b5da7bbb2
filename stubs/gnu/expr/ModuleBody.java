// Stand-in for Kawa's ModuleBody: what a frame falls back on for a selector it does not handle.
package gnu.expr;

import gnu.mapping.CallContext;

public class ModuleBody
{
  public Object apply0(ModuleMethod method) throws Throwable
  {
    // Any selector a frame leaves unhandled throws IllegalArgumentException with the method's name
    // here; Kawa's ModuleBody routes such calls on to its general applyN instead.
    throw new IllegalArgumentException(method.name);
  }

  public Object apply1(ModuleMethod method, Object arg1) throws Throwable
  {
    throw new IllegalArgumentException(method.name);
  }

  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable
  {
    throw new IllegalArgumentException(method.name);
  }

  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable
  {
    throw new IllegalArgumentException(method.name);
  }

  public int match0(ModuleMethod method, CallContext context)
  {
    // Every match fallback here refuses the call, so applyN throws WrongType for argument 0;
    // Kawa's first check the call against the method's argument count.
    return ModuleMethod.NO_MATCH;
  }

  public int match1(ModuleMethod method, Object arg1, CallContext context)
  {
    return ModuleMethod.NO_MATCH;
  }

  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context)
  {
    return ModuleMethod.NO_MATCH;
  }

  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context)
  {
    return ModuleMethod.NO_MATCH;
  }
}
