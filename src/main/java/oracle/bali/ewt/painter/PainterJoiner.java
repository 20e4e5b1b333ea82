/*
 * Splits the bounds along one axis using the second painter's preferred size. The second painter
 * gets a strip of its preferred height (top or bottom) or width (left or right) across the full
 * other extent, and the first gets what remains. The preferred size stacks the two along the
 * joining axis and takes the larger of the two across it.
 */
package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Paints two painters side by side: the second stands on one side of the first, at its preferred
 * extent, and the first takes the rest.
 */
public class PainterJoiner implements Painter
{
  /**
   * The sides the second painter can stand on.
   */
  public static final int TOP    = 0;
  public static final int RIGHT  = 1;
  public static final int BOTTOM = 2;
  public static final int LEFT   = 3;

  public PainterJoiner(Painter first, Painter second, int side)
  {
    _first = first;
    _second = second;
    _side = side;
  }

  public void paint(PaintContext context,
                    Graphics g,
                    int x,
                    int y,
                    int width,
                    int height)
  {
    // Only the second painter's size is consulted; if it exceeds the bounds, the first painter
    // receives a negative width or height.
    Dimension size = _second.getPreferredSize(context);

    switch (_side)
    {
      // With height 40 and a second painter of height 2, the second takes the first two rows, and
      // the first gets y plus 2 and height 38.
      case TOP:
        _second.paint(context, g, x, y, width, size.height);
        _first.paint(context, g, x, y + size.height, width, height - size.height);
        break;

      case RIGHT:
        _first.paint(context, g, x, y, width - size.width, height);
        _second.paint(context, g, x + width - size.width, y, size.width, height);
        break;

      case BOTTOM:
        _first.paint(context, g, x, y, width, height - size.height);
        _second.paint(context, g, x, y + height - size.height, width, size.height);
        break;

      // Any side value other than the three above lays out as left.
      default:
        _second.paint(context, g, x, y, size.width, height);
        _first.paint(context, g, x + size.width, y, width - size.width, height);
        break;
    }
  }

  public Dimension getPreferredSize(PaintContext context)
  {
    Dimension first = _first.getPreferredSize(context);
    Dimension second = _second.getPreferredSize(context);

    // For top or bottom, sizes of 50 by 20 and 0 by 2 give 50 by 22.
    if ((_side == TOP) || (_side == BOTTOM))
      return new Dimension(Math.max(first.width, second.width), first.height + second.height);
    return new Dimension(first.width + second.width, Math.max(first.height, second.height));
  }

  private Painter _first;
  private Painter _second;
  private int _side;
}
