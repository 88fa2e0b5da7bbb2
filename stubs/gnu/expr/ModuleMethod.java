// Stand-in for Kawa's ModuleMethod: a module's procedure, named by its selector.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod
{
  /** A match code less this one is the position of the argument that does not fit. */
  static final int NO_MATCH = -786432;

  public final int selector;
  final ModuleBody module;
  final String name;

  public ModuleMethod(ModuleBody module, int selector, String name)
  {
    this.module = module;
    this.selector = selector;
    this.name = name;
  }

  public Object applyN(Object... args) throws Throwable
  {
    CallContext context = new CallContext();
    int code = args.length == 0 ? module.match0(this, context)
        : args.length == 1 ? module.match1(this, args[0], context)
        : args.length == 2 ? module.match2(this, args[0], args[1], context)
        : args.length == 4 ? module.match4(this, args[0], args[1], args[2], args[3], context) : NO_MATCH;
    if (code < 0) {
      int argument = code - NO_MATCH;
      throw new WrongType(null, name, argument, argument > 0 ? args[argument - 1] : null);
    }
    return context.pc == 0 ? module.apply0(this)
        : context.pc == 1 ? module.apply1(this, context.value1)
        : context.pc == 2 ? module.apply2(this, context.value1, context.value2)
        : module.apply4(this, context.value1, context.value2, context.value3, context.value4);
  }
}
