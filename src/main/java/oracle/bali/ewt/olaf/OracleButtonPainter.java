/*
 * Chooses, on each paint, which one-pixel frame to draw from the context's state bits, and the
 * base class then paints the wrapped content inside a one-pixel inset on every side. The three
 * constructor flags switch each state's frame on or off. The dark colour is read from the look and
 * feel defaults under the dark intensity key. paintFrame is static and is also used by the tool
 * bar painter.
 */
package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Graphics;

import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.util.ImmInsets;

/**
 * The one-pixel frame of a tool bar button: lowered when armed or selected, raised on rollover,
 * else none.
 */
public class OracleButtonPainter extends AbstractBorderPainter
{
  public OracleButtonPainter(Painter content,
                             boolean paintArmed,
                             boolean paintSelected,
                             boolean paintRollover)
  {
    super(content);
    _paintArmed = paintArmed;
    _paintSelected = paintSelected;
    _paintRollover = paintRollover;
  }

  protected boolean isBorderTransparent(PaintContext context)
  {
    // The border strip is never filled with the background, so where no frame is drawn whatever
    // lies beneath shows through.
    return true;
  }

  protected ImmInsets getOwnInsets(PaintContext context)
  {
    return _sInsets;
  }

  protected void paintBorder(PaintContext context,
                             Graphics g,
                             int x,
                             int y,
                             int width,
                             int height)
  {
    int state = context.getPaintState();
    Color dark = context.getPaintUIDefaults().getColor(ColorScheme.DARK_INTENSITY);

    // Pressed states win over rollover: an armed or selected button gets the lowered frame, dark
    // top-left and white bottom-right, even while the mouse is over it. With state 9 (armed and
    // selected) and only paintSelected set, the lowered frame is still drawn.
    if ((_paintArmed && ((state & PaintContext.STATE_ARMED) != 0)) ||
        (_paintSelected && ((state & PaintContext.STATE_SELECTED) != 0)))
    {
      paintFrame(g, x, y, width, height, dark, Color.white);
    }
    else if (_paintRollover &&
             ((state & PaintContext.STATE_ROLLOVER) != 0) &&
             ((state & PaintContext.STATE_DISABLED) == 0))
    {
      // Raised frame: white top-left, dark bottom-right. A disabled button gets no rollover frame.
      paintFrame(g, x, y, width, height, Color.white, dark);
    }
  }

  /**
   * Draws a one-pixel frame, the top and left in one colour, the bottom and right in another.
   */
  static void paintFrame(Graphics g,
                         int x,
                         int y,
                         int width,
                         int height,
                         Color topLeft,
                         Color bottomRight)
  {
    Color oldColor = g.getColor();
    // Lines include both end points, so the far edge is at the size minus one; for x 0 and width
    // 20 the right line is at x 19.
    int bottomY = y + height - 1;
    int rightX = x + width - 1;

    g.setColor(topLeft);
    g.drawLine(x, y, rightX, y);
    g.drawLine(x, y, x, bottomY);
    g.setColor(bottomRight);
    g.drawLine(x, bottomY, rightX, bottomY);
    g.drawLine(rightX, y, rightX, bottomY);
    // Restores the caller's colour so that later painting is not affected.
    g.setColor(oldColor);
  }

  private boolean _paintArmed;
  private boolean _paintSelected;
  private boolean _paintRollover;

  private static final ImmInsets _sInsets = new ImmInsets(1, 1, 1, 1);
}
