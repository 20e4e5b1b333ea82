package oracle.bali.ewt.olaf;

/**
 * The UI defaults keys of the look and feel's intensity colours.
 */
public class ColorScheme
{
  public static final String NORMAL_INTENSITY = "normalIntensity";
  public static final String DARK_INTENSITY   = "darkIntensity";

  private ColorScheme()
  {
  }
}
