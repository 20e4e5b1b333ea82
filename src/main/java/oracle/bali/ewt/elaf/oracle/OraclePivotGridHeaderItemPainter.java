/*
 * Paints the bevelled border of a pivot grid header item, with optional clipped corners at its
 * first and last ends. paintBorder reads the header's draw-raised flag from the paint context and
 * hands off to the horizontal or vertical routine chosen at construction. Each routine looks up
 * its colors in the context's UIDefaults on every call. It then draws a rollover, raised-enabled,
 * or flat/disabled look depending on the paint state bits. The caller's graphics color is put back
 * afterwards when it was non-null.
 */
package oracle.bali.ewt.elaf.oracle;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.util.ImmInsets;

public class OraclePivotGridHeaderItemPainter extends AbstractBorderPainter
{
  /**
   * The three flags are fixed for the painter's life. Orientation picks the paint routine, the
   * first flag clips the top-left corner, and the last flag clips the bottom-left corner when
   * vertical or the top-right corner when horizontal.
   */
  public OraclePivotGridHeaderItemPainter(boolean isHorizontal,
                                          boolean isFirst,
                                          boolean isLast)
  {
    _horizontal = isHorizontal;
    _curvedFirstEdge = isFirst;
    _curvedLastEdge  = isLast;    
  }
  
  public int getRepaintFlags(PaintContext context)
  {
    // Keeps every flag the superclass reports and adds the 2 bit on top of them.
    return super.getRepaintFlags(context) | 2;
  }

  /**
   * The routines below draw only lines and single pixels and leave the rest of the area untouched,
   * so the border does not fill its bounds.
   */
  protected boolean isBorderTransparent(PaintContext context) {
    return true;
  }

  protected ImmInsets getOwnInsets(PaintContext context)
  {
    // The same shared one-pixel inset on all four sides is returned whatever the orientation or
    // state.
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
    // Missing or non-Boolean data under KEY_DRAW_RAISED counts as raised, so a header that never
    // sets the key gets the bevelled look.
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

    // bottomY and rightX are the last pixel row and column inside the area; for example x=0 and
    // width=20 give rightX=19, so lines drawn to them stay within the bounds.
    int bottomY = y + height - 1;
    int rightX = x + width - 1;


    // Look up the border colors
    Color lightColor = uiDefaults.getColor("normalIntensity");
    Color darkColor = uiDefaults.getColor("darkIntensity");
    Color darkShadowColor = uiDefaults.getColor("EWTPivot.darkShadow");

    // A clipped first end paints a dark-shadow notch at (x,y), (x,y+1) and (x+1,y) before any
    // state branch, so it shows in every state.
    if (_curvedFirstEdge) 
    {
      graphics.setColor(darkShadowColor);
      graphics.drawLine(x, y, x, y+1);
      graphics.drawLine(x+1, y, x+1, y);    
    }     
    
    
    // Mouse over: dark top and left edges
    if (drawRaised && (state & PaintContext.STATE_ROLLOVER) != 0) {
      graphics.setColor(darkColor);
      int startX;
      int startY;
      // With a clipped first corner, a diagonal pixel at (x+1,y+1) bridges the notch and the top
      // and left edges start two pixels in; for example x=y=0 gives startX=startY=2.
      if(_curvedFirstEdge)
      {
        graphics.drawLine(x+1, y + 1, x+1, y + 1);
        startX = x + 2;
        startY = y + 2;
      }
      else
      {
        startX = x;
        startY = y;      
      }
      
      int endY;
      // In the vertical layout the last end is the bottom-left corner: the left edge stops at
      // bottomY-2 and a pixel at (x+1,bottomY-1) rounds it off.
      if(_curvedLastEdge)
      {
        graphics.drawLine(x+1 , bottomY - 1, x+1, bottomY - 1);
        endY = bottomY - 2;
      }
      else
      {
        endY = bottomY;
      }
      
      // Top Edge
      graphics.drawLine(startX, y, rightX, y);

      //Left Edge
      graphics.drawLine(x, startY, x, endY);
    }
    // Draw right and bottom shadows
    else {
      // Outside rollover, the right and bottom edges use the dark shadow when enabled and the
      // lighter normal intensity when disabled.
      if((state & PaintContext.STATE_DISABLED) == 0) {
        graphics.setColor(darkShadowColor);
      }
      else {
        graphics.setColor(lightColor);
      }

      int startX;
      int startY;

      // Right edge      
      graphics.drawLine(rightX, y, rightX, bottomY);

      // Bottom Edge
      graphics.drawLine(x, bottomY, rightX, bottomY);

      // Raised and enabled: white highlight on the top and left edges
      if(drawRaised && (state & PaintContext.STATE_DISABLED) == 0)
      {
        // Draw the white
        graphics.setColor(Color.white);
        // Top Edge
        if(_curvedFirstEdge)
        {
          graphics.drawLine(x+1, y + 1, x+1, y + 1);
          startX = x + 2;
          startY = y + 2;
        }
        else
        {
          startX = x;
          startY = y;
        }
        // Without a clipped last corner the left highlight stops at bottomY-1, so the bottom row
        // keeps its shadow color.
        int endY;
        if(_curvedLastEdge)
        {
          graphics.drawLine(x+1, bottomY - 1, x+1, bottomY - 1);
          endY = bottomY - 2;
        }
        else
        {          
          endY = bottomY - 1;          
        }
        // The top highlight is two pixels thick, and each inner row ends one step further left;
        // with rightX=19 the rows end at 18 and 17.
        graphics.drawLine(startX, y, rightX - 1, y);
        graphics.drawLine(startX, y + 1, rightX - 2, y + 1);

        //Left Edge
        graphics.drawLine(x, startY, x, endY);
        graphics.drawLine(x + 1, startY, x + 1, endY - 1);
        
        // This branch is only reached when enabled, so the light color replaces white for the
        // inner bottom row and inner right column.
        if((state & PaintContext.STATE_DISABLED) == 0) {
          graphics.setColor(lightColor);
        }
        graphics.drawLine(x+1, bottomY - 1, rightX - 1, bottomY - 1);        
        graphics.drawLine(rightX - 1, y + 1, rightX - 1, bottomY - 1);      
      }
      else
      {
        // Flat or disabled items with a clipped last end get a dark-shadow notch at the
        // bottom-left, mirroring the top-left one.
        if(_curvedLastEdge)
        {
          graphics.setColor(darkShadowColor);           
          graphics.drawLine(x, bottomY - 1, x, bottomY);
          graphics.drawLine(x+1, bottomY, x+1, bottomY);          
        }
      }
    }
  }

