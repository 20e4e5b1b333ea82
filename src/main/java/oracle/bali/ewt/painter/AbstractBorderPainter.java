/*
 * Subclasses supply their own insets and border drawing, and this class combines them with an
 * optional wrapped painter. paint fills the inset strips with the context background unless the
 * subclass reports a transparent border. It then calls paintBorder over the full bounds, then
 * paints the wrapped painter in the rectangle left inside the own insets. getInsets adds up the
 * insets along a chain of nested border painters. The preferred size adds only this level's
 * insets, because the wrapped painter's size already counts its own.
 */
package oracle.bali.ewt.painter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import oracle.bali.ewt.util.ImmInsets;

/**
 * A painter that draws a border of its own insets around an optional wrapped painter.
 */
public abstract class AbstractBorderPainter implements Painter
{
  public AbstractBorderPainter()
  {
    this(null);
  }

  public AbstractBorderPainter(Painter wrapped)
  {
    _wrapped = wrapped;
  }

  /**
   * Returns the own insets plus those of a wrapped border painter.
   */
  public ImmInsets getInsets(PaintContext context)
  {
    ImmInsets insets = getOwnInsets(context);

    // Only border painters carry insets, so a plain content painter adds nothing. Own insets of
    // 1,1,1,1 around a wrapped border of 0,0,1,0 give 1,1,2,1.
    if (_wrapped instanceof AbstractBorderPainter)
    {
      ImmInsets inner = ((AbstractBorderPainter)_wrapped).getInsets(context);
      insets = new ImmInsets(insets.top + inner.top,
                             insets.left + inner.left,
                             insets.bottom + inner.bottom,
                             insets.right + inner.right);
    }

    return insets;
  }

  public Dimension getPreferredSize(PaintContext context)
  {
    // With no wrapped painter, the preferred size is just the own insets.
    Dimension size = (_wrapped == null)
                       ? new Dimension(0, 0)
                       : _wrapped.getPreferredSize(context);
    ImmInsets insets = getOwnInsets(context);

    return new Dimension(size.width + insets.left + insets.right,
                         size.height + insets.top + insets.bottom);
  }

  public void paint(PaintContext context,
                    Graphics g,
                    int x,
                    int y,
                    int width,
                    int height)
  {
    ImmInsets insets = getOwnInsets(context);

    // The four strips overlap at the corners, which are filled twice with the same colour.
    if (!isBorderTransparent(context))
    {
      Color oldColor = g.getColor();
      g.setColor(context.getPaintBackground());
      g.fillRect(x, y, width, insets.top);
      g.fillRect(x, y + height - insets.bottom, width, insets.bottom);
      g.fillRect(x, y, insets.left, height);
      g.fillRect(x + width - insets.right, y, insets.right, height);
      g.setColor(oldColor);
    }

    // paintBorder gets the full bounds, not only the strips, and runs after the fill so that its
    // lines land on top of the background.
    paintBorder(context, g, x, y, width, height);

    if (_wrapped != null)
    {
      // The inner rectangle shrinks by the own insets only: with bounds 0,0,100,30 and insets
      // 1,1,1,1, the wrapped painter gets 1,1,98,28.
      _wrapped.paint(context,
                     g,
                     x + insets.left,
                     y + insets.top,
                     width - insets.left - insets.right,
                     height - insets.top - insets.bottom);
    }
  }

  /**
   * Returns the flags of the state changes that call for a repaint.
   */
  public int getRepaintFlags(PaintContext context)
  {
    return 0;
  }

  /**
   * Returns true when the inset strips are not filled with the background.
   */
  protected boolean isBorderTransparent(PaintContext context)
  {
    return false;
  }

  protected abstract ImmInsets getOwnInsets(PaintContext context);

  protected abstract void paintBorder(PaintContext context,
                                      Graphics g,
                                      int x,
                                      int y,
                                      int width,
                                      int height);

  private Painter _wrapped;
}
