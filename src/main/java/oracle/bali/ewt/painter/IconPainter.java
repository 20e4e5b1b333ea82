/*
 * Reads the icon from the paint context on each call, sizes itself to it and centres it in the
 * bounds. With a button context, the icon is the one chosen for the button's current state.
 */
package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Paints the icon of the paint context (PaintContext.ICON_KEY), centred in the bounds.
 */
public class IconPainter implements Painter
{
  public void paint(PaintContext context,
                    Graphics g,
                    int x,
                    int y,
                    int width,
                    int height)
  {
    Icon icon = (Icon)context.getPaintData(PaintContext.ICON_KEY);

    if (icon != null)
    {
      // The icon is given no component. With a width of 30 and a 16-pixel icon, it starts at x
      // plus 7.
      icon.paintIcon(null,
                     g,
                     x + (width - icon.getIconWidth()) / 2,
                     y + (height - icon.getIconHeight()) / 2);
    }
  }

  public Dimension getPreferredSize(PaintContext context)
  {
    Icon icon = (Icon)context.getPaintData(PaintContext.ICON_KEY);

    if (icon == null)
      return new Dimension(0, 0);
    return new Dimension(icon.getIconWidth(), icon.getIconHeight());
  }
}
