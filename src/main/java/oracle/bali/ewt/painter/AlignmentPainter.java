/*
 * Asks the wrapped painter for its preferred size, centres a rectangle of that size in the given
 * bounds, and reports the same size as its own.
 */
package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Paints the wrapped painter at its preferred size, centred in the bounds.
 */
public class AlignmentPainter implements Painter
{
  public AlignmentPainter(Painter wrapped)
  {
    _wrapped = wrapped;
  }

  public void paint(PaintContext context,
                    Graphics g,
                    int x,
                    int y,
                    int width,
                    int height)
  {
    Dimension size = _wrapped.getPreferredSize(context);

    // Integer division rounds the offset toward zero, so 16 pixels in 25 start 4 pixels in. When
    // the bounds are smaller than the content the offset turns negative, and the content overflows
    // on both sides.
    _wrapped.paint(context,
                   g,
                   x + (width - size.width) / 2,
                   y + (height - size.height) / 2,
                   size.width,
                   size.height);
  }

  public Dimension getPreferredSize(PaintContext context)
  {
    return _wrapped.getPreferredSize(context);
  }

  private Painter _wrapped;
}
