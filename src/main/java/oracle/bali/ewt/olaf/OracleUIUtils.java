package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.ComponentPaintContext;
import oracle.bali.ewt.painter.HTMLTextPainter;
import oracle.bali.ewt.painter.IconPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

/**
 * Helpers shared by the Oracle UI delegates: the paint context of a component, background
 * filling and the shared content painters.
 */
public class OracleUIUtils
{
  /**
   * Stores a paint context on the component under the client property PaintContext.class.
   */
  public static void putPaintContext(JComponent c)
  {
    c.putClientProperty(PaintContext.class, new ComponentPaintContext(c));
  }

  public static void removePaintContext(JComponent c)
  {
    c.putClientProperty(PaintContext.class, null);
  }

  public static UIDefaults getUIDefaults(JComponent c)
  {
    return ComponentPaintContext.getPaintContext(c).getPaintUIDefaults();
  }

  /**
   * Fills the component's bounds with its background.
   */
  public static void fillBackground(Graphics g, JComponent c)
  {
    Color oldColor = g.getColor();
    g.setColor(c.getBackground());
    g.fillRect(0, 0, c.getWidth(), c.getHeight());
    g.setColor(oldColor);
  }

  public static Painter getIconPainter()
  {
    return _sIconPainter;
  }

  public static Painter getHTMLTextPainter()
  {
    return _sHTMLTextPainter;
  }

  private OracleUIUtils()
  {
  }

  private static final Painter _sIconPainter = new IconPainter();
  private static final Painter _sHTMLTextPainter = new HTMLTextPainter();
}
