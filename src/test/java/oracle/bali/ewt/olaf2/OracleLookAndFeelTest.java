/*
 * Installs OracleLookAndFeel and checks its ID, that the Plastic theme becomes an OracleTheme, and
 * that the text and password field delegates are installed. It also checks the insets of the menu
 * and tool bar borders. The menu bar border is then painted to show its line lies on the bottom
 * row only.
 */
package oracle.bali.ewt.olaf2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.swing.JMenuBar;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

import com.jgoodies.plaf.plastic.PlasticLookAndFeel;

import org.junit.After;
import org.junit.Test;

public class OracleLookAndFeelTest
{
  /**
   * Puts back the look and feel captured when the test instance was created, so later tests are
   * unaffected.
   */
  @After
  public void restoreLookAndFeel() throws Exception
  {
    UIManager.setLookAndFeel(_previous);
  }

  @Test
  public void installsThemeDelegatesAndBottomLineBorders() throws Exception
  {
    UIManager.setLookAndFeel(new OracleLookAndFeel());

    assertEquals("Oracle2", UIManager.getLookAndFeel().getID());
    assertTrue(PlasticLookAndFeel.getMyCurrentTheme() instanceof OracleTheme);
    assertTrue(new JTextField().getUI() instanceof OracleTextFieldUI);
    assertTrue(new JPasswordField().getUI() instanceof OraclePasswordFieldUI);

    JMenuBar menuBar = new JMenuBar();
    assertEquals(new Insets(0, 1, 1, 1), menuBar.getBorder().getBorderInsets(menuBar));
    JToolBar toolBar = new JToolBar();
    assertEquals(new Insets(1, 1, 2, 1), toolBar.getBorder().getBorderInsets(toolBar));

    // The alpha byte is masked off before comparing. The line colour must appear at the bottom row
    // (y 9) but not on the row above it.
    BufferedImage image = new BufferedImage(20, 10, BufferedImage.TYPE_INT_RGB);
    menuBar.getBorder().paintBorder(menuBar, image.getGraphics(), 0, 0, 20, 10);
    assertEquals(0x969696, image.getRGB(10, 9) & 0xffffff);
    assertNotEquals(0x969696, image.getRGB(10, 8) & 0xffffff);
  }

  /**
   * Initialised with each test instance, before the test changes the look and feel.
   */
  private LookAndFeel _previous = UIManager.getLookAndFeel();
}
