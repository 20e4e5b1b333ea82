package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Paints something into a rectangle, taking its state, colours and data from a paint context.
 */
public interface Painter
{
  public void paint(PaintContext context,
                    Graphics g,
                    int x,
                    int y,
                    int width,
                    int height);

  public Dimension getPreferredSize(PaintContext context);
}
