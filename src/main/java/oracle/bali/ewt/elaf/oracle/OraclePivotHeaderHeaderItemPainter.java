/*
 * Paints the border of a pivot header item and gives printed output its own colors. paintBorder
 * reads the draw-raised flag from the paint context and calls the horizontal or vertical routine
 * fixed at construction. Each routine looks up its colors in UIDefaults and then draws one of
 * three frames: a rollover frame, a printed frame, or an on-screen frame that is drawn only when
 * the item is enabled. The previous graphics color is restored when it was non-null. Implementing
 * UIResource marks the painter as supplied by the look and feel.
 */
package oracle.bali.ewt.elaf.oracle;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.PrintGraphics;
import java.awt.print.PrinterGraphics;

import javax.swing.UIDefaults;
import javax.swing.plaf.UIResource;

import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.util.ImmInsets;

public class OraclePivotHeaderHeaderItemPainter
  extends AbstractBorderPainter
  implements UIResource
{
  /**
   * Creates and initializes the painter for a HeaderItem
   *
   * @param isHorizontal true if the headers are oriented horizontally.
   * @param isFirst is this item the first in the header
   * @param isLast is this item the last in the header
   */
  public OraclePivotHeaderHeaderItemPainter(boolean isHorizontal,
                                            boolean isFirst,
                                            boolean isLast)
  {
    _horizontal = isHorizontal;
    _firstEdge = isFirst;
    _lastEdge  = isLast;
  }

  public int getRepaintFlags(PaintContext context)
  {
    // Keeps every flag the superclass reports and adds the 2 bit on top of them.
    return super.getRepaintFlags(context) | 2;
  }

  protected boolean isBorderTransparent(PaintContext context) {
    return true;
  }

  protected ImmInsets getOwnInsets(PaintContext context)
  {
    return _sInsets;
  }

  protected void paintBorder(PaintContext context,
                             Graphics graphics,
                             int x,
                             int y,
                             int width,
                             int height)
  {
    Color prevColor = graphics.getColor();
    // Missing or non-Boolean data under KEY_DRAW_RAISED counts as raised.
    Object drawState = context.getPaintData(Header.KEY_DRAW_RAISED);

    boolean  drawRaised;
    if (drawState instanceof Boolean)
      drawRaised = ((Boolean) drawState).booleanValue();
    else
      drawRaised = true;
    
    if (_horizontal)
      _paintHorizontalBorder(context, graphics, x, y, width, height, drawRaised);
    else
      _paintVerticalBorder(context, graphics, x, y, width, height,drawRaised);

    if (prevColor != null) graphics.setColor(prevColor);
  }

  private void _paintVerticalBorder(PaintContext context,
                                    Graphics graphics,
                                    int x, 
                                    int y, 
                                    int width, 
                                    int height,boolean drawRaised) 
  {
    int state = context.getPaintState();
    UIDefaults uiDefaults = context.getPaintUIDefaults();
    
    // These are the inclusive last row and column; with y=0 and height=12, bottomY is 11.
    int bottomY = y + height - 1;
    int rightX = x + width - 1;
    
    
    // Look up the border colors
    Color baseColor = uiDefaults.getColor("control");
    Color lightColor = uiDefaults.getColor("normalIntensity");
    Color darkColor = uiDefaults.getColor("darkIntensity");
    Color darkShadowColor = uiDefaults.getColor("EWTPivot.darkShadow");
    
    // Mouse over: dark top and left edges
    if (drawRaised && (state & PaintContext.STATE_ROLLOVER) != 0) {
      graphics.setColor(darkColor);
      graphics.drawLine(x, y, rightX, y);
      graphics.drawLine(x, y, x, bottomY);
    }
    // Draw right and bottom shadows
    else {
      // Output counts as printed for either the AWT PrintGraphics or the java.awt.print
      // PrinterGraphics, and then the right and bottom edges take the dark shadow where the screen
      // uses the lighter normal intensity.
      boolean isPrinting = (graphics instanceof PrintGraphics || graphics instanceof PrinterGraphics);

      if(isPrinting) {
        graphics.setColor(darkShadowColor);
      }
      else {
        graphics.setColor(lightColor);
      }

      graphics.drawLine(rightX, y, rightX, bottomY);
      graphics.drawLine(x, bottomY, rightX, bottomY);

      if(isPrinting)
      {
        if(drawRaised) {
          graphics.setColor(Color.white);
        }
        else {
          graphics.setColor(darkShadowColor);
        }

        // Flat printed items draw the top edge only when first, while raised ones always do; the
        // left edge is drawn in either case.
        if (drawRaised || _firstEdge)
          graphics.drawLine(x, y, rightX, y);
        
        graphics.drawLine(x, y, x, bottomY);

        if(drawRaised) {
          graphics.setColor(baseColor);
        }
        else {
          graphics.setColor(darkShadowColor);
        }

        // These single pixels overwrite the corner where the left edge meets the bottom and the
        // corner where the top meets the right edge: control color when raised, dark shadow when
        // flat.
        graphics.drawLine(x, bottomY, x, bottomY);
        graphics.drawLine(rightX, y, rightX, y);
      }
      else if((state & PaintContext.STATE_DISABLED) ==0) {
        if(drawRaised) {
          graphics.setColor(Color.white);
        }

        if(drawRaised)
          graphics.drawLine(x, y, rightX, y);
        
        // When not raised, the color is still the light normal intensity set for the shadows, so a
        // flat item gets a light left edge and no top edge.
        graphics.drawLine(x, y, x, bottomY);

        if(drawRaised) {
          graphics.setColor(baseColor);
        }
        else {
          graphics.setColor(lightColor);
        }

        // The corner pixels take the control color when raised and the light color when flat.
        graphics.drawLine(x, bottomY, x, bottomY);
        graphics.drawLine(rightX, y, rightX, y);
      }
    }  
  }

  /**
   * Mirrors the vertical routine with the top and left edges swapped: when printing, the left edge
   * depends on the first flag, and on screen a flat item keeps its top edge and loses its left
   * one.
   */
  private void _paintHorizontalBorder(PaintContext context,
                                      Graphics graphics,
                                      int x, 
                                      int y, 
                                      int width, 
                                      int height,
                                      boolean drawRaised) 
  {
    int state = context.getPaintState();
    UIDefaults uiDefaults = context.getPaintUIDefaults();
    
    int bottomY = y + height - 1;
    int rightX = x + width - 1;
    
    
    // Look up the border colors
    Color baseColor = uiDefaults.getColor("control");
    Color lightColor = uiDefaults.getColor("normalIntensity");
    Color darkColor = uiDefaults.getColor("darkIntensity");
    Color darkShadowColor = uiDefaults.getColor("EWTPivot.darkShadow");
    
    // Mouse over: dark top and left edges
    if (drawRaised && (state & PaintContext.STATE_ROLLOVER) != 0) {
      graphics.setColor(darkColor);
      graphics.drawLine(x, y, rightX, y);
      graphics.drawLine(x, y, x, bottomY);
    }
    // Draw bottom and right shadows
    else {

      boolean isPrinting = (graphics instanceof PrintGraphics || graphics instanceof PrinterGraphics);

      if(isPrinting) {
        graphics.setColor(darkShadowColor);
      }
      else {
        graphics.setColor(lightColor);
      }

      graphics.drawLine(x, bottomY, rightX, bottomY);
      graphics.drawLine(rightX, y, rightX, bottomY);

      if(isPrinting)
      {
        if(drawRaised) {
          graphics.setColor(Color.white);
        }
        else {
          graphics.setColor(darkShadowColor);
        }

        graphics.drawLine(x, y, rightX, y);
        // Flat printed items draw the left edge only when first.
        if (drawRaised || _firstEdge)
          graphics.drawLine(x, y, x, bottomY);


        if(drawRaised) {
          graphics.setColor(baseColor);
        }
        else {
          graphics.setColor(darkShadowColor);
        }

        graphics.drawLine(x, bottomY, x, bottomY);
        graphics.drawLine(rightX, y, rightX, y);
      }
      else if((state & PaintContext.STATE_DISABLED) ==0) {
        if(drawRaised) {
          graphics.setColor(Color.white);
        }

        // Drawn in white when raised and in the light normal intensity otherwise.
        graphics.drawLine(x, y, rightX, y);

        if(drawRaised)
          graphics.drawLine(x, y, x, bottomY);

        if(drawRaised) {
          graphics.setColor(baseColor);
        }
        else {
          graphics.setColor(lightColor);
        }

        graphics.drawLine(x, bottomY, x, bottomY);
        graphics.drawLine(rightX, y, rightX, y);
      }
    }  
  }

  private boolean _horizontal;
  /**
   * Read only when printing a flat item.
   */
  private boolean _firstEdge;
  private boolean _lastEdge;
  
  /**
   * One static inset object is returned by every instance.
   */
  private static final ImmInsets _sInsets = new ImmInsets(1, 1, 1, 1);
}
