/*
 * Shows one web page in a WebViewer, with six floating buttons for home, back, forward, reload,
 * clearing caches and leaving through a yes/no dialog. The constructor wraps each selector in a
 * ModuleMethod and binds the named ones, and the screen itself, in formEnvironment. $define queues
 * components, events, global variables and after-creation thunks, then replays those queues in
 * that order. Events come back through dispatchEvent, which runs whatever is bound as
 * component$event.
 */
package com.qualelia.cea;

import android.util.Log;
import android.widget.Toast;

import com.google.appinventor.components.runtime.*;

import gnu.expr.ModuleMethod;
import gnu.mapping.*;

import java.util.*;

/** The WebView screen, whose procedures run through ModuleMethods that WebView$frame dispatches. */
public class WebView extends Form
{
  static final String HOME_URL = "https://example.com/";

  /** The name that each selector is bound under; the thunks are not bound. */
  static final String[] NAMES = { null, "onCreate", "android-log-form", "add-to-form-environment",
    "lookup-in-form-environment", null, "is-bound-in-form-environment", "add-to-global-var-environment",
    "add-to-events", "add-to-components", "add-to-global-vars", "add-to-form-do-after-creation", "send-error",
    "process-exception", "dispatchEvent", "lookup-handler", null, "$define", null, null,
    "WebView$BackPressed", null, null, "Notificador1$AfterChoosing", null, null,
    "Floating_Action_Button1$Click", null, null, "Floating_Action_Button2$Click", null, null,
    "Floating_Action_Button3$Click", null, null, "Floating_Action_Button4$Click", null, null,
    "Floating_Action_Button5$Click", null, null, "Floating_Action_Button6$Click" };

  /** The screen that $define records, for the static thunks. */
  static WebView $instance;

  final WebView$frame $frame = new WebView$frame();
  /**
   * Indexed by selector, so procedures[i] is named NAMES[i]; slot 0 stays null because the
   * constructor loop starts at 1, and unnamed slots are reached only by index.
   */
  final ModuleMethod[] procedures = new ModuleMethod[NAMES.length];
  final HashMap<Symbol, Object> formEnvironment = new HashMap<>(), globalVarEnvironment = new HashMap<>();
  /**
   * Queues that the add methods append to and $define replays once; each entry keeps its add
   * method's arguments in order.
   */
  final ArrayList<Object[]> components = new ArrayList<>(), events = new ArrayList<>(), globalVars = new ArrayList<>();
  final ArrayList<Object> formDoAfterCreation = new ArrayList<>();

  /**
   * Public because $define sets each field by reflection from the component name, so field and
   * component names must be equal.
   */
  public WebViewer WebViewer1;
  public Notifier Notificador1;
  public FloatingActionButton Floating_Action_Button1, Floating_Action_Button2, Floating_Action_Button3,
    Floating_Action_Button4, Floating_Action_Button5, Floating_Action_Button6;

  public WebView()
  {
    $frame.$main = this;
    for (int selector = 1; selector < NAMES.length; selector++) {
      procedures[selector] = new ModuleMethod($frame, selector, NAMES[selector]);
      if (NAMES[selector] != null) {
        addToFormEnvironment(Symbol.valueOf(NAMES[selector]), procedures[selector]);
      }
    }
    // Binding the screen under its own name lets dispatchEvent's identity check pass for screen
    // events such as BackPressed.
    addToFormEnvironment(Symbol.valueOf("WebView"), this);
  }

