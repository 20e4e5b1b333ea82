/*
 * Checks two pivot header painters by painting each into a 20 by 10 ARGB image and reading single
 * pixels back. Before each test, putColors maps four UIManager keys to distinct colours, so a
 * pixel's RGB shows which key a painter drew with. removeColors clears the keys afterwards. The
 * _paint helper can wrap the graphics in a PrinterGraphics, so screen and print output of the same
 * painter can be compared.
 */
package oracle.bali.ewt.elaf.oracle;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.print.PrinterGraphics;
import java.awt.print.PrinterJob;

import javax.swing.DebugGraphics;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.UIManager;

import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.ComponentPaintContext;
import oracle.bali.ewt.util.ImmInsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PivotPaintersTest
{
  /**
   * The index i pairs _KEYS with _COLORS, so both arrays must keep the same length and order.
   */
  @Before
  public void putColors()
  {
    for (int i = 0; i < _KEYS.length; i++)
      UIManager.put(_KEYS[i], _COLORS[i]);
  }

  /**
   * Putting null removes each key again, so later tests fall back to the look and feel defaults.
   */
  @After
  public void removeColors()
  {
    for (int i = 0; i < _KEYS.length; i++)
      UIManager.put(_KEYS[i], null);
  }

  @Test
  public void gridItemCurvesFirstCornerAndFollowsRolloverAndDisabled()
  {
    // The button starts enabled and not in rollover. The painter must report a one-pixel inset on
    // every side.
    AbstractBorderPainter painter = new OraclePivotGridHeaderItemPainter(false, true, false);
    JButton button = new JButton();
    ImmInsets insets = painter.getInsets(new ComponentPaintContext(button));

    assertEquals("1 1 1 1", insets.top + " " + insets.left + " " + insets.bottom + " " + insets.right);
    // Only bit 2 of the repaint flags is checked, so any other flags the painter reports are
    // masked out.
    assertEquals(2, painter.getRepaintFlags(new ComponentPaintContext(button)) & 2);

    // (0,0) is the corner and (5,0) the top edge. The corner takes the red darkShadow colour while
    // the edge stays white, which shows the first corner is drawn differently from the edge.
    BufferedImage image = _paint(painter, button, false);
    assertEquals(_SHADOW, image.getRGB(0, 0));
    assertEquals(Color.white.getRGB(), image.getRGB(5, 0));

    // With rollover set, both the top edge (5,0) and the left edge (0,5) switch to darkIntensity
    // blue.
    button.getModel().setRollover(true);
    image = _paint(painter, button, false);
    assertEquals(_DARK, image.getRGB(5, 0));
    assertEquals(_DARK, image.getRGB(0, 5));

    // Rollover is cleared first so the disabled result is not mixed with it. The right edge (19,5)
    // then shows normalIntensity green, and the top edge is left unpainted, reading 0 (fully
    // transparent).
    button.getModel().setRollover(false);
    button.setEnabled(false);
    image = _paint(painter, button, false);
    assertEquals(_LIGHT, image.getRGB(19, 5));
    assertEquals(0, image.getRGB(5, 0));
  }

  @Test
  public void headerItemDrawsFlatAndPrintColors()
  {
    AbstractBorderPainter painter = new OraclePivotHeaderHeaderItemPainter(true, false, false);
    JLabel label = new JLabel();

    // On screen, the left edge (0,5) is white and the bottom edge (5,9) is normalIntensity green.
    BufferedImage image = _paint(painter, label, false);
    assertEquals(Color.white.getRGB(), image.getRGB(0, 5));
    assertEquals(_LIGHT, image.getRGB(5, 9));

    // Painting through PrintGraphics turns the same bottom-edge pixel red, the darkShadow colour.
    image = _paint(painter, label, true);
    assertEquals(_SHADOW, image.getRGB(5, 9));

    // With KEY_DRAW_RAISED set to FALSE, the left edge stays transparent and the green line moves
    // to the top edge (5,0).
    label.putClientProperty(Header.KEY_DRAW_RAISED, Boolean.FALSE);
    image = _paint(painter, label, false);
    assertEquals(0, image.getRGB(0, 5));
    assertEquals(_LIGHT, image.getRGB(5, 0));
  }

  /**
   * The image starts fully transparent, so any pixel the painter skips reads back as 0.
   */
  private static BufferedImage _paint(AbstractBorderPainter painter,
                                      Component c,
                                      boolean printing)
  {
    BufferedImage image = new BufferedImage(20, 10, BufferedImage.TYPE_INT_ARGB);
    Graphics g = image.getGraphics();
    painter.paint(new ComponentPaintContext(c), printing ? new PrintGraphics(g) : g, 0, 0, 20, 10);
    return image;
  }

  /**
   * Graphics that also implements PrinterGraphics, so code that tests for that interface treats
   * the paint as printing. DebugGraphics forwards the drawing to the wrapped image graphics, and
   * the returned job is null.
   */
  private static class PrintGraphics extends DebugGraphics implements PrinterGraphics
  {
    PrintGraphics(Graphics g)
    {
      super(g);
    }

    public PrinterJob getPrinterJob()
    {
      return null;
    }
  }

  /**
   * Each colour is distinct, so a pixel's value identifies the key it came from.
   */
  private static final String[] _KEYS =
    { "control", "normalIntensity", "darkIntensity", "EWTPivot.darkShadow" };
  private static final Color[] _COLORS =
    { Color.gray, Color.green, Color.blue, Color.red };
  /**
   * Expected ARGB values for the three keys the assertions check; control gray is never asserted.
   */
  private static final int _LIGHT = Color.green.getRGB();
  private static final int _DARK = Color.blue.getRGB();
  private static final int _SHADOW = Color.red.getRGB();
}
