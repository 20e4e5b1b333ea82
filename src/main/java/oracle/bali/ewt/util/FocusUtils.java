/*
 * A single static helper passes the focusable flag straight to the component.
 */
package oracle.bali.ewt.util;

import java.awt.Component;

/**
 * Focus helpers for components.
 */
public class FocusUtils
{
  public static void setFocusable(Component c, boolean focusable)
  {
    c.setFocusable(focusable);
  }

  private FocusUtils()
  {
  }
}