  /** Queues what the screen holds, then makes it. */
  public void $define()
  {
    // Set before any thunk runs, since the static init methods read the components through it.
    $instance = this;
    addToFormDoAfterCreation(procedures[16]);
    addToComponents("WebView", WebViewer.class, "WebViewer1", procedures[18]);
    addToFormDoAfterCreation(procedures[19]);
    addToEvents("WebView", "BackPressed");
    addToComponents("WebView", Notifier.class, "Notificador1", procedures[21]);
    addToFormDoAfterCreation(procedures[22]);
    addToEvents("Notificador1", "AfterChoosing");
    // Button b uses selector 21+3b as its component thunk and 22+3b as its after-creation thunk: b
    // = 1 gives 24 and 25, and b = 6 gives 39 and 40.
    for (int button = 1; button <= 6; button++) {
      addToComponents("WebView", FloatingActionButton.class, "Floating_Action_Button" + button, procedures[21 + 3 * button]);
      addToFormDoAfterCreation(procedures[22 + 3 * button]);
      addToEvents("Floating_Action_Button" + button, "Click");
    }
    try
    {
      // Each component is made, bound and stored in its field before its init thunk runs, so the
      // thunk can already read that field through $instance.
      for (Object[] component : components) {
        Object made = ((Class<?>)component[1]).getConstructor(Form.class).newInstance(this);
        addToFormEnvironment(Symbol.valueOf((String)component[2]), made);
        WebView.class.getField((String)component[2]).set(this, made);
        ((ModuleMethod)component[3]).applyN();
      }
      // Events are registered only once every component exists; global variables are then bound to
      // their thunks' results, and after-creation thunks run last.
      for (Object[] event : events) {
        EventDispatcher.registerEventForDelegation(this, (String)event[0], (String)event[1]);
      }
      for (Object[] globalVar : globalVars) {
        addToGlobalVarEnvironment((Symbol)globalVar[0], ((ModuleMethod)globalVar[1]).applyN());
      }
      for (Object thunk : formDoAfterCreation) {
        ((ModuleMethod)thunk).applyN();
      }
    }
    catch (Throwable e)
    {
      // The first failure skips the rest of every queue; it is logged and toasted, not rethrown,
      // so the screen stays open partly built.
      processException(e);
    }
  }

  public void androidLogForm(Object message)
  {
    Log.i("WebView", String.valueOf(message));
  }

  public void addToFormEnvironment(Symbol name, Object object)
  {
    formEnvironment.put(name, object);
  }

  public Object lookupInFormEnvironment(Symbol name)
  {
    return lookupInFormEnvironment(name, null);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue)
  {
    // getOrDefault gives the default only when the name has no entry, so a name bound to null
    // still gives null; the one-argument form defaults to null.
    return formEnvironment.getOrDefault(name, defaultValue);
  }

  public boolean isBoundInFormEnvironment(Symbol name)
  {
    return formEnvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object object)
  {
    globalVarEnvironment.put(name, object);
  }

