/*
 * Both paint and getPreferredSize first look for a Swing HTML view under the BasicHTML property
 * key. When a view is found it does all the work; otherwise the plain label text is drawn or
 * measured. Plain text is a single vertically centred line, measured with a shared render context
 * that has no transform, no antialiasing and no fractional metrics.
 */
package oracle.bali.ewt.painter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

import javax.swing.plaf.basic.BasicHTML;
import javax.swing.text.View;

/**
 * Paints the text of the paint context (PaintContext.LABEL_KEY) in its font and foreground,
 * or the Swing HTML view that the component holds for HTML text.
 */
public class HTMLTextPainter implements Painter
{
  public void paint(PaintContext context,
                    Graphics g,
                    int x,
                    int y,
                    int width,
                    int height)
  {
    View view = _getView(context);

    if (view != null)
    {
      view.paint(g, new Rectangle(x, y, width, height));
      return;
    }

    String text = (String)context.getPaintData(PaintContext.LABEL_KEY);
    // With no view and no text, nothing is painted and the preferred size is zero.
    if (text == null)
      return;

    Color oldColor = g.getColor();
    Font oldFont = g.getFont();

    g.setColor(context.getPaintForeground());
    g.setFont(context.getPaintFont());
    FontMetrics metrics = g.getFontMetrics();
    // Places the baseline so the line height is centred: with height 20, a font height of 14 and
    // an ascent of 11, the text is drawn at y plus 3 plus 11, that is y plus 14.
    g.drawString(text, x, y + (height - metrics.getHeight()) / 2 + metrics.getAscent());

    g.setColor(oldColor);
    g.setFont(oldFont);
  }

  public Dimension getPreferredSize(PaintContext context)
  {
    View view = _getView(context);

    if (view != null)
    {
      // Spans are floats, and rounding up keeps a fractional width from clipping the last pixel.
      return new Dimension((int)Math.ceil(view.getPreferredSpan(View.X_AXIS)),
                           (int)Math.ceil(view.getPreferredSpan(View.Y_AXIS)));
    }

    String text = (String)context.getPaintData(PaintContext.LABEL_KEY);
    if (text == null)
      return new Dimension(0, 0);

    Rectangle2D bounds = context.getPaintFont().getStringBounds(text, _sRenderContext);
    return new Dimension((int)Math.ceil(bounds.getWidth()), (int)Math.ceil(bounds.getHeight()));
  }

  private static View _getView(PaintContext context)
  {
    Object view = context.getPaintData(BasicHTML.propertyKey);
    return (view instanceof View) ? (View)view : null;
  }

  private static final FontRenderContext _sRenderContext =
    new FontRenderContext(null, false, false);
}
