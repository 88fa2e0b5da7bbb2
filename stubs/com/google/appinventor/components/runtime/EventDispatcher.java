// Stand-in for App Inventor's EventDispatcher: hands events to the forms registered for them.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;

public class EventDispatcher
{
  /** Each holds the form, the component name and the event name. */
  private static final ArrayList<Object[]> registrations = new ArrayList<>();

  public static void registerEventForDelegation(Form form, String componentName, String eventName)
  {
    registrations.add(new Object[] { form, componentName, eventName });
  }

  /** Says whether a form registered for the event handled it. */
  public static boolean dispatchEvent(Component component, String eventName, Object... args)
  {
    for (Object[] registration : registrations) {
      if (registration[2].equals(eventName)
          && ((Form)registration[0]).dispatchEvent(component, (String)registration[1], eventName, args)) {
        return true;
      }
    }
    return false;
  }
}
