/*
 * Paints one of two tool bar border styles, chosen at construction, around a wrapped painter. The
 * insets match what is drawn: one pixel below for the flat style, and one pixel on each side for
 * the raised style. Colours come from the paint context's look and feel defaults.
 */
package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.util.ImmInsets;

/**
 * The tool bar border: a flat one is a normal intensity line along the bottom, a raised one a
 * white top and left with dark intensity bottom and right.
 */
public class OracleToolBarPainter extends AbstractBorderPainter
{
  public OracleToolBarPainter(Painter wrapped, boolean raised)
  {
    super(wrapped);
    _raised = raised;
  }

  protected ImmInsets getOwnInsets(PaintContext context)
  {
    return _raised ? _sRaisedInsets : _sFlatInsets;
  }

  protected void paintBorder(PaintContext context,
                             Graphics g,
                             int x,
                             int y,
                             int width,
                             int height)
  {
    UIDefaults defaults = context.getPaintUIDefaults();

    if (_raised)
    {
      OracleButtonPainter.paintFrame(g, x, y, width, height, Color.white,
                                     defaults.getColor(ColorScheme.DARK_INTENSITY));
    }
    else
    {
      Color oldColor = g.getColor();
      g.setColor(defaults.getColor(ColorScheme.NORMAL_INTENSITY));
      // The flat line sits on the last row of the bounds, inside the one-pixel bottom inset; for y
      // 0 and height 30 that is row 29.
      g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
      g.setColor(oldColor);
    }
  }

  private boolean _raised;

  private static final ImmInsets _sFlatInsets = new ImmInsets(0, 0, 1, 0);
  private static final ImmInsets _sRaisedInsets = new ImmInsets(1, 1, 1, 1);
}
