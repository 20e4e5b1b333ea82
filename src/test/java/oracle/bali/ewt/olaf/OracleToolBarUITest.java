/*
 * Checks OracleToolBarUI. Before each test it is registered as the ToolBarUI delegate, with green
 * as normalIntensity and magenta as darkIntensity, so painted pixels show which colour was used.
 * The tests cover four things: how the delegate changes buttons added to a bar before and after
 * display, that it never floats, the border built by its static instantiate method, and the button
 * painters from getButtonPainter. Those painters are reused across buttons of the same kind.
 */
package oracle.bali.ewt.olaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.plaf.basic.BasicToolBarUI;

import oracle.bali.ewt.border.BorderAdapter;
import oracle.bali.ewt.painter.ComponentPaintContext;
import oracle.bali.ewt.painter.Painter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class OracleToolBarUITest
{
  @Before
  public void register()
  {
    UIManager.put("ToolBarUI", OracleToolBarUI.class.getName());
    UIManager.put(ColorScheme.NORMAL_INTENSITY, Color.green);
    UIManager.put(ColorScheme.DARK_INTENSITY, Color.magenta);
  }

  @After
  public void unregister()
  {
    UIManager.put("ToolBarUI", null);
    UIManager.put(ColorScheme.NORMAL_INTENSITY, null);
    UIManager.put(ColorScheme.DARK_INTENSITY, null);
  }

  @Test
  public void neverFloatsAndFixesButtonsAddedBeforeAndAfterDisplay()
  {
    // Asking the delegate to float has no effect: isFloating stays false.
    JToolBar bar = new JToolBar();
    BasicToolBarUI ui = (BasicToolBarUI)bar.getUI();
    ui.setFloating(true, null);
    assertFalse(ui.isFloating());

    // This button gets its own border and a Ctrl+X binding for the focused state, and is added
    // before the bar is displayable.
    KeyStroke key = KeyStroke.getKeyStroke(KeyEvent.VK_X, KeyEvent.CTRL_DOWN_MASK);
    Border own = new LineBorder(Color.red);
    JButton before = new JButton("before");
    before.setBorder(own);
    before.registerKeyboardAction(null, key, JComponent.WHEN_FOCUSED);
    bar.add(before);

    // Packing the frame makes the bar displayable. The toggle button is added only afterwards, so
    // both paths of adding a button are exercised.
    JFrame frame = new JFrame();
    frame.add(bar);
    frame.pack();
    JToggleButton after = new JToggleButton("after");
    bar.add(after);

    // Every button must end up non-opaque, rollover-enabled, borderless and not focusable, and
    // must share the bar's background object.
    AbstractButton[] buttons = { before, after };
    for (int i = 0; i < buttons.length; i++)
    {
      assertFalse(buttons[i].isOpaque());
      assertTrue(buttons[i].isRolloverEnabled());
      assertNull(buttons[i].getBorder());
      assertFalse(buttons[i].isFocusable());
      assertSame(bar.getBackground(), buttons[i].getBackground());
    }
    // The focused-state binding registered on the first button is gone once it sits on the bar.
    assertNull(before.getInputMap(JComponent.WHEN_FOCUSED).get(key));

    // Uninstalling the delegate gives the first button back the exact border it had before it was
    // added. The frame is disposed afterwards to release its native resources.
    ui.uninstallUI(bar);
    assertSame(own, before.getBorder());
    frame.dispose();

    // This bar has no border and no buttons and reports itself non-opaque, yet painting it must
    // still leave its blue background at the centre pixel.
    JToolBar empty = new JToolBar();
    empty.setBorder(null);
    empty.setBackground(Color.blue);
    empty.setSize(20, 20);
    BufferedImage image = new BufferedImage(20, 20, BufferedImage.TYPE_INT_ARGB);
    empty.paint(image.getGraphics());
    assertFalse(empty.isOpaque());
    assertEquals(Color.blue.getRGB(), image.getRGB(10, 10));
  }

  @Test
  public void instantiatesTheToolBarBorderOnly()
  {
    // instantiate yields a BorderAdapter for the ToolBar.border key and null for another key such
    // as MenuBar.border.
    Object border = OracleToolBarUI.instantiate(UIManager.getDefaults(), "ToolBar.border", null);
    assertTrue(border instanceof BorderAdapter);
    assertNull(OracleToolBarUI.instantiate(UIManager.getDefaults(), "MenuBar.border", null));

    // Painted over a 20 by 10 area, the border draws the bottom-row pixel (5,9) in normalIntensity
    // green.
    BufferedImage image = new BufferedImage(20, 10, BufferedImage.TYPE_INT_ARGB);
    ((Border)border).paintBorder(new JToolBar(), image.getGraphics(), 0, 0, 20, 10);
    assertEquals(Color.green.getRGB(), image.getRGB(5, 9));
  }

  @Test
  public void buttonPainterIsCachedPerKindAndFramesOnRollover()
  {
    // The bar is sized but never shown. Painters are requested for a text button and for an
    // icon-only button that has a rollover icon.
    JToolBar bar = new JToolBar();
    bar.setSize(200, 30);
    JButton text = new JButton("Go");
    text.setForeground(Color.blue);
    ImageIcon icon = new ImageIcon(new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB));
    JButton iconOnly = new JButton(icon);
    iconOnly.setRolloverIcon(icon);

    // A second text button gets the very same painter instance, while the icon-only button gets a
    // different one.
    Painter painter = OracleToolBarUI.getButtonPainter(bar, text);
    assertSame(painter, OracleToolBarUI.getButtonPainter(bar, new JButton("Other")));
    assertNotSame(painter, OracleToolBarUI.getButtonPainter(bar, iconOnly));

    // Blue pixels come from the text button's foreground. Magenta, the darkIntensity colour,
    // appears only once rollover is set.
    assertTrue(_count(_paint(painter, text), Color.blue) > 0);
    assertEquals(0, _count(_paint(painter, text), Color.magenta));
    text.getModel().setRollover(true);
    assertTrue(_count(_paint(painter, text), Color.magenta) > 0);

    // For the icon-only button with a rollover icon, rollover still paints no magenta pixels.
    iconOnly.getModel().setRollover(true);
    Painter iconPainter = OracleToolBarUI.getButtonPainter(bar, iconOnly);
    assertEquals(0, _count(_paint(iconPainter, iconOnly), Color.magenta));
  }

  /**
   * Paints over an 80 by 30 transparent image, using the context returned by
   * ComponentPaintContext.getPaintContext.
   */
  private static BufferedImage _paint(Painter painter, JComponent c)
  {
    BufferedImage image = new BufferedImage(80, 30, BufferedImage.TYPE_INT_ARGB);
    painter.paint(ComponentPaintContext.getPaintContext(c), image.getGraphics(), 0, 0, 80, 30);
    return image;
  }

  /**
   * Counts exact ARGB matches, so a pixel counts only if its alpha and colour both equal the given
   * colour.
   */
  private static int _count(BufferedImage image, Color color)
  {
    int count = 0;
    for (int x = 0; x < image.getWidth(); x++)
      for (int y = 0; y < image.getHeight(); y++)
        if (image.getRGB(x, y) == color.getRGB())
          count++;
    return count;
  }
}
