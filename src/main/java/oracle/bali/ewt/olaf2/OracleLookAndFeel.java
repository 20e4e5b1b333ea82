package oracle.bali.ewt.olaf2;

import com.jgoodies.plaf.plastic.PlasticLookAndFeel;
import com.jgoodies.plaf.plastic.PlasticXPLookAndFeel;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.UIDefaults;
import javax.swing.border.Border;

import oracle.bali.ewt.border.BorderAdapter;
import oracle.bali.ewt.painter.FixedColorPainter;
import oracle.bali.ewt.painter.InnerEdgeBorderPainterJoiner;
import oracle.bali.ewt.painter.LinePainter;
import oracle.bali.ewt.painter.PainterJoiner;

/**
 * OracleLookAndFeel extends the PlasticXP look and feel with the Oracle
 * theme, Oracle text field delegates and bottom-edge menu bar and
 * tool bar borders.
 */


public class OracleLookAndFeel extends PlasticXPLookAndFeel
{
  public static final String OLAF2_ID = "Oracle2";
  public static final String OLAF2_NAME = "Oracle Look and Feel version 2";

  public OracleLookAndFeel()
  {
    super();
  }

  public String getID()
  {
    return OLAF2_ID;
  }

  public String getName()
  {
    return OLAF2_NAME;
  }

  public String getDescription()
  {
    return "The Oracle Look and Feel version 2";
  }

  protected void initClassDefaults(UIDefaults table)
  {
    super.initClassDefaults(table);

    // _PREFIX + "TextFieldUI" gives "oracle.bali.ewt.olaf2.OracleTextFieldUI". The password field
    // key follows the same rule.
    Object[] uiDefaults = {
      "PasswordFieldUI", _PREFIX + "PasswordFieldUI",
      "TextFieldUI", _PREFIX + "TextFieldUI",
      };

    table.putDefaults(uiDefaults);
  }

  protected void initComponentDefaults(UIDefaults table)
  {
    super.initComponentDefaults(table);

    // The border is created by calling this static method when the key is first looked up.
    UIDefaults.ProxyLazyValue menuBarBorder = 
      new UIDefaults.ProxyLazyValue(
        OracleLookAndFeel.class.getName(),
        "getPlasticMenuBarBorder");
        
    UIDefaults.ProxyLazyValue toolBarBorder = 
      new UIDefaults.ProxyLazyValue(
        OracleLookAndFeel.class.getName(),
        "getPlasticToolBarBorder");
        
    Object[] uiDefaults = {
      "MenuBar.border", menuBarBorder,
      "ToolBar.border", toolBarBorder
      };

    table.putDefaults(uiDefaults);
  }

  public static Border getPlasticMenuBarBorder()
  {
    // This adds a bottom line plus 1-pixel left and right padding. The toolbar version pads all
    // four sides by 1.
    return BorderFactory.createCompoundBorder(_BOTTOM_BORDER,
                                              BorderFactory.createEmptyBorder(0, 1, 0, 1));
  }

  public static Border getPlasticToolBarBorder()
  {
    return BorderFactory.createCompoundBorder(_BOTTOM_BORDER,
                                              BorderFactory.createEmptyBorder(1, 1, 1, 1));
  }

  private static final Color _BORDER_COLOR = new Color(150, 150, 150);
  private static final String _PREFIX = "oracle.bali.ewt.olaf2.Oracle";

  /**
   * One instance is shared by every menu bar and toolbar. It must stay below _BORDER_COLOR,
   * because static fields initialise in textual order and the colour would otherwise still be null
   * here.
   */
  private static final Border _BOTTOM_BORDER =
    new BorderAdapter(new InnerEdgeBorderPainterJoiner(null,
                                                       new FixedColorPainter(new LinePainter(true, false), _BORDER_COLOR),
                                                       PainterJoiner.BOTTOM));

  /**
   * The theme is installed when the class loads, before any instance builds its defaults.
   */
  static
  {
    // Install the Oracle theme and use the metal tab style.
    OracleTheme theme =  new OracleTheme();
    PlasticLookAndFeel.installTheme(theme);
    PlasticLookAndFeel.setMyCurrentTheme(theme);
    PlasticLookAndFeel.setTabStyle("metal");
  }

}
