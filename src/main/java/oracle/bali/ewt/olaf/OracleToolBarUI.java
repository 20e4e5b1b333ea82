/*
 * Toolbar look-and-feel delegate that never floats. It keeps its JButton and JToggleButton
 * children borderless, rollover-enabled, transparent and non-focusable, with their focused key
 * bindings unregistered. installUI fixes the children present at install time. The container
 * listener added in installListeners fixes buttons added later and subscribes this delegate to
 * their property changes, so tool-tip and ancestor changes strip key bindings again. The inherited
 * border hooks save look-and-feel borders in borderTable and restore them when the button returns
 * to normal. getButtonPainter builds painters from a four-bit key and caches them statically.
 */
package oracle.bali.ewt.olaf;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.border.Border;
import javax.swing.event.MouseInputListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicToolBarUI;

import oracle.bali.ewt.painter.AlignmentPainter;
import oracle.bali.ewt.painter.FixedBorderPainter;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.PainterJoiner;
import oracle.bali.ewt.border.BorderAdapter;
import oracle.bali.ewt.util.FocusUtils;

/**
 * OracleToolBarUI implementation, used for the Oracle Look & Feel.
 * The toolbar never floats.
 * @see JToolBar
 */
public class OracleToolBarUI
  extends BasicToolBarUI
  implements ContainerListener,
             PropertyChangeListener
{
  public static ComponentUI createUI(
    JComponent passedComp
    )
  {
    return new OracleToolBarUI();
  }

  public static Object instantiate(
    UIDefaults defaults,
    Object     key,
    String     baseKey                                                  
    )
  {
    // Only the ToolBar.border key yields a border; any other key gets null, and a null key throws
    // because equals is called on it.
    if (key.equals("ToolBar.border") == true)
    {
      return new BorderAdapter(new OracleToolBarPainter(null, false));
    }

    return null;
  }

  // override BasicToolBarUI to do nothing
  protected MouseInputListener createDockingListener()
  {
    // No docking listener is supplied for dragging the toolbar, and isFloating and setFloating
    // below keep it docked as well.
    return null;
  }

  public void installUI(
    JComponent passedComp
    )
  {
    super.installUI(passedComp);
    
    Component[] children = passedComp.getComponents();
    
    for (int i = 0; i < children.length; i++)
      _fixChild(children[i]);
      
    // This is set after the basic install so the non-opaque setting is the one that holds.
    passedComp.setOpaque(false);
  }

  public void uninstallUI(
    JComponent passedComp
    )
  {
    super.uninstallUI(passedComp);
    Component[] children = passedComp.getComponents();
    
    for (int i = 0; i < children.length; i++)
    {
      Component c = children[i];
      if (_isButton(c))
        ((JComponent)c).removePropertyChangeListener(this);
    }
  }

  public void update(
    Graphics   g,
    JComponent c
    )
  {
    // The background is filled whether or not the toolbar is opaque, since installUI marks it
    // non-opaque.
    OracleUIUtils.fillBackground(g, c);
    paint(g, c);
  }

  protected void installListeners()
  {
    super.installListeners();
    // Without this listener componentAdded and componentRemoved never run, and buttons added later
    // keep their default state.
    toolBar.addContainerListener(this);
  }
  
  protected void uninstallListeners()
  {
    super.uninstallListeners();
    toolBar.removeContainerListener(this);
  }

  public boolean isFloating()
  {
    return false;
  }

  public void setFloating(
    boolean passedFloating,
    Point   passedOffset
    )
  {
    // not floatable -- do nothing
  }

  public void componentAdded(
    ContainerEvent ce
    )
  {
    Component child = ce.getChild();

    if (_isButton(child))
    {
      AbstractButton button = (AbstractButton)child;
      _fixChild(button);
      // Subscribing after the fix means the changes _fixChild makes are not fed back through
      // propertyChange.
      button.addPropertyChangeListener(this);
    }
  }

  public void componentRemoved(
    ContainerEvent ce
    )
  {
    Component child = ce.getChild();

    if (_isButton(child))
      ((JComponent)child).removePropertyChangeListener(this);
  }

  public void propertyChange(PropertyChangeEvent pce)
  {
    String propertyName = pce.getPropertyName();

    if ("ToolTipText".equals(propertyName))
    {
      // tool tip text possibly changed; if the child is displayable, unregister
      // its keyboard actions later, once it is known to still be in a toolbar.
      AbstractButton child = (AbstractButton)pce.getSource();
      // The cast holds because only buttons are subscribed. invokeLater defers the reset until the
      // current change is done, and the runnable checks again that the parent is a JToolBar.
      if (child.isDisplayable())
        SwingUtilities.invokeLater(new KeyStrokeUnregisterer(child));
    }
    // the button was moved into a toolbar: unregister its keyboard actions by hand
    else if ("ancestor".equals(propertyName) &&
             (pce.getNewValue() instanceof JToolBar))
    {
      // This catches buttons that became displayable after _fixChild skipped the reset.
      _resetFocusableKeyboardActions((AbstractButton)pce.getSource());
    }
  }

  protected Border createRolloverBorder()
  {
    // No rollover or non-rollover border is built; the setBorderTo overrides below clear the
    // border instead.
    return null;
  }

  protected Border createNonRolloverBorder()
  {
    return null;
  }

  protected void setBorderToRollover(
    Component passedComp
    )
  {
    if (passedComp instanceof AbstractButton)
    {
      AbstractButton button = (AbstractButton)passedComp;

      // store any non-null UI specified border (and overwrite any old entry)
      Border b = (Border)borderTable.get(button);
      // An entry is replaced only when it is missing or a UIResource, so an application border
      // saved earlier survives a later call on the same button.
      if ((b == null) || (b instanceof UIResource))
      {
        // The null check matters because Hashtable rejects null values.
        if (button.getBorder() != null)
          borderTable.put(button, button.getBorder());
      }

      button.setBorder(null);
    }
  }

  protected void setBorderToNonRollover(
    Component passedComp
    )
  {
    if (passedComp instanceof AbstractButton)
    {
      AbstractButton button = (AbstractButton)passedComp;

      // store any non-null UI specified border (and overwrite any old entry)
      Border b = (Border)borderTable.get(button);
      if ((b == null) || (b instanceof UIResource))
      {
        if (button.getBorder() != null)
          borderTable.put(button, button.getBorder());
      }

      button.setBorder(null);
    }
  }

  protected void setBorderToNormal(
    Component passedComp
    )
  {
    if (passedComp instanceof AbstractButton)
    {
      AbstractButton button = (AbstractButton)passedComp;
      // remove returns the saved border or null, so a button with nothing saved ends up with no
      // border, and the entry is cleared for the next cycle.
      button.setBorder((Border)borderTable.remove(button));
    }
  }

  /**
  * Sets the state of this descendent of the toolbar. We must have:
  * no UI border; rolloverEnabled = true; not opaque; not focusable
  */
  private void _fixChild(
    Component passedComp
    )
  {
    if (_isButton(passedComp))
    {
      AbstractButton button = (AbstractButton)passedComp;
      if (button.getBorder() instanceof UIResource)
        button.setBorder(null);

      button.setRolloverEnabled(true);
      button.setOpaque(false);
      // A null background lets the button take its parent's background.
      button.setBackground(null);

      // only reset keyboard actions once the button is displayable
      if (passedComp.isDisplayable())
        _resetFocusableKeyboardActions(button);
    }
  }

  private static boolean _isButton(Component c)
  {
    // JToggleButton also covers JCheckBox and JRadioButton, while other AbstractButtons such as
    // menu items are excluded.
    return ((c instanceof JButton) || (c instanceof JToggleButton));
  }

  /* Makes the button non-focusable and unregisters the keyboard actions
   * bound in its focused input map.
   */  
  private static void _resetFocusableKeyboardActions(Component c)
  {
    if (_isButton(c))
    {
      JComponent jc = (JComponent)c;
      FocusUtils.setFocusable(jc, false);

      // allKeys also returns keys inherited from the map's parents, and each of them is passed to
      // unregisterKeyboardAction.
      KeyStroke[] inputMapKeys = jc.getInputMap(JComponent.WHEN_FOCUSED).allKeys();
      for (int i = 0; i < inputMapKeys.length; i++)
        jc.unregisterKeyboardAction(inputMapKeys[i]);
    }
  }

  public static Painter getButtonPainter(
    JToolBar       passedToolbar,
    AbstractButton passedButton
    )
  {
    int orientation = 0;
    int content     = 0;
    
    Dimension size = passedToolbar.getSize();
    // A toolbar wider than it is tall counts as horizontal; a square or still-unsized 0x0 toolbar
    // counts as vertical.
    if (size.width > size.height)
      orientation = _HORIZONTAL_BIT;

    String text = passedButton.getText();
    if ((text != null) && (0 < text.length()))
      content |= _TEXT_BIT;
    if (passedButton.getIcon() != null)
      content |= _ICON_BIT;
    if (passedButton.getRolloverIcon() != null)
      content |= _ROLLOVER_ICON_BIT;
     
    // The bits don't overlap, so index runs from 0 to 15; e.g. a 300x30 toolbar with a
    // text-and-icon button that has no rollover icon gives 1 + 2 + 4 = 7.
    int index = orientation + content;

    Painter painter = _sPainterCache[index];
    if (painter == null)
    {
      painter = new AlignmentPainter(
                  new FixedBorderPainter(_createContentPainter(index), 0, 2, 0, 2));
      _sPainterCache[index] = painter;
    }
    
    return painter;
  }

  private static Painter _createContentPainter(
    int index
    )
  {
    Painter textPainter;
    Painter iconPainter;
    Painter buttonPainter;
    
    boolean horizontal = (index & _HORIZONTAL_BIT) != 0;
    boolean rollover   = (index & _ROLLOVER_ICON_BIT) != 0;
    
    // Strip the orientation and rollover bits, leaving the content kind.

    index &= ~(_HORIZONTAL_BIT | _ROLLOVER_ICON_BIT);

    // Only 0, 2, 4 and 6 can remain here. A button with neither text nor icon, such as index 8 for
    // a rollover icon alone, reaches default and gets a null content painter, which
    // getButtonPainter still wraps and caches.
    switch (index)
    {
      case _TEXT_BIT: // Text only
        textPainter = _createContentTextPainter(horizontal);
        return new OracleButtonPainter(
          new FixedBorderPainter(textPainter, 1, 2, 1, 2), true, true, true);

      case _ICON_BIT: // Icon only
        iconPainter = OracleUIUtils.getIconPainter();
        return new OracleButtonPainter(
          new FixedBorderPainter(iconPainter, 0, 0, 1, 0), true, true, !rollover);

      case _TEXT_BIT | _ICON_BIT: // Text and Icon
        textPainter = _createContentTextPainter(horizontal);
        iconPainter = OracleUIUtils.getIconPainter();
        buttonPainter = new OracleButtonPainter(iconPainter, true, true, !rollover);
        // Only the icon goes inside the button painter; the text painter is joined beside it with
        // PainterJoiner.LEFT.
        return new PainterJoiner(textPainter, buttonPainter, PainterJoiner.LEFT);

      default:
        return null;
    }
  }
  
  private static Painter _createContentTextPainter(
    boolean horizontal
    )
  {
    if (horizontal)
      return new FixedBorderPainter(OracleUIUtils.getHTMLTextPainter(), 0, 4, 0, 4, false);
    return OracleUIUtils.getHTMLTextPainter();
  }
  
  private static final int _HORIZONTAL_BIT    = 1 << 0;
  private static final int _TEXT_BIT          = 1 << 1;
  private static final int _ICON_BIT          = 1 << 2;
  private static final int _ROLLOVER_ICON_BIT = 1 << 3;

  /**
   * The cache is static, so every toolbar and button with the same key shares one painter, and 16
   * slots fit every index.
   */
  private static Painter[] _sPainterCache = new Painter[16];

  /**
   * Maps each button to the border saved by the setBorderTo hooks; it is created in the
   * constructor so it exists before they run.
   */
  private Hashtable borderTable;

  private static class KeyStrokeUnregisterer implements Runnable
  {
    KeyStrokeUnregisterer(AbstractButton buttonChild)
    {
      _buttonChild = buttonChild;
    }

    public void run()
    {
      // The button may have been removed or moved between scheduling and running, so its parent is
      // checked again here.
      Container parent = _buttonChild.getParent();

      // make sure the component is still a child of a toolbar, otherwise, do nothing
      if ((parent != null) && (parent instanceof JToolBar))
        _resetFocusableKeyboardActions(_buttonChild);
    }

    private AbstractButton _buttonChild;
  }

  public OracleToolBarUI()
  {
    super();
    borderTable = new Hashtable();
  }
}
