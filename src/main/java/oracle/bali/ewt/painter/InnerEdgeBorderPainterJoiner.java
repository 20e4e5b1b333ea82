/*
 * Turns an edge painter into a border on one side of the wrapped painter. The inset on that side
 * is the edge's preferred height for top or bottom, or its preferred width for left or right, and
 * it is asked for again on every call. paintBorder paints the edge in that strip, and the base
 * class places the wrapped painter in the rest.
 */
package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

import oracle.bali.ewt.util.ImmInsets;

/**
 * A border whose one side is an edge painter, as thick as that painter's preferred size. The
 * sides are those of PainterJoiner.
 */
public class InnerEdgeBorderPainterJoiner extends AbstractBorderPainter
{
  public InnerEdgeBorderPainterJoiner(Painter wrapped, Painter edge, int side)
  {
    super(wrapped);
    _edge = edge;
    _side = side;
  }

  protected ImmInsets getOwnInsets(PaintContext context)
  {
    Dimension size = _edge.getPreferredSize(context);

    // Any side value other than top, right or bottom, including one out of range, is treated as
    // left.
    switch (_side)
    {
      case PainterJoiner.TOP:
        return new ImmInsets(size.height, 0, 0, 0);
      case PainterJoiner.RIGHT:
        return new ImmInsets(0, 0, 0, size.width);
      case PainterJoiner.BOTTOM:
        return new ImmInsets(0, 0, size.height, 0);
      default:
        return new ImmInsets(0, size.width, 0, 0);
    }
  }

  protected void paintBorder(PaintContext context,
                             Graphics g,
                             int x,
                             int y,
                             int width,
                             int height)
  {
    // The insets are recomputed here rather than passed in, so the strip uses the same edge size
    // that getInsets reports for this context.
    ImmInsets insets = getOwnInsets(context);

    switch (_side)
    {
      case PainterJoiner.TOP:
        _edge.paint(context, g, x, y, width, insets.top);
        break;
      case PainterJoiner.RIGHT:
        _edge.paint(context, g, x + width - insets.right, y, insets.right, height);
        break;
      case PainterJoiner.BOTTOM:
        _edge.paint(context, g, x, y + height - insets.bottom, width, insets.bottom);
        break;
      default:
        _edge.paint(context, g, x, y, insets.left, height);
        break;
    }
  }

  private Painter _edge;
  private int _side;
}
