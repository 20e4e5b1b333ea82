/*
 * Checks OracleScrollPaneUI. Before each test it is registered as the ScrollPaneUI delegate, and
 * normalIntensity is set to magenta so the delegate's fill is recognisable. Panes are laid out at
 * 100 by 100. The test then checks three things: how the delegate treats the view's border, the
 * colour painted in the corner between the two scroll bars, and the PaintContext client property
 * it keeps on the pane until another UI replaces it.
 */
package oracle.bali.ewt.olaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.basic.BasicBorders;
import javax.swing.plaf.basic.BasicScrollPaneUI;

import oracle.bali.ewt.painter.PaintContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class OracleScrollPaneUITest
{
  /**
   * Registered before each test because a JScrollPane takes its delegate from UIManager when it is
   * constructed.
   */
  @Before
  public void register()
  {
    UIManager.put("ScrollPaneUI", OracleScrollPaneUI.class.getName());
    UIManager.put(ColorScheme.NORMAL_INTENSITY, Color.magenta);
  }

  /**
   * Nulling both keys lets later tests get the default delegate and colour again.
   */
  @After
  public void unregister()
  {
    UIManager.put("ScrollPaneUI", null);
    UIManager.put(ColorScheme.NORMAL_INTENSITY, null);
  }

  @Test
  public void syncsViewBordersAndFillsBehindTheBars()
  {
    JTextArea text = new JTextArea();
    text.setBorder(new LineBorder(Color.red));
    // A JTextArea view loses its own LineBorder and ends up with a BasicBorders.MarginBorder after
    // layout.
    _layOut(new JScrollPane(text));
    assertTrue(text.getBorder() instanceof BasicBorders.MarginBorder);

    JList uiBordered = new JList();
    uiBordered.setBorder(new BorderUIResource.LineBorderUIResource(Color.red));
    // A border that is a UIResource is removed entirely, leaving null.
    _layOut(new JScrollPane(uiBordered));
    assertNull(uiBordered.getBorder());

    // A border set by the application, not a UIResource, is kept as the very same object.
    Border own = new LineBorder(Color.red);
    JList ownBordered = new JList();
    ownBordered.setBorder(own);
    _layOut(new JScrollPane(ownBordered));
    assertSame(own, ownBordered.getBorder());

    // With both bars always shown, the point two pixels past the vertical bar's x and the
    // horizontal bar's y lies in the corner between the bars. That point must be filled with
    // normalIntensity magenta.
    JScrollPane pane = _layOut(new JScrollPane(new JPanel(),
                                               JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                               JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS));
    BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_ARGB);
    pane.paint(image.getGraphics());
    JScrollBar vertical = pane.getVerticalScrollBar();
    JScrollBar horizontal = pane.getHorizontalScrollBar();
    assertEquals(Color.magenta.getRGB(),
                 image.getRGB(vertical.getX() + 2, horizontal.getY() + 2));

    // The delegate stores a PaintContext under the PaintContext.class key, and installing a
    // different UI must remove it.
    assertNotNull(pane.getClientProperty(PaintContext.class));
    pane.setUI(new BasicScrollPaneUI());
    assertNull(pane.getClientProperty(PaintContext.class));
  }

  /**
   * doLayout is called directly because no pane is ever shown. The size must be set first so the
   * layout has room to place the bars.
   */
  private static JScrollPane _layOut(JScrollPane pane)
  {
    pane.setSize(100, 100);
    pane.doLayout();
    return pane;
  }
}
