package oracle.bali.ewt.painter;

import java.awt.Color;
import java.awt.Font;

import javax.swing.UIDefaults;

/**
 * What a painter paints with: a state, UI defaults, data by key, colours and a font.
 */
public interface PaintContext
{
  /**
   * State bits returned by getPaintState().
   */
  public static final int STATE_ARMED    = 1;
  public static final int STATE_ROLLOVER = 2;
  public static final int STATE_DISABLED = 4;
  public static final int STATE_SELECTED = 8;

  /**
   * Paint data keys: the text and the icon to show.
   */
  public static final Object LABEL_KEY = "label";
  public static final Object ICON_KEY  = "icon";

  public int getPaintState();

  public UIDefaults getPaintUIDefaults();

  public Object getPaintData(Object key);

  public Color getPaintForeground();

  public Color getPaintBackground();

  public Font getPaintFont();
}