  /**
   * Uses the same states as the vertical routine, but here the last end is the top-right corner,
   * so clipping shortens the top edge instead of the left one.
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
    Color lightColor = uiDefaults.getColor("normalIntensity");
    Color darkColor = uiDefaults.getColor("darkIntensity");
    Color darkShadowColor = uiDefaults.getColor("EWTPivot.darkShadow");

    if (_curvedFirstEdge) 
    {
      graphics.setColor(darkShadowColor);
      graphics.drawLine(x, y, x, y+1);
      graphics.drawLine(x+1, y, x+1, y);    
    }     
    
    
    // Mouse over: dark top and left edges
    if (drawRaised && (state & PaintContext.STATE_ROLLOVER) != 0) {
      graphics.setColor(darkColor);
      int startX;
      int startY;
      if(_curvedFirstEdge)
      {
        graphics.drawLine(x+1, y + 1, x+1, y + 1);
        startX = x + 2;
        startY = y + 2;
      }
      else
      {
        startX = x;
        startY = y;      
      }
      
      int endX;
      int endY;
      // For a clipped last end the top edge stops at rightX-2 and a pixel at (rightX-1,y+1) rounds
      // the top-right corner; endY stays y, so the line stays horizontal.
      if(_curvedLastEdge)
      {
        graphics.drawLine(rightX - 1 , y+1, rightX-1, y+1);
        endX = rightX - 2;
        endY = y;
      }
      else
      {
        endX = rightX;
        endY = y;
      }
      
      // Top Edge
      graphics.drawLine(startX, y, endX, endY);

      //Left Edge
      graphics.drawLine(x, startY, x, bottomY);
    }
    // Draw bottom and right shadows
    else {
      if((state & PaintContext.STATE_DISABLED) == 0) {
        graphics.setColor(darkShadowColor);
      }
      else {
        graphics.setColor(lightColor);
      }

      int startX;
      int startY;

      // Bottom Edge
      graphics.drawLine(x, bottomY, rightX, bottomY);

      // Right edge      
      graphics.drawLine(rightX, y, rightX, bottomY);      

      // Raised and enabled: white highlight on the top and left edges
      if(drawRaised && (state & PaintContext.STATE_DISABLED) == 0)
      {
        // Draw the white
        graphics.setColor(Color.white);
        // Top Edge
        if(_curvedFirstEdge)
        {
          graphics.drawLine(x+1, y + 1, x+1, y + 1);
          startX = x + 2;
          startY = y + 2;
        }
        else
        {
          // Unclipped, the top highlight starts at x+1 because column x is painted in the light
          // color further down.
          startX = x + 1;
          startY = y;
        }
        int endX;
        int endY;
        if(_curvedLastEdge)
        {
          graphics.drawLine(rightX - 1, y+1, rightX - 1, y+1);
          endX = rightX - 2;
          endY = y;
        }
        else
        {          
          endX = rightX - 1;
          endY = y;          
        }
        graphics.drawLine(startX, endY, endX, endY);
        graphics.drawLine(startX, y + 1, endX - 1, endY + 1);

        //Left Edge
        graphics.drawLine(x+1, startY, x+1, bottomY - 1);
        graphics.drawLine(x + 2, startY, x + 2, bottomY - 2);
        
        //Bottom Edge        
        if((state & PaintContext.STATE_DISABLED) == 0) {
          graphics.setColor(lightColor);
        }
        // Column x gets the light color from startY to bottomY-1, outside the two white columns at
        // x+1 and x+2.
        graphics.drawLine(x, startY, x, bottomY - 1);
        graphics.drawLine(x + 2, bottomY - 1, rightX - 1, bottomY - 1);
        graphics.drawLine(rightX - 1, y + 1, rightX - 1, bottomY - 1);      
      }
      else
      {
        // Flat or disabled items with a clipped last end get a dark-shadow notch at (rightX-1,y),
        // (rightX,y) and (rightX,y+1).
        if(_curvedLastEdge)
        {
          graphics.setColor(darkShadowColor);           
          graphics.drawLine(rightX - 1, y , rightX, y);
          graphics.drawLine(rightX, y+1 , rightX, y+1);          
        }
      }
    }
  }

  private boolean _horizontal;
  /**
   * Clips the top-left corner in both orientations.
   */
  private boolean _curvedFirstEdge;
  /**
   * Clips the bottom-left corner when vertical and the top-right corner when horizontal.
   */
  private boolean _curvedLastEdge;
  
  /**
   * One static inset object is returned by every instance.
   */
  private static final ImmInsets _sInsets = new ImmInsets(1, 1, 1, 1);
}
