/*
 * Sets the look and feel, then overrides the scroll pane and tool bar delegates and the tool bar
 * border in the UIManager defaults before any component is created, so the components built
 * afterwards pick them up. The frame is built on the event dispatch thread. It shows a tool bar,
 * text fields, a text area, a strip painted directly with pivot header painters, and a label read
 * from a resource bundle.
 */
package example;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalIconFactory;

import oracle.bali.ewt.elaf.oracle.OraclePivotGridHeaderItemPainter;
import oracle.bali.ewt.elaf.oracle.OraclePivotHeaderHeaderItemPainter;
import oracle.bali.ewt.olaf.OracleToolBarUI;
import oracle.bali.ewt.olaf2.OracleLookAndFeel;
import oracle.bali.ewt.painter.ComponentPaintContext;
import oracle.bali.ewt.painter.Painter;

/**
 * Installs the version 2 look and feel and the two delegates, and opens one frame that uses them.
 */
public class Example
{
  public static void main(String[] args) throws Exception
  {
    UIManager.setLookAndFeel(new OracleLookAndFeel());
    // Delegate entries are class names that Swing loads when a component of that kind installs its
    // UI, so only components created after these puts get these delegates.
    UIManager.put("ScrollPaneUI", "oracle.bali.ewt.olaf.OracleScrollPaneUI");
    UIManager.put("ToolBarUI", "oracle.bali.ewt.olaf.OracleToolBarUI");
    // The border stored here is whatever OracleToolBarUI.instantiate builds from the defaults as
    // they stand at this point, after the look and feel has been set.
    UIManager.put("ToolBar.border",
                  OracleToolBarUI.instantiate(UIManager.getDefaults(), "ToolBar.border", null));

    // The Swing components are created and shown on the event dispatch thread.
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        _show();
      }
    });
  }

  private static void _show()
  {
    JMenuBar menuBar = new JMenuBar();
    menuBar.add(new JMenu("File"));
    menuBar.add(new JMenu("Edit"));

    JToolBar toolBar = new JToolBar();
    toolBar.add(new JButton("Text"));
    toolBar.add(new JButton(MetalIconFactory.getTreeFolderIcon()));
    toolBar.add(new JButton("Both", MetalIconFactory.getTreeLeafIcon()));

    // Two rows and one column, so the two fields stack and share the height equally.
    JPanel fields = new JPanel(new GridLayout(2, 1));
    fields.add(new JTextField("text field"));
    fields.add(new JPasswordField("password"));

    JPanel center = new JPanel(new BorderLayout());
    center.add(fields, BorderLayout.NORTH);
    center.add(new JScrollPane(new JTextArea("a text area\nin a scroll pane", 20, 60)));
    center.add(new PivotStrip(), BorderLayout.SOUTH);

    // getBundle throws MissingResourceException at start-up when no bundle of that base name can
    // be found.
    ResourceBundle help = ResourceBundle.getBundle("oracle.help.resource.Generic", Locale.TAIWAN);

    JFrame frame = new JFrame("Example");
    frame.setJMenuBar(menuBar);
    frame.add(toolBar, BorderLayout.NORTH);
    frame.add(center);
    frame.add(new JLabel(help.getString("aboutbox.title")), BorderLayout.SOUTH);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setSize(420, 320);
    frame.setVisible(true);
  }

  /**
   * A row of pivot grid header items, then a row of pivot header-header items.
   */
  private static class PivotStrip extends JComponent
  {
    public Dimension getPreferredSize()
    {
      // In the south of a border layout the width is stretched, so only the height matters: 40
      // holds the two 20-pixel rows painted below.
      return new Dimension(0, 40);
    }

    protected void paintComponent(Graphics g)
    {
      // The context is made directly rather than looked up, so the painters read this component's
      // colours, font and client properties.
      ComponentPaintContext context = new ComponentPaintContext(this);

      for (int i = 0; i < 4; i++)
      {
        // The painters are rebuilt on every repaint. Their second and third arguments are true
        // only for the first and the last of the four cells respectively.
        Painter grid = new OraclePivotGridHeaderItemPainter(true, i == 0, i == 3);
        Painter header = new OraclePivotHeaderHeaderItemPainter(true, i == 0, i == 3);
        // Cells are 60 by 20 and sit side by side from x 0 to 240; grid items fill the top row and
        // header items the row below at y 20.
        grid.paint(context, g, i * 60, 0, 60, 20);
        header.paint(context, g, i * 60, 20, 60, 20);
      }
    }
  }
}
