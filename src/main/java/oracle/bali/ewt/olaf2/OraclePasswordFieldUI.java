package oracle.bali.ewt.olaf2;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPasswordFieldUI;

/**
 * The password field delegate of the version 2 look and feel.
 */
public class OraclePasswordFieldUI extends BasicPasswordFieldUI
{
  public static ComponentUI createUI(JComponent c)
  {
    return new OraclePasswordFieldUI();
  }
}
