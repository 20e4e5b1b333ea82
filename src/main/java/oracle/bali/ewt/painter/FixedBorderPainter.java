/*
 * Reserves fixed space on each side of the wrapped painter. paintBorder draws nothing, so the
 * strips are either left untouched or, when the border is not transparent, filled with the
 * background by the base class. The same insets are returned for every context.
 */
package oracle.bali.ewt.painter;

import java.awt.Graphics;

import oracle.bali.ewt.util.ImmInsets;

/**
 * A border of fixed insets that draws nothing itself: it only spaces out the wrapped painter.
 */
public class FixedBorderPainter extends AbstractBorderPainter
{
  public FixedBorderPainter(Painter wrapped,
                            int top,
                            int left,
                            int bottom,
                            int right)
  {
    // The short constructor makes a transparent border, so the base class skips the background
    // fill.
    this(wrapped, top, left, bottom, right, true);
  }

  public FixedBorderPainter(Painter wrapped,
                            int top,
                            int left,
                            int bottom,
                            int right,
                            boolean transparent)
  {
    super(wrapped);
    _insets = new ImmInsets(top, left, bottom, right);
    _transparent = transparent;
  }

  protected boolean isBorderTransparent(PaintContext context)
  {
    return _transparent;
  }

  protected ImmInsets getOwnInsets(PaintContext context)
  {
    return _insets;
  }

  protected void paintBorder(PaintContext context,
                             Graphics g,
                             int x,
                             int y,
                             int width,
                             int height)
  {
  }

  private ImmInsets _insets;
  private boolean _transparent;
}