  /**
   * The add methods only append; entries added after $define has replayed the queues are never
   * run.
   */
  public void addToEvents(Object componentName, Object eventName)
  {
    events.add(new Object[] { componentName, eventName });
  }

  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk)
  {
    components.add(new Object[] { containerName, componentType, componentName, initThunk });
  }

  public void addToGlobalVars(Object name, Object initThunk)
  {
    globalVars.add(new Object[] { name, initThunk });
  }

  public void addToFormDoAfterCreation(Object thunk)
  {
    formDoAfterCreation.add(thunk);
  }

  public void sendError(Object message)
  {
    Toast.makeText(this, String.valueOf(message), Toast.LENGTH_LONG).show();
  }

  public void processException(Object exception)
  {
    androidLogForm(exception);
    // Anything but a Throwable fails the cast; a Throwable with no message toasts the text null.
    sendError(((Throwable)exception).getMessage());
  }

  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args)
  {
    // Handlers are found by the name component$event, so Floating_Action_Button1 and Click look up
    // Floating_Action_Button1$Click, bound by the constructor.
    Object handler = lookupHandler(componentName, eventName);
    // The component must be the very object bound under componentName, so an event from one button
    // under another's name gives false.
    if (component != lookupInFormEnvironment(Symbol.valueOf(componentName)) || handler == null) {
      return false;
    }
    try
    {
      ((ModuleMethod)handler).applyN(args);
    }
    catch (Throwable e)
    {
      // A handler that throws still counts as handled: its error is reported and true returned.
      processException(e);
    }
    return true;
  }

  public Object lookupHandler(Object componentName, Object eventName)
  {
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  /**
   * These static thunks work only after $define has set $instance; each returns Values.empty as
   * its void result.
   */
  static Object initTitle()
  {
    $instance.Title("CEA");
    return Values.empty;
  }

  static Object initHomeUrl()
  {
    $instance.WebViewer1.HomeUrl(HOME_URL);
    return Values.empty;
  }

  static Object goHome()
  {
    $instance.WebViewer1.GoHome();
    return Values.empty;
  }

  static Object initNotifierBackground()
  {
    $instance.Notificador1.BackgroundColor(0xFF263238);
    return Values.empty;
  }

  static Object initNotifierTextColor()
  {
    $instance.Notificador1.TextColor(0xFFFFFFFF);
    return Values.empty;
  }

  static Object initButton1Text()
  {
    $instance.Floating_Action_Button1.Text("Inicio");
    return Values.empty;
  }

  static Object initButton1Color()
  {
    $instance.Floating_Action_Button1.BackgroundColor(0xFF1565C0);
    return Values.empty;
  }

  static Object initButton2Text()
  {
    $instance.Floating_Action_Button2.Text("Atrás");
    return Values.empty;
  }

  static Object initButton2Color()
  {
    $instance.Floating_Action_Button2.BackgroundColor(0xFF00838F);
    return Values.empty;
  }

  static Object initButton3Text()
  {
    $instance.Floating_Action_Button3.Text("Adelante");
    return Values.empty;
  }

  static Object initButton3Color()
  {
    $instance.Floating_Action_Button3.BackgroundColor(0xFF2E7D32);
    return Values.empty;
  }

  static Object initButton4Text()
  {
    $instance.Floating_Action_Button4.Text("Recargar");
    return Values.empty;
  }

  static Object initButton4Color()
  {
    $instance.Floating_Action_Button4.BackgroundColor(0xFFE65100);
    return Values.empty;
  }

  static Object initButton5Text()
  {
    $instance.Floating_Action_Button5.Text("Limpiar");
    return Values.empty;
  }

  static Object initButton5Color()
  {
    $instance.Floating_Action_Button5.BackgroundColor(0xFF6A1B9A);
    return Values.empty;
  }

  static Object initButton6Text()
  {
    $instance.Floating_Action_Button6.Text("Salir");
    return Values.empty;
  }

  static Object initButton6Color()
  {
    $instance.Floating_Action_Button6.BackgroundColor(0xFFC62828);
    return Values.empty;
  }

  public Object WebView$BackPressed()
  {
    // While the page has history, back goes back; at the first page it opens the same exit dialog
    // as the Salir button.
    if (WebViewer1.CanGoBack()) {
      WebViewer1.GoBack();
      return Values.empty;
    }
    return Floating_Action_Button6$Click();
  }

  public Object Notificador1$AfterChoosing(Object choice)
  {
    // Only this exact first-button text closes the screen; No or a null choice keeps it open.
    if ("Sí".equals(choice)) {
      finish();
    }
    return Values.empty;
  }

  public Object Floating_Action_Button1$Click()
  {
    WebViewer1.GoHome();
    return Values.empty;
  }

  public Object Floating_Action_Button2$Click()
  {
    WebViewer1.GoBack();
    return Values.empty;
  }

  public Object Floating_Action_Button3$Click()
  {
    WebViewer1.GoForward();
    return Values.empty;
  }

  public Object Floating_Action_Button4$Click()
  {
    WebViewer1.Reload();
    return Values.empty;
  }

  public Object Floating_Action_Button5$Click()
  {
    WebViewer1.ClearCaches();
    return Values.empty;
  }

  public Object Floating_Action_Button6$Click()
  {
    Notificador1.ShowChooseDialog("¿Desea salir de la aplicación?", "Salir", "Sí", "No", false);
    return Values.empty;
  }
}
