/*
 * Drives the WebView screen under Robolectric: two tests start it and use its buttons, back key
 * and exit dialog, and two call its procedures by bound name through applyN to check environments,
 * queues, event dispatch, error reporting and the frame's argument matching. Helpers find views by
 * position in the form's layout, where the page is child 0 and button n is child n.
 */
package com.qualelia.cea;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.appinventor.components.runtime.*;
import gnu.expr.ModuleMethod;
import gnu.mapping.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class WebViewTest
{
  /**
   * Built but not created, so a test can queue entries before setup runs $define.
   */
  private final ActivityController<WebView> controller = Robolectric.buildActivity(WebView.class);
  private final WebView screen = controller.get();

  private ViewGroup layout()
  {
    return (ViewGroup)((ViewGroup)screen.findViewById(android.R.id.content)).getChildAt(0);
  }

  private android.webkit.WebView page()
  {
    return (android.webkit.WebView)layout().getChildAt(0);
  }

  private void click(int button)
  {
    layout().getChildAt(button).performClick();
    // Runs the work the click left on the main looper before any check.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private void choose(int button)
  {
    assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
    // Positive is Sí and negative is No, the order in which ShowChooseDialog receives them.
    ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private Object apply(String name, Object... args) throws Throwable
  {
    return ((ModuleMethod)screen.lookupInFormEnvironment(Symbol.valueOf(name))).applyN(args);
  }

  /** The shadow keeps no history: what the browser visits is pushed. */
  private void visitNextPage()
  {
    shadowOf(page()).pushEntryToHistory(WebView.HOME_URL);
    shadowOf(page()).pushEntryToHistory("next");
  }

  @Test
  public void launchesShowsHomePageAndItsButtonsMoveThroughPages()
  {
    assertEquals(WebView.class.getName(), screen.getPackageManager()
        .getLaunchIntentForPackage("com.qualelia.cea").getComponent().getClassName());
    controller.setup();
    assertEquals("CEA", screen.getTitle());
    String words = "";
    for (int button = 1; button <= 6; button++) {
      words += ((TextView)layout().getChildAt(button)).getText() + " ";
    }
    assertEquals("Inicio Atrás Adelante Recargar Limpiar Salir ", words);
    assertEquals(WebView.HOME_URL, page().getUrl());
    visitNextPage();
    // From next, Atrás goes home, Adelante back to next and Inicio home again.
    click(2);
    assertEquals(WebView.HOME_URL, page().getUrl());
    click(3);
    assertEquals("next", page().getUrl());
    click(1);
    assertEquals(WebView.HOME_URL, page().getUrl());
    click(4);
    click(5);
    assertEquals(1, shadowOf(page()).getReloadInvocations());
    assertTrue(shadowOf(page()).wasClearCacheCalled());
  }

  @Test
  public void backKeyGoesBackThenAsksToLeaveAndOnlyYesCloses()
  {
    controller.setup();
    visitNextPage();
    // With history, back only goes back; the second press, at the first page, opens the exit
    // dialog.
    screen.onBackPressed();
    assertEquals(WebView.HOME_URL, page().getUrl());
    assertNull(ShadowAlertDialog.getLatestDialog());
    screen.onBackPressed();
    choose(AlertDialog.BUTTON_NEGATIVE);
    assertFalse(screen.isFinishing());
    click(6);
    choose(AlertDialog.BUTTON_POSITIVE);
    assertTrue(screen.isFinishing());
  }

  @Test
  public void environmentsQueuesAndEventPlumbing() throws Throwable
  {
    Symbol name = Symbol.valueOf("name");
    assertNull(apply("lookup-in-form-environment", name));
    assertEquals("none", apply("lookup-in-form-environment", name, "none"));
    apply("add-to-form-environment", name, "value");
    assertEquals("value", apply("lookup-in-form-environment", name));
    assertEquals(true, apply("is-bound-in-form-environment", name));
    // Queued before setup, so $define replays these after its own entries; the extra component
    // reuses button 6's thunk, selector 39.
    apply("add-to-global-vars", name, screen.procedures[16]);
    apply("add-to-components", "WebView", FloatingActionButton.class, "Floating_Action_Button6", screen.procedures[39]);
    apply("add-to-events", "WebView", "Reset");
    apply("add-to-form-do-after-creation", apply("lookup-handler", "Floating_Action_Button6", "Click"));
    controller.setup();
    assertSame(Values.empty, screen.globalVarEnvironment.get(name));
    apply("add-to-global-var-environment", name, 7);
    assertEquals(7, screen.globalVarEnvironment.get(name));
    // The page view plus seven buttons.
    assertEquals(8, layout().getChildCount());
    assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
    assertFalse(EventDispatcher.dispatchEvent(screen, "Reset"));
    apply("add-to-form-environment", Symbol.valueOf("WebView$Reset"), screen.procedures[4]);
    // Dispatch reports handled even though the zero-argument call fails; the failure reaches a
    // toast naming the procedure.
    assertTrue(EventDispatcher.dispatchEvent(screen, "Reset"));
    assertTrue(ShadowToast.getTextOfLatestToast().contains("lookup-in-form-environment"));
    // Button 3 under button 4's name fails the identity check.
    assertEquals(false, apply("dispatchEvent", screen.Floating_Action_Button3, "Floating_Action_Button4", "Click", new Object[0]));
  }

  @Test
  public void errorsAreLoggedAndShownAndTheFrameRefusesWrongTypes() throws Throwable
  {
    apply("android-log-form", "logged");
    apply("process-exception", new IllegalStateException("broken"));
    assertEquals("broken", ShadowToast.getTextOfLatestToast());
    // Index 0 is this direct line, since processException logs under the same tag only afterwards.
    assertEquals("logged", ShadowLog.getLogsForTag("WebView").get(0).msg);
    apply("send-error", "Sin conexión");
    assertEquals("Sin conexión", ShadowToast.getTextOfLatestToast());
    WebView$frame frame = screen.$frame;
    CallContext context = new CallContext();
    assertEquals(0, frame.match1(screen.procedures[1], new Bundle(), context));
    // -786431 minus NO_MATCH, -786432, is 1, so argument 1, the string, does not fit; -786430
    // below gives argument 2, the int 2 passed as component name.
    assertEquals(-786431, frame.match1(screen.procedures[13], "error", context));
    assertEquals(-786430, frame.match4(screen.procedures[14], screen, 2, "Click", null, context));
    assertThrows(WrongType.class, () -> frame.apply1(screen.procedures[1], "bundle"));
    // Nothing is bound for selector 99, and the test expects ModuleBody's
    // IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> frame.apply0(new ModuleMethod(frame, 99, "unknown")));
  }
}
