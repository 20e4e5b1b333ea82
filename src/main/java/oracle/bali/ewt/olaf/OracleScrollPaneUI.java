/*
 * Scroll pane look-and-feel delegate that extends the basic one in three ways. Install and
 * uninstall also call OracleUIUtils' paint-context hooks on the pane. update paints a solid
 * NORMAL_INTENSITY band under the visible scroll bars before normal painting. Each viewport
 * synchronization adjusts the view's border. createUI gives each pane its own instance, because
 * the inherited scrollpane field read by update and the sync method belongs to a single pane.
 */
package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.io.Serializable;

import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.JViewport;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicBorders;
import javax.swing.plaf.basic.BasicScrollPaneUI;
import javax.swing.text.JTextComponent;

public class OracleScrollPaneUI extends BasicScrollPaneUI
  implements Serializable
{
  // ---------------------------------------------------------------------
  // ---    createUI(JComponent)
  // ---------------------------------------------------------------------                             

  public static ComponentUI createUI(JComponent passedComp)
  {
    return new OracleScrollPaneUI();
  }

  // ---------------------------------------------------------------------
  // ---    installUI(JComponent)
  // ---------------------------------------------------------------------                             

  // Part of javax.swing.plaf.ComponentUI.

  public void installUI(JComponent passedComp)
  {
    super.installUI(passedComp);
    // The paint context is put only after the basic install has finished, and uninstallUI removes
    // it after the basic uninstall, so the two calls pair up.
    OracleUIUtils.putPaintContext(passedComp);
  }

  // ---------------------------------------------------------------------
  // ---    uninstallUI(JComponent)
  // ---------------------------------------------------------------------                             

  // Part of javax.swing.plaf.ComponentUI.

  public void uninstallUI(JComponent passedComp)
  {
    super.uninstallUI(passedComp);
    OracleUIUtils.removePaintContext(passedComp);
  }

  // ---------------------------------------------------------------------
  // ---    update(Graphics, JComponent)
  // ---------------------------------------------------------------------                             

  // Part of javax.swing.plaf.ComponentUI.

  public void update(
    Graphics   g,
    JComponent passedComp
    )
  {
    if (passedComp.isOpaque())
      OracleUIUtils.fillBackground(g, passedComp);

    JScrollBar vsb = scrollpane.getVerticalScrollBar();
    JScrollBar hsb = scrollpane.getHorizontalScrollBar();

    Color old = g.getColor();
    Color col = OracleUIUtils.getUIDefaults(passedComp).getColor(
                                                           ColorScheme.NORMAL_INTENSITY);
    
    g.setColor(col);
    
    if (vsb.isVisible())
    {
      // When both bars show, the vertical fill is stretched down to the horizontal bar's bottom
      // edge so the lower-right corner is covered too; e.g. vsb.getY()=0, hsb.getY()=180 and
      // hsb.getHeight()=16 give h=196 instead of the vertical bar's own height.
      int h = hsb.isVisible()
                ? hsb.getY() + hsb.getHeight() - vsb.getY()
                : vsb.getHeight();
      g.fillRect(vsb.getX(), vsb.getY(), vsb.getWidth(), h);
    }
    
    if (hsb.isVisible())
      g.fillRect(hsb.getX(), hsb.getY(), hsb.getWidth(), hsb.getHeight());

    // The caller's colour is restored before paint so the fill colour does not carry into the rest
    // of the painting.
    g.setColor(old);

    paint(g, passedComp);
  }

  // After the default synchronization, give text views a margin border and
  // drop any UI-supplied border from other views.

  protected void syncScrollPaneWithViewport()
  {
    super.syncScrollPaneWithViewport();
    
    JViewport viewport = scrollpane.getViewport();

    // A null viewport, or a view that is not a JComponent, is left untouched.
    if (viewport != null)
    {
      Component view = viewport.getView(); 
      if (view instanceof JComponent)
      {
        JComponent viewComponent = (JComponent)view;
      
        if (viewComponent instanceof JTextComponent)
        {
          // A fresh MarginBorder replaces whatever border the text view had, including one set by
          // the application, each time this sync runs.
          viewComponent.setBorder(new BasicBorders.MarginBorder());
        }
        else
        {
          // Only look-and-feel supplied borders are dropped, so a border the application set on a
          // non-text view stays.
          if (viewComponent.getBorder() instanceof UIResource)
            viewComponent.setBorder(null);
        }
      }
    }
  }

  // ---------------------------------------------------------------------
  // ---    OracleScrollPaneUI()
  // ---------------------------------------------------------------------                             

  // Constructor.

  private OracleScrollPaneUI()
  {}
}
