/*
 * Wires AWT drag and drop between a shuttle's from picker and to picker, with one object acting as
 * gesture listener, drag source listener, drop target listener and the Transferable carried by the
 * drag. Construction registers gesture recognizers and drop targets on the pickers' DnD
 * components, depending on which pickers support DnD and reordering and on the shuttle mode;
 * dispose detaches them. A drag starts only from a picker with a selection, and the source
 * component is remembered. Drag feedback and the final drop both decide acceptance by comparing
 * the target with that source: the same component means reorder, otherwise a move, or a copy into
 * the to picker in mode 1. Accepted drops call back into the shuttle, and the transferred data is
 * the shuttle itself under a private flavor.
 */
package oracle.bali.ewt.shuttle;

import java.awt.Component;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.IOException;

//-----------------------------------------------------------------------
// --- ShuttleDnDSupport ---
//-----------------------------------------------------------------------

/**
 * A class which coordinates the DataFlavors for flavors required to support
 * dnd in shuttle.
 */
class ShuttleDnDSupport
  implements DragGestureListener, DragSourceListener, DropTargetListener,
             Transferable
{
  // ---------------------------------------------------------------------
  // *** Public Methods
  // ---------------------------------------------------------------------

  public ShuttleDnDSupport(Shuttle shuttle)
  {
    // Checked before _init, which dereferences the shuttle to read its pickers and mode.
    if (shuttle == null)
      throw new IllegalArgumentException("Shuttle can't be null");

    _shuttle = shuttle;

    // Must follow the assignment because _init reads the pickers and mode through _shuttle.
    _init();
  }

  // ---------------------------------------------------------------------
  // *** Public PackagePrivate Methods
  // ---------------------------------------------------------------------

  /**
   * Disassociates this support class from the shuttle and undoes what
   * init had done.
   */
  public void dispose()
  {
    // The arrays are nulled at the end of dispose, so a second call returns here and does nothing.
    if (_dragGestureRecognizers == null)
      return;

    // A slot is null when _init did not register on that picker; setComponent(null) detaches it so
    // its component stops sending events to this object.
    if (_dragGestureRecognizers[0] != null)
      _dragGestureRecognizers[0].setComponent(null);

    if (_dragGestureRecognizers[1] != null)
      _dragGestureRecognizers[1].setComponent(null);

    if (_droptargets[0] != null)
      _droptargets[0].setComponent(null);

    if (_droptargets[1] != null)
      _droptargets[1].setComponent(null);

    // After this, any event still delivered would fail in _getPickerForComp, which dereferences
    // _shuttle.
    _dragGestureRecognizers = null;
    _droptargets = null;
    _sourceOfDrag = null;
    _dataFlavors = null;
    _shuttle = null;
  }

  // ---------------------------------------------------------------------
  // *** Public Overrides (DragGestureListener Impl)
  // ---------------------------------------------------------------------

  public void dragGestureRecognized(DragGestureEvent evt)
  {
    Component comp = evt.getComponent();
    // Recognizers exist only on DnD components of ItemPickerDnD pickers, which is what makes the
    // cast in the next condition hold.
    ItemPicker picker = _getPickerForComp(comp);

    if ((picker.isItemSelected()) && 
        (((ItemPickerDnD)picker).isOkayToDrag(evt.getDragOrigin())))
    {
      // Remembered so later drop target events can tell a reorder within this component from a
      // transfer to the other picker.
      _sourceOfDrag = comp;
      // A null cursor lets the drag source choose the default; this object is passed as both the
      // Transferable and the source listener.
      evt.startDrag(null, this, this);
    }
  }

  // ---------------------------------------------------------------------
  // *** Public Overrides (DragSourceListener Impl)
  // ---------------------------------------------------------------------

  public void dragEnter(DragSourceDragEvent evt)
  {
    // Nothing to do for us.
  }

  /**
   * The source-side callbacks are empty because all visual feedback is driven from the drop target
   * side.
   */
  public void dragOver(DragSourceDragEvent evt)
  {
    // Nothing to do for us.
  }

  public void dropActionChanged(DragSourceDragEvent evt)
  {
    // Nothing to do for us.
  }

  public void dragExit(DragSourceEvent evt)
  {
    // Nothing to do for us.
  }

  public void dragDropEnd(DragSourceDropEvent evt)
  {
    // Nothing to do for us.
  }

  // ---------------------------------------------------------------------
  // *** Public Overrides (DropTargetListener Impl)
  // ---------------------------------------------------------------------

  public void dragEnter(DropTargetDragEvent evt)
  {
    // _handleDrag accepts or rejects the drag on the event, and its result tells the picker
    // whether to show accepting or rejecting feedback.
    ItemPickerDnD picker =
      (ItemPickerDnD)_getPickerForComp(evt.getDropTargetContext().getComponent());

    picker.dragEnter(evt.getLocation(), _handleDrag(evt));
  }

  public void dragOver(DropTargetDragEvent evt)
  {
    ItemPickerDnD picker =
      (ItemPickerDnD)_getPickerForComp(evt.getDropTargetContext().getComponent());

    picker.dragOver(evt.getLocation(), _handleDrag(evt));
  }

  public void dropActionChanged(DropTargetDragEvent evt)
  {
    ItemPickerDnD picker =
      (ItemPickerDnD)_getPickerForComp(evt.getDropTargetContext().getComponent());

    picker.dropActionChanged(evt.getLocation(), _handleDrag(evt));
  }

  /**
   * Only tells the picker to clear its feedback; no accept or reject is needed when the drag
   * leaves.
   */
  public void dragExit(DropTargetEvent evt)
  {
    ((ItemPickerDnD)_getPickerForComp(evt.getDropTargetContext().getComponent())).
      dragExit();
  }

  public void drop(DropTargetDropEvent evt)
  {
    // Stays false unless the flavor matches, the action is allowed and the picker agrees at the
    // point; every false path ends in the rejection below.
    boolean accepted = false;
    Component comp = evt.getDropTargetContext().getComponent();
    ItemPicker picker = _getPickerForComp(comp);
    ItemPickerDnD dndPicker = (ItemPickerDnD)picker;

    if (evt.isDataFlavorSupported(_dataFlavors[0]))
    {
      // A drop on the component where the drag began is a reorder within that picker.
      boolean reorder = (comp == _sourceOfDrag);
      int acceptedOp = DnDConstants.ACTION_MOVE;

      if (reorder)
      {
        if (picker instanceof Reorderable)
        {
          Transferable[] items = picker.getAllSelectableItems();
          Transferable[] selectedItems = picker.getSelectedItems();

          if ((selectedItems != null) && (items != null))
          {
            // Reordering is refused when every item is selected, for example 5 of 5, since moving
            // them all would change nothing; the user's action must also include MOVE.
            if (selectedItems.length != items.length &&
               ((evt.getDropAction() & DnDConstants.ACTION_MOVE) != 0))
            {
              accepted = true;
            }
          }
        }
      }
      else
      {
        // In mode 1 a drop into the to picker is a copy, so a MOVE-only action gives (ACTION_MOVE
        // & ACTION_COPY) == 0 and is rejected.
        if (_shuttle.getMode() == 1 &&
           _getPickerForComp(comp) == _shuttle.getToPicker())
        {
          acceptedOp = DnDConstants.ACTION_COPY;
        }

        if ((evt.getDropAction() & acceptedOp) != 0)
          accepted = true;
      }

      if (accepted)
      {
        // The picker gets the final say on whether the exact point is a valid drop position.
        accepted = dndPicker.isOkayToDrop(evt.getLocation());

        if (accepted)
        {
          // The drop is accepted before the picker and shuttle act and dropComplete reports
          // success, as the AWT drop protocol expects.
          evt.acceptDrop(acceptedOp);
          dndPicker.drop(evt.getLocation(), accepted);
          evt.dropComplete(true);

          if (reorder)
          {
            _shuttle.__processDnDReorder(picker);
          }
          else
          {
            // A transfer onto the to picker moves items into it; one onto the from picker removes
            // them from the to picker.
            if (picker == _shuttle.getToPicker())
            {
              _shuttle.__processMove();
            }
            else
            {
              _shuttle.__processRemove();
            }
          }
        }        
      }
    }

    if (accepted == false)
    {
      // A rejected drop is still reported to the picker with false so it can clear any drag
      // feedback.
      evt.rejectDrop();
      dndPicker.drop(evt.getLocation(), accepted);
    }
  }

  // ---------------------------------------------------------------------
  // *** Public Overrides (Transferable Impl)
  // ---------------------------------------------------------------------

  public DataFlavor[] getTransferDataFlavors()
  {
    // Holds the single shuttle flavor, or null if it could not be created in _init.
    return _dataFlavors;
  }

  public boolean isDataFlavorSupported(DataFlavor df)
  {
   // Compared by reference against the one flavor instance rather than with equals.
   return (_dataFlavors[0] == df);
  }

  public Object getTransferData(DataFlavor df)
    throws UnsupportedFlavorException, IOException
  {
    // Returns the live shuttle object; an unsupported flavor yields null instead of an exception.
    return (isDataFlavorSupported(df))? _shuttle: null;
  }

  // ---------------------------------------------------------------------
  // *** Private Methods (DropTarget)
  // ---------------------------------------------------------------------

  private boolean _handleDrag(DropTargetDragEvent evt)
  {
    // Applies the same acceptance rules as drop so the feedback during a drag matches what a drop
    // will accept.
    boolean accepted = false;
    int acceptedOp = DnDConstants.ACTION_MOVE;

    if (evt.isDataFlavorSupported(_dataFlavors[0]))
    {
      Component comp = evt.getDropTargetContext().getComponent();
      ItemPickerDnD picker = (ItemPickerDnD)_getPickerForComp(comp);

      if (comp == _sourceOfDrag)
      {
        ItemPicker selectedPicker = _getPickerForComp(comp);

        if (selectedPicker instanceof Reorderable)
        {
          Transferable[] items = selectedPicker.getAllSelectableItems();
          Transferable[] selectedItems = selectedPicker.getSelectedItems();

          if ((selectedItems != null) && (items != null))
          {
            if (selectedItems.length != items.length &&
               ((evt.getDropAction() & DnDConstants.ACTION_MOVE) != 0))
            {
              accepted = true;
            }
          }
        }
      }
      else
      {
        if (_shuttle.getMode() == 1 &&
           _getPickerForComp(comp) == _shuttle.getToPicker())
        {
          acceptedOp = DnDConstants.ACTION_COPY;
        }

        if ((evt.getDropAction() & acceptedOp) != 0)
          accepted = true;
      }

      if (accepted)
        accepted = picker.isOkayToDrop(evt.getLocation());
    }

    // acceptDrag passes MOVE or COPY as decided above, letting the platform show the matching
    // cursor.
    if (accepted)
      evt.acceptDrag(acceptedOp);
    else
      evt.rejectDrag();
    return accepted;
  }

  // ---------------------------------------------------------------------
  // *** Private Methods
  // ---------------------------------------------------------------------

  private ItemPicker _getPickerForComp(Component comp)
  {
    // Any component other than the from picker's DnD component maps to the to picker, including
    // when the from picker does not support DnD.
    ItemPicker picker = _shuttle.getFromPicker();

    if ((picker instanceof ItemPickerDnD) &&
       comp == ((ItemPickerDnD)picker).getDnDComponent())
    {
      return _shuttle.getFromPicker();
    }
    else
    {
      return _shuttle.getToPicker();
    }
  }

  private void _init()
  {
    ItemPicker from = _shuttle.getFromPicker();
    ItemPicker to = _shuttle.getToPicker();
    boolean fromIsDndEnabled = from instanceof ItemPickerDnD;
    boolean toIsDndEnabled = to instanceof ItemPickerDnD;
    int sourceActions  = DnDConstants.ACTION_MOVE;

    // In mode 1 with both pickers DnD-enabled, items leave the from picker as copies, and a
    // reorderable from picker also allows MOVE for reordering within itself.
    if (fromIsDndEnabled && toIsDndEnabled  &&
       _shuttle.getMode() == 1)
    {
      sourceActions = DnDConstants.ACTION_COPY;

      if (from instanceof Reorderable)
        sourceActions = DnDConstants.ACTION_MOVE | DnDConstants.ACTION_COPY;
    }

    _dragGestureRecognizers = new DragGestureRecognizer[2];
    _droptargets = new DropTarget[2];

    // The from component is registered when items can be dragged between both pickers or when the
    // from picker can reorder its own items.
    if ((fromIsDndEnabled && toIsDndEnabled) ||
       (fromIsDndEnabled && (from instanceof Reorderable)))
    {
      Component comp = ((ItemPickerDnD)from).getDnDComponent();

      _dragGestureRecognizers[0] = 
        DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(
        comp, sourceActions, this);
      // The drop target takes the same actions as the gesture recognizer on this component.
      _droptargets[0] = new DropTarget(comp, sourceActions, this);
    }

    if ((fromIsDndEnabled && toIsDndEnabled) ||
       (toIsDndEnabled && (to instanceof Reorderable)))
    {
      Component comp = ((ItemPickerDnD)to).getDnDComponent();

      // The to picker only ever offers and takes MOVE.
      _dragGestureRecognizers[1] = 
        DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(
        comp, DnDConstants.ACTION_MOVE, this);
      _droptargets[1] = new DropTarget(comp, DnDConstants.ACTION_MOVE, this);
    }

    try
    {            
      // Created after the registrations; the ShuttleDataFlavor constructor can throw
      // ClassNotFoundException.
      _dataFlavors = new DataFlavor[] {new ShuttleDataFlavor(this)};
    }
    catch(Exception ex)
    {
      // The flavor is left unset if it cannot be created.
    }
  }

  // ---------------------------------------------------------------------
  // *** ShuttleDataFlavor
  // ---------------------------------------------------------------------

  private static class ShuttleDataFlavor
    extends DataFlavor
  {
    ShuttleDataFlavor(ShuttleDnDSupport support) throws ClassNotFoundException
    {
      // A JVM-local object MIME type whose representation class is Shuttle; loading that class is
      // what can throw ClassNotFoundException.
      super(DataFlavor.javaJVMLocalObjectMimeType +
              ";class=oracle.bali.ewt.shuttle.Shuttle");
      _support = support;
    }

    /**
     * Two flavors are equal only when their supports work on the same shuttle object, so data from
     * a different shuttle does not match.
     */
    public boolean equals(Object df)
    {
      if (df instanceof ShuttleDataFlavor)
        return (_support._shuttle == ((ShuttleDataFlavor)df)._getShuttle());
      return false;
    }

    private Shuttle _getShuttle()
    {
      return _support._shuttle;
    }

    private final ShuttleDnDSupport _support;
  }

  // ---------------------------------------------------------------------
  // *** ItemPickerDnD
  // ---------------------------------------------------------------------

  /**
   * Interface to enable you to provide Drag 'n' Drop functionality to the
   * ItemPickers.
   */
  interface ItemPickerDnD
  {
    /**
     * The component on which the gesture recognizer and drop target are installed, and which
     * identifies the picker in events.
     */
    public Component getDnDComponent();

    /**
     * Lets the picker refuse to start a drag at the gesture's origin point.
     */
    public boolean isOkayToDrag(Point evtPoint);

    /**
     * Lets the picker refuse a drop at the given point; consulted both while dragging and on the
     * final drop.
     */
    public boolean isOkayToDrop(Point evtPoint);

    /**
     * accepted is the result of _handleDrag for this event.
     */
    public void dragEnter(Point evtPoint, boolean accepted);

    public void dragOver(Point evtPoint, boolean accepted);

    public void dragExit();

    public void dropActionChanged(Point evtPoint, boolean accepted);

    public void drop(Point evtPoint, boolean accepted);

    public void processDnDReorder();
  }

  // ---------------------------------------------------------------------
  // *** Variables
  // ---------------------------------------------------------------------

  // The shuttle the DnD support operates on.
  private Shuttle _shuttle;

  /**
   * Component where the current drag began, compared by reference with drop targets to detect a
   * reorder.
   */
  private Component _sourceOfDrag;

  /**
   * One-element array; index 0 is the flavor checked in every flavor test.
   */
  private DataFlavor[] _dataFlavors;

  /**
   * Index 0 belongs to the from picker's component and index 1 to the to picker's; a slot stays
   * null when _init did not register there.
   */
  private DragGestureRecognizer[] _dragGestureRecognizers;

  private DropTarget[] _droptargets;
}
