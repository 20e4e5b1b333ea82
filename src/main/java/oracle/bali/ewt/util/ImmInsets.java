package oracle.bali.ewt.util;

/**
 * Immutable insets: the space a border takes on each side.
 */
public class ImmInsets
{
  public ImmInsets(int top, int left, int bottom, int right)
  {
    this.top = top;
    this.left = left;
    this.bottom = bottom;
    this.right = right;
  }

  public final int top;
  public final int left;
  public final int bottom;
  public final int right;
}
