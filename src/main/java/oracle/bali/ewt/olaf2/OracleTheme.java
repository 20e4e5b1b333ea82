package oracle.bali.ewt.olaf2;

import javax.swing.UIDefaults;

import com.jgoodies.plaf.plastic.theme.ExperienceBlue;

import oracle.bali.ewt.olaf.ColorScheme;

/**
 * The Oracle theme: Experience Blue plus the intensity colours that the Oracle delegates and
 * painters read.
 */
public class OracleTheme extends ExperienceBlue
{
  public String getName()
  {
    return "Oracle";
  }

  public void addCustomEntriesToTable(UIDefaults table)
  {
    super.addCustomEntriesToTable(table);

    Object[] uiDefaults = {
      ColorScheme.NORMAL_INTENSITY, getControlShadow(),
      ColorScheme.DARK_INTENSITY, getControlDarkShadow(),
      "EWTPivot.darkShadow", getControlDarkShadow()
      };

    table.putDefaults(uiDefaults);
  }
}
