package oracle.bali.ewt.header;

/**
 * Paint data keys of header items.
 */
public class Header
{
  /**
   * Whether an item is drawn raised. A component sets Boolean.FALSE under this client property
   * for a flat item; a missing value counts as raised.
   */
  public static final Object KEY_DRAW_RAISED = "Header.drawRaised";

  private Header()
  {
  }
}
