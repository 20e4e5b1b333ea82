/*
 * Checks the painter building blocks: PainterJoiner layout, the insets, size and background fill
 * of nested FixedBorderPainters, and how ComponentPaintContext reads a button's label, icon and
 * state. The Box painter records the rectangle it is asked to paint and reports a fixed preferred
 * size, so layout can be checked without drawing. That is also why the joiner tests can pass a
 * null Graphics.
 */
package oracle.bali.ewt.painter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.ButtonModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;

import oracle.bali.ewt.olaf.OracleUIUtils;
import oracle.bali.ewt.util.ImmInsets;

import org.junit.Test;

public class PainterTest
{
  @Test
  public void joinerGivesTheSecondItsPreferredExtentOnItsSide()
  {
    Box first = new Box(30, 10);
    Box second = new Box(8, 16);
    PaintContext context = new ComponentPaintContext(new JLabel());

    // LEFT puts the second painter on the left at its preferred width. The preferred size is
    // 30+8=38 wide and max(10,16)=16 high. In a 50 by 20 area, second gets 8 columns at x 0 and
    // first gets the remaining 42.
    Painter left = new PainterJoiner(first, second, PainterJoiner.LEFT);
    assertEquals(new Dimension(38, 16), left.getPreferredSize(context));
    left.paint(context, null, 0, 0, 50, 20);
    assertEquals(new Rectangle(0, 0, 8, 20), second.bounds);
    assertEquals(new Rectangle(8, 0, 42, 20), first.bounds);

    // BOTTOM stacks the two painters. The preferred size is 30 wide and 10+16=26 high. Second gets
    // its preferred 16 rows at the bottom, starting at y 4, and first gets only the 20-16=4 rows
    // above it.
    Painter bottom = new PainterJoiner(first, second, PainterJoiner.BOTTOM);
    assertEquals(new Dimension(30, 26), bottom.getPreferredSize(context));
    bottom.paint(context, null, 0, 0, 50, 20);
    assertEquals(new Rectangle(0, 0, 50, 4), first.bounds);
    assertEquals(new Rectangle(0, 4, 50, 16), second.bounds);
  }

  @Test
  public void borderPainterAddsWrappedInsetsAndFillsOnlyOpaqueStrips()
  {
    Box content = new Box(10, 10);
    // The inner border is 1 on every side and the outer one adds 2, 3, 4 and 5, giving combined
    // insets of 3, 4, 5 and 6. The preferred size is 10+4+6=20 wide and 10+3+5=18 high.
    AbstractBorderPainter outer =
      new FixedBorderPainter(new FixedBorderPainter(content, 1, 1, 1, 1), 2, 3, 4, 5, false);
    JLabel label = new JLabel();
    label.setBackground(Color.magenta);
    PaintContext context = new ComponentPaintContext(label);

    ImmInsets insets = outer.getInsets(context);
    assertEquals("3 4 5 6", insets.top + " " + insets.left + " " + insets.bottom + " " + insets.right);
    assertEquals(new Dimension(20, 18), outer.getPreferredSize(context));

    // (0,0) and (39,29) lie in the outer strips and take the label's magenta background. (3,2)
    // lies in the inner one-pixel strip and stays transparent. The content gets 40-4-6=30 by
    // 30-3-5=22 at (4,3).
    BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_ARGB);
    outer.paint(context, image.getGraphics(), 0, 0, 40, 30);
    assertEquals(Color.magenta.getRGB(), image.getRGB(0, 0));
    assertEquals(Color.magenta.getRGB(), image.getRGB(39, 29));
    assertEquals(0, image.getRGB(3, 2));
    assertEquals(new Rectangle(4, 3, 30, 22), content.bounds);
  }

  @Test
  public void componentContextReadsButtonStateAndIcon()
  {
    // Four distinct empty icons, so assertSame can tell which one the context picks.
    ImageIcon icon = new ImageIcon();
    ImageIcon pressed = new ImageIcon();
    ImageIcon rollover = new ImageIcon();
    ImageIcon disabled = new ImageIcon();
    JButton button = new JButton("Go", icon);
    button.setPressedIcon(pressed);
    button.setRolloverIcon(rollover);
    button.setDisabledIcon(disabled);
    ButtonModel model = button.getModel();
    PaintContext context = new ComponentPaintContext(button);

    assertEquals("Go", context.getPaintData(PaintContext.LABEL_KEY));
    assertSame(icon, context.getPaintData(PaintContext.ICON_KEY));

    // Armed and pressed together report only STATE_ARMED and select the pressed icon.
    model.setArmed(true);
    model.setPressed(true);
    assertEquals(PaintContext.STATE_ARMED, context.getPaintState());
    assertSame(pressed, context.getPaintData(PaintContext.ICON_KEY));

    // Once released, rollover and selected combine as separate bits, and the rollover icon is
    // chosen.
    model.setPressed(false);
    model.setRollover(true);
    model.setSelected(true);
    assertEquals(PaintContext.STATE_ROLLOVER | PaintContext.STATE_SELECTED, context.getPaintState());
    assertSame(rollover, context.getPaintData(PaintContext.ICON_KEY));

    // STATE_DISABLED is checked by masking, so other bits may remain set. The disabled icon is
    // chosen.
    button.setEnabled(false);
    assertEquals(PaintContext.STATE_DISABLED,
                 context.getPaintState() & PaintContext.STATE_DISABLED);
    assertSame(disabled, context.getPaintData(PaintContext.ICON_KEY));

    // putPaintContext stores a context under the PaintContext.class client property, and
    // getPaintContext must return that same stored object.
    OracleUIUtils.putPaintContext(button);
    assertSame(button.getClientProperty(PaintContext.class),
               ComponentPaintContext.getPaintContext(button));
  }

  /**
   * Draws nothing. It keeps the last rectangle it was given in bounds and returns the size it was
   * built with.
   */
  private static class Box implements Painter
  {
    Box(int width, int height)
    {
      _size = new Dimension(width, height);
    }

    public void paint(PaintContext context, Graphics g, int x, int y, int width, int height)
    {
      bounds = new Rectangle(x, y, width, height);
    }

    public Dimension getPreferredSize(PaintContext context)
    {
      return _size;
    }

    Rectangle bounds;
    private Dimension _size;
  }
}
