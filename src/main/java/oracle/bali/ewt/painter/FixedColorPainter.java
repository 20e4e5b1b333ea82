/*
 * Sets a fixed colour on the Graphics, lets the wrapped painter draw with whatever colour it finds
 * there, then restores the caller's colour. The preferred size is the wrapped painter's.
 */
package oracle.bali.ewt.painter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Paints the wrapped painter with a fixed colour set on the Graphics.
 */
public class FixedColorPainter implements Painter
{
  public FixedColorPainter(Painter wrapped, Color color)
  {
    _wrapped = wrapped;
    _color = color;
  }

  public void paint(PaintContext context,
                    Graphics g,
                    int x,
                    int y,
                    int width,
                    int height)
  {
    Color oldColor = g.getColor();
    g.setColor(_color);
    // Only painters that draw in the current colour, such as LinePainter, pick this colour up; a
    // painter that sets its own colour overrides it.
    _wrapped.paint(context, g, x, y, width, height);
    g.setColor(oldColor);
  }

  public Dimension getPreferredSize(PaintContext context)
  {
    return _wrapped.getPreferredSize(context);
  }

  private Painter _wrapped;
  private Color _color;
}
