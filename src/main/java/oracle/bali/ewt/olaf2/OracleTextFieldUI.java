package oracle.bali.ewt.olaf2;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalTextFieldUI;

/**
 * The text field delegate of the version 2 look and feel.
 */
public class OracleTextFieldUI extends MetalTextFieldUI
{
  public static ComponentUI createUI(JComponent c)
  {
    return new OracleTextFieldUI();
  }
}
