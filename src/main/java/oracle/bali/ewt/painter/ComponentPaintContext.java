/*
 * Adapts one AWT component to the paint context interface by reading its state and properties
 * afresh on each call, so one instance stays current as the component changes. A button's model
 * gives the armed, rollover and selected bits, and the enabled state gives the disabled bit. Paint
 * data answers the label and icon keys from buttons and labels, and falls back to the component's
 * client properties for other keys. UI defaults are always those of the global UIManager.
 */
package oracle.bali.ewt.painter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

/**
 * The paint context of one component: its state, text, icon, client properties, colours and font.
 */
public class ComponentPaintContext implements PaintContext
{
  public ComponentPaintContext(Component component)
  {
    _component = component;
  }

  /**
   * Returns the context stored on the component under the client property PaintContext.class,
   * else a new one.
   */
  public static PaintContext getPaintContext(Component c)
  {
    // A context stored by OracleUIUtils.putPaintContext is reused; otherwise a new context is made
    // on each call.
    if (c instanceof JComponent)
    {
      Object context = ((JComponent)c).getClientProperty(PaintContext.class);
      if (context instanceof PaintContext)
        return (PaintContext)context;
    }

    return new ComponentPaintContext(c);
  }

  public int getPaintState()
  {
    int state = 0;

    if (_component instanceof AbstractButton)
    {
      ButtonModel model = ((AbstractButton)_component).getModel();
      // The armed bit needs both armed and pressed, so a button that is armed but no longer
      // pressed does not paint as armed.
      if (model.isArmed() && model.isPressed())
        state |= STATE_ARMED;
      if (model.isRollover())
        state |= STATE_ROLLOVER;
      if (model.isSelected())
        state |= STATE_SELECTED;
    }

    if (!_component.isEnabled())
      state |= STATE_DISABLED;

    return state;
  }

  public UIDefaults getPaintUIDefaults()
  {
    return UIManager.getDefaults();
  }

  public Object getPaintData(Object key)
  {
    // A label key on a component that is neither a button nor a label, and an icon key on a
    // non-button, fall through to the client property lookup below.
    if (LABEL_KEY.equals(key))
    {
      if (_component instanceof AbstractButton)
        return ((AbstractButton)_component).getText();
      if (_component instanceof JLabel)
        return ((JLabel)_component).getText();
    }
    else if (ICON_KEY.equals(key) && (_component instanceof AbstractButton))
    {
      return _getButtonIcon((AbstractButton)_component);
    }

    if (_component instanceof JComponent)
      return ((JComponent)_component).getClientProperty(key);

    return null;
  }

  public Color getPaintForeground()
  {
    return _component.getForeground();
  }

  public Color getPaintBackground()
  {
    return _component.getBackground();
  }

  public Font getPaintFont()
  {
    return _component.getFont();
  }

  private static Icon _getButtonIcon(AbstractButton button)
  {
    ButtonModel model = button.getModel();

    // Disabled wins over pressed and rollover, and returns the disabled icon as it is. Pressed and
    // rollover icons are used only when set; otherwise the default icon is returned.
    if (!button.isEnabled())
      return button.getDisabledIcon();
    if (model.isPressed() && (button.getPressedIcon() != null))
      return button.getPressedIcon();
    if (model.isRollover() && (button.getRolloverIcon() != null))
      return button.getRolloverIcon();

    return button.getIcon();
  }

  private Component _component;
}
