/*
 * Bridges a border painter into Swing: each call looks up the component's paint context, which is
 * either the one stored on the component or a fresh one, and passes it to the painter for painting
 * or for insets.
 */
package oracle.bali.ewt.border;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.Border;

import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.ComponentPaintContext;
import oracle.bali.ewt.util.ImmInsets;

/**
 * A Swing border that paints a border painter with the paint context of the component.
 */
public class BorderAdapter implements Border
{
  public BorderAdapter(AbstractBorderPainter painter)
  {
    _painter = painter;
  }

  public void paintBorder(Component c,
                          Graphics g,
                          int x,
                          int y,
                          int width,
                          int height)
  {
    _painter.paint(ComponentPaintContext.getPaintContext(c), g, x, y, width, height);
  }

  public Insets getBorderInsets(Component c)
  {
    ImmInsets insets = _painter.getInsets(ComponentPaintContext.getPaintContext(c));
    // Insets takes top, left, bottom and right in the same order as ImmInsets, and a new mutable
    // copy is made on every call.
    return new Insets(insets.top, insets.left, insets.bottom, insets.right);
  }

  public boolean isBorderOpaque()
  {
    return false;
  }

  private AbstractBorderPainter _painter;
}
