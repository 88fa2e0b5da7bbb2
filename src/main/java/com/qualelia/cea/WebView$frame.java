/*
 * Routes calls to the WebView form's procedures by the numeric selector each ModuleMethod carries,
 * for calls with zero, one, two or four arguments. A matchN method checks argument types and
 * stores the arguments in a CallContext, and the matching applyN method casts them and calls
 * either the form instance held in $main or a static WebView method. A successful match fills
 * value1 through valueN, sets proc to the method and pc to the argument count, and returns 0, so
 * the later apply call works on the same arguments. Selectors not handled here fall through to
 * ModuleBody, and selector 4 is served both with one argument and with two.
 */
package com.qualelia.cea;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Dispatches the module procedures of the WebView form by selector.
 * The match methods return 0 on success or a negative code naming the
 * argument whose type does not fit.
 */
public class WebView$frame extends ModuleBody
{
  /**
   * Form instance that every non-static case calls into; it has to be set before such a case is
   * dispatched, since a null here makes the call throw a NullPointerException.
   */
  WebView $main;
  
  /**
   * Selector 9 forwards its arguments unchecked and returns Values.empty as its void result, while
   * selector 14 casts each argument in order, so a WrongType names the first one that fails by
   * procedure name and 1-based position.
   */
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4)
    throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply4(method, arg1, arg2, arg3, arg4);
    case 9: 
      this.$main.addToComponents(arg1, arg2, arg3, arg4);
      return Values.empty;
    case 14: 
      Component component;
      try
      {
        // A null arg1 passes this cast, since Java casts null to any reference type, whereas
        // match4 rejects null through instanceof.
        component = (Component)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 1, arg1);
      }
      String componentName;
      try
      {
        componentName = (String)arg2;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 2, arg2);
      }
      String eventName;
      try
      {
        eventName = (String)arg3;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 3, arg3);
      }
      Object[] args;
      try
      {
        args = (Object[])arg4;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 4, arg4);
      }
      // The boolean is boxed to the shared Boolean constants so the caller receives an Object; a
      // true from dispatchEvent becomes Boolean.TRUE.
      if (this.$main.dispatchEvent(component, componentName, eventName, args)) {
        return Boolean.TRUE;
      }
      return Boolean.FALSE;
    }
  }
  
  /**
   * For selector 14 the checks run left to right and return at the first misfit, so with a String
   * as the first argument the result is -786431 and no later argument is examined or stored.
   */
  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match4(method, arg1, arg2, arg3, arg4, context);
    case 9: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.value3 = arg3;
      context.value4 = arg4;
      context.proc = method;
      // pc is set to 4, the count of value fields filled above, and together with proc it records
      // how the stored call is to be invoked.
      context.pc = 4;
      return 0;
    case 14: 
      if (!(arg1 instanceof Component)) {
        // Each argument position has its own code, one higher than the previous position's, so a
        // failing second argument gives -786430.
        return -786431;
      }
      context.value1 = arg1;
      if (!(arg2 instanceof String)) {
        return -786430;
      }
      context.value2 = arg2;
      if (!(arg3 instanceof String)) {
        return -786429;
      }
      context.value3 = arg3;
      if (!(arg4 instanceof Object[])) {
        return -786428;
      }
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    }
  }
  
  /**
   * Only the first argument is type-checked, and only for selectors 3, 4 and 7; selectors 8, 10
   * and 15 pass both arguments through unchanged.
   */
  public Object apply2(ModuleMethod method, Object arg1, Object arg2)
    throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply2(method, arg1, arg2);
    case 3: 
      Symbol formSymbol;
      try
      {
        formSymbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-form-environment", 1, arg1);
      }
      this.$main.addToFormEnvironment(formSymbol, arg2);
      return Values.empty;
    case 4: 
      Symbol lookupSymbol;
      try
      {
        lookupSymbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
      }
      // In this two-argument form arg2 is passed on to lookupInFormEnvironment; the one-argument
      // form of selector 4 in apply1 calls the overload without it.
      return this.$main.lookupInFormEnvironment(lookupSymbol, arg2);
    case 7: 
      Symbol globalSymbol;
      try
      {
        globalSymbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
      }
      this.$main.addToGlobalVarEnvironment(globalSymbol, arg2);
      return Values.empty;
    case 8: 
      this.$main.addToEvents(arg1, arg2);
      return Values.empty;
    case 10: 
      this.$main.addToGlobalVars(arg1, arg2);
      return Values.empty;
    case 15: 
      return this.$main.lookupHandler(arg1, arg2);
    }
  }
  
  /**
   * Mirrors apply2: the same three selectors require a Symbol first argument, and the rest accept
   * any pair of objects, including null.
   */
  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match2(method, arg1, arg2, context);
    case 3: 
      if (!(arg1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      // pc of 2 matches the two value fields stored just above.
      context.pc = 2;
      return 0;
    case 4: 
      if (!(arg1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 7: 
      if (!(arg1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 8: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 10: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 15: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    }
  }
  
  /**
   * Selector 1 requires an Android Bundle, selectors 6 and 4 a Symbol, and the others hand the
   * argument on uncast.
   */
  public Object apply1(ModuleMethod method, Object arg)
    throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply1(method, arg);
    case 1: 
      Bundle bundle;
      try
      {
        bundle = (Bundle)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "onCreate", 1, arg);
      }
      this.$main.onCreate(bundle);
      return Values.empty;
    case 2: 
      this.$main.androidLogForm(arg);
      return Values.empty;
    case 23: 
      // Unlike the void cases, this handler's own return value is passed back to the caller
      // instead of Values.empty.
      return this.$main.Notificador1$AfterChoosing(arg);
    case 11: 
      this.$main.addToFormDoAfterCreation(arg);
      return Values.empty;
    case 12: 
      this.$main.sendError(arg);
      return Values.empty;
    case 6: 
      Symbol boundSymbol;
      try
      {
        boundSymbol = (Symbol)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
      }
      if (this.$main.isBoundInFormEnvironment(boundSymbol)) {
        return Boolean.TRUE;
      }
      return Boolean.FALSE;
    case 13: 
      this.$main.processException(arg);
      return Values.empty;
    case 4: 
      Symbol lookupSymbol;
      try
      {
        lookupSymbol = (Symbol)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg);
      }
      return this.$main.lookupInFormEnvironment(lookupSymbol);
    }
  }
  
  /**
   * The type checks mirror apply1 with one addition: selector 13 is matched only when the argument
   * is a Throwable, a check apply1 itself does not repeat.
   */
  public int match1(ModuleMethod method, Object arg, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match1(method, arg, context);
    case 1: 
      if (!(arg instanceof Bundle)) {
        // Every failing single-argument check returns the same code as a wrong first argument in
        // match4 or match2.
        return -786431;
      }
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 2: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 11: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 12: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 23: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 6: 
      if (!(arg instanceof Symbol)) {
        return -786431;
      }
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 13: 
      if (!(arg instanceof Throwable)) {
        return -786431;
      }
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 4: 
      if (!(arg instanceof Symbol)) {
        return -786431;
      }
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    }
  }
  
  /**
   * The init cases and goHome call static WebView methods and return their values, while 17, 20
   * and the Click handlers run on the $main instance; cases are not in selector order, and any
   * selector not listed falls to ModuleBody.
   */
  public Object apply0(ModuleMethod method)
    throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply0(method);
    case 16: 
      return WebView.initTitle();
    case 17: 
      this.$main.$define();
      // $define produces no result, so the call yields Values.empty.
      return Values.empty;
    case 18: 
      return WebView.initHomeUrl();
    case 19: 
      return WebView.goHome();
    case 21: 
      return WebView.initNotifierBackground();
    case 22: 
      return WebView.initNotifierTextColor();
    case 24: 
      return WebView.initButton1Text();
    case 20: 
      return this.$main.WebView$BackPressed();
    case 25: 
      return WebView.initButton1Color();
    case 26: 
      return this.$main.Floating_Action_Button1$Click();
    case 27: 
      return WebView.initButton2Text();
    case 28: 
      return WebView.initButton2Color();
    case 30: 
      return WebView.initButton3Text();
    case 31: 
      return WebView.initButton3Color();
    case 33: 
      return WebView.initButton4Text();
    case 34: 
      return WebView.initButton4Color();
    case 35: 
      return this.$main.Floating_Action_Button4$Click();
    case 36: 
      return WebView.initButton5Text();
    case 37: 
      return WebView.initButton5Color();
    case 38: 
      return this.$main.Floating_Action_Button5$Click();
    case 39: 
      return WebView.initButton6Text();
    case 40: 
      return WebView.initButton6Color();
    case 41: 
      return this.$main.Floating_Action_Button6$Click();
    case 29: 
      return this.$main.Floating_Action_Button2$Click();
    case 32: 
      return this.$main.Floating_Action_Button3$Click();
    }
  }
  
  /**
   * Every selector handled by apply0 matches unconditionally because there are no arguments to
   * check; proc and pc 0 are the only state recorded, and no value fields are written.
   */
  public int match0(ModuleMethod method, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match0(method, context);
    case 16: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 17: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 18: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 19: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 21: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 22: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 24: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 20: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 25: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 26: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 27: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 28: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 30: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 31: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 33: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 34: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 35: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 36: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 37: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 38: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 39: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 40: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 41: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 29: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 32: 
      context.proc = method;
      context.pc = 0;
      return 0;
    }
  }
}
