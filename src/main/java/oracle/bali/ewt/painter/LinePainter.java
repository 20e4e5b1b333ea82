package oracle.bali.ewt.painter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Paints a one-pixel line in the current colour along the top (horizontal) or the left of its
 * bounds. An etched line has a white line beside it.
 */
public class LinePainter implements Painter
{
  public LinePainter(boolean horizontal, boolean etched)
  {
    _horizontal = horizontal;
    _etched = etched;
  }

  public void paint(PaintContext context,
                    Graphics g,
                    int x,
                    int y,
                    int width,
                    int height)
  {
    _paintLine(g, x, y, width, height);

    if (_etched)
    {
      Color oldColor = g.getColor();
      g.setColor(Color.white);
      if (_horizontal)
        _paintLine(g, x, y + 1, width, height);
      else
        _paintLine(g, x + 1, y, width, height);
      g.setColor(oldColor);
    }
  }

  public Dimension getPreferredSize(PaintContext context)
  {
    int thickness = _etched ? 2 : 1;

    if (_horizontal)
      return new Dimension(0, thickness);
    return new Dimension(thickness, 0);
  }

  private void _paintLine(Graphics g, int x, int y, int width, int height)
  {
    if (_horizontal)
      g.drawLine(x, y, x + width - 1, y);
    else
      g.drawLine(x, y, x, y + height - 1);
  }

  private boolean _horizontal;
  private boolean _etched;
}
