/*
 * Binds the fields of a ThickLens model to a Swing window built on the EjsControl library. The
 * window has a drawing panel with a polygon and four sets of segments, plus sliders, check boxes
 * and a reset button that edit model values. Data moves both ways by variable name:
 * propagateValues pushes each model field into the view, and read(String) copies one named view
 * value back into the model. One boolean flag per variable decides whether propagateValues may
 * overwrite that view value; blockVariable clears it, and read or reset sets it again. The
 * constructor must run first, because it links the model to this view, builds the controls on the
 * Swing event thread and registers every variable name.
 */
package users.ntnu.fkh.ThickLens_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrowSet;
import org.colos.ejs.library.control.displayejs.ControlPoligon;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractivePoligon;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A view for displaying the model.
 */
class ThickLensView extends EjsControl implements View {
  /**
   * Simulation passed to the constructor. Besides supplying the model, its play and pause state is
   * sent to the view by propagateValues under the names "_isPlaying" and "_isPaused".
   */
  private ThickLensSimulation _simulation = null;
  /**
   * Model taken from the simulation by a cast in the constructor. read and propagateValues move
   * values between its public fields and the view, so every name handled in those methods must
   * match a field of this model with a compatible type.
   */
  private ThickLens _model = null;

  /**
   * Window component filled in by createControl from the element added under the same name. Like
   * each public element field below, it stays null until createControl has run, and it is never
   * reassigned afterwards.
   */
  public Component Frame;
  /**
   * Plot area. Its axis limits come from xmin, xmax, ymin and ymax, and every element whose parent
   * is "DrawingPanel" draws on it.
   */
  public DrawingPanel2D DrawingPanel;
  /**
   * Horizontal segments at x1, y1 with lengths dx1. This is the only drawing element with a drag
   * handler into the model.
   */
  public ElementSet ArrowSet;
  /**
   * Closed, connected outline of up to N points taken from PX and PY, drawn in the colour held by
   * icolor.
   */
  public InteractivePoligon Poligon;
  /**
   * Segments from x2, y2 with offsets dx2, dy2. Both enabled flags are false, so they are display
   * only and cannot be dragged.
   */
  public ElementSet ArrowSet2;
  /**
   * Same display-only segment set as ArrowSet2, fed from x3, y3, dx3 and dy3.
   */
  public ElementSet ArrowSet3;
  /**
   * Gray display-only segments from nlx, nly with offsets nldx, nldy, shown only while
   * showNormalLine is true.
   */
  public ElementSet ArrowSet4;
  /**
   * Panel south of the plot that stacks the label row, the slider row and the refraction-index
   * text from top to bottom.
   */
  public JPanel PanelDown;
  /**
   * The five labels in this row line up with the five sliders in Panel3, in the same order, so
   * each label heads the slider under it: left curvature over dL, n (outside) over no, width over
   * W, n (inside) over ni, right curvature over dR. Adding or reordering an element in either row
   * breaks that pairing.
   */
  public JPanel Panel2;
  public JLabel leftCurvature;
  public JLabel nOutside;
  public JLabel width;
  public JLabel nInside;
  public JLabel rightCurvature;
  public JPanel Panel3;
  /**
   * Edits dL over the range W2 to W, shown with the format "R=0.0".
   */
  public JSliderDouble SliderL;
  /**
   * Edits no between 1.0 and 3.0, and is usable only while lensmode is true.
   */
  public JSliderDouble SliderN1;
  /**
   * Edits W from 0 up to the current D, so its upper end moves with topSlider.
   */
  public JSliderDouble SliderH;
  /**
   * Edits ni between 1.0 and 3.0, and is usable only while lensmode is true.
   */
  public JSliderDouble SliderN2;
  /**
   * Edits dR over the range W2 to W, and is usable only while lensmode is true.
   */
  public JSliderDouble SliderR;
  public JLabel refractionIndex;
  public JPanel PanelLeft;
  /**
   * Vertical slider in the left panel that edits D between D0 and ymax, with the tooltip "height
   * of optic".
   */
  public JSliderDouble topSlider;
  /**
   * Vertical slider in the left panel that edits H between 0 and D2, with the tooltip "width of
   * light source".
   */
  public JSliderDouble bottomSlider;
  public JPanel PanelTop;
  /**
   * Image button that calls the model's reset action method when pressed.
   */
  public JButton reset;
  public JPanel Panel;
  /**
   * Edits showNormalLine, the same variable that decides whether ArrowSet4 is visible.
   */
  public JCheckBox surfaceNormalsCheckBox;
  /**
   * Edits mirrormode and also calls the model's mirror action method.
   */
  public JCheckBox checkBoxMirror;
  /**
   * Edits dx over the range ymin to ymax, with the tooltip "position of optic".
   */
  public JSliderDouble Slider2;
  /** xmin can be changed */
  private boolean __xmin_canBeChanged__ = true;
  /** xmax can be changed */
  private boolean __xmax_canBeChanged__ = true;
  /** ymin can be changed */
  private boolean __ymin_canBeChanged__ = true;
  /** ymax can be changed */
  private boolean __ymax_canBeChanged__ = true;
  /** D0 can be changed */
  private boolean __D0_canBeChanged__ = true;
  /** D can be changed */
  private boolean __D_canBeChanged__ = true;
  /** dmin can be changed */
  private boolean __dmin_canBeChanged__ = true;
  /** dmax can be changed */
  private boolean __dmax_canBeChanged__ = true;
  /** D2 can be changed */
  private boolean __D2_canBeChanged__ = true;
  /** D3 can be changed */
  private boolean __D3_canBeChanged__ = true;
  /** W can be changed */
  private boolean __W_canBeChanged__ = true;
  /** W2 can be changed */
  private boolean __W2_canBeChanged__ = true;
  /** dx can be changed */
  private boolean __dx_canBeChanged__ = true;
  /** dL can be changed */
  private boolean __dL_canBeChanged__ = true;
  /** dR can be changed */
  private boolean __dR_canBeChanged__ = true;
  /** n can be changed */
  private boolean __n_canBeChanged__ = true;
  /** N can be changed */
  private boolean __N_canBeChanged__ = true;
  /** PX can be changed */
  private boolean __PX_canBeChanged__ = true;
  /** PY can be changed */
  private boolean __PY_canBeChanged__ = true;
  /** N1 can be changed */
  private boolean __N1_canBeChanged__ = true;
  /** n2 can be changed */
  private boolean __n2_canBeChanged__ = true;
  /** n31 can be changed */
  private boolean __n31_canBeChanged__ = true;
  /** RL can be changed */
  private boolean __RL_canBeChanged__ = true;
  /** RR can be changed */
  private boolean __RR_canBeChanged__ = true;
  /** no can be changed */
  private boolean __no_canBeChanged__ = true;
  /** ni can be changed */
  private boolean __ni_canBeChanged__ = true;
  /** nr can be changed */
  private boolean __nr_canBeChanged__ = true;
  /** m can be changed */
  private boolean __m_canBeChanged__ = true;
  /** x1 can be changed */
  private boolean __x1_canBeChanged__ = true;
  /** y1 can be changed */
  private boolean __y1_canBeChanged__ = true;
  /** x2 can be changed */
  private boolean __x2_canBeChanged__ = true;
  /** y2 can be changed */
  private boolean __y2_canBeChanged__ = true;
  /** x3 can be changed */
  private boolean __x3_canBeChanged__ = true;
  /** y3 can be changed */
  private boolean __y3_canBeChanged__ = true;
  /** dx1 can be changed */
  private boolean __dx1_canBeChanged__ = true;
  /** dx2 can be changed */
  private boolean __dx2_canBeChanged__ = true;
  /** dy2 can be changed */
  private boolean __dy2_canBeChanged__ = true;
  /** dx3 can be changed */
  private boolean __dx3_canBeChanged__ = true;
  /** dy3 can be changed */
  private boolean __dy3_canBeChanged__ = true;
  /** H can be changed */
  private boolean __H_canBeChanged__ = true;
  /** nlx can be changed */
  private boolean __nlx_canBeChanged__ = true;
  /** nly can be changed */
  private boolean __nly_canBeChanged__ = true;
  /** nldx can be changed */
  private boolean __nldx_canBeChanged__ = true;
  /** nldy can be changed */
  private boolean __nldy_canBeChanged__ = true;
  /** nl can be changed */
  private boolean __nl_canBeChanged__ = true;
  /** ocolor can be changed */
  private boolean __ocolor_canBeChanged__ = true;
  /** icolor can be changed */
  private boolean __icolor_canBeChanged__ = true;
  /** mirrormode can be changed */
  private boolean __mirrormode_canBeChanged__ = true;
  /** lensmode can be changed */
  private boolean __lensmode_canBeChanged__ = true;
  /** showNormalLine can be changed */
  private boolean __showNormalLine_canBeChanged__ = true;

  /**
   * Constructor ThickLensView
   *
   * @param simulation Simulation
   * @param _reference String
   */
  public ThickLensView(ThickLensSimulation simulation, String _reference, Frame _frame) {
    // The parent control receives the simulation, reference and frame before any model work starts
    // here.
    super(simulation, _reference, _frame);

    _simulation = simulation;
    // The cast requires the simulation's model to be a ThickLens; any other model type throws
    // ClassCastException at this point.
    _model = (ThickLens) _simulation.getModel();
    // Set before _resetModel is called, so the model's _view field already points at this view
    // during that reset.
    _model._view = this;
    // Registers the simulation and model as targets. The action strings given in createControl,
    // such as "_model._method_for_reset_action()", begin with the name "_model" registered here.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);

    // The model is reset before the view reads anything from it, so the first update below sees
    // the reset values.
    _model._resetModel(); // Resets the model
    initialize(); // Initializes all the variables and timers of the view

    // Kept off while the view is being filled, and switched on again only after the controls exist
    // and the second update has run.
    setUpdateSimulation(false); // Turn off the update simulation state temporarily
    try {
      // System.getProperty returns null when "jnlp.codebase" is not set. new URL(null) then throws
      // MalformedURLException, which the empty catch swallows, so no codebase is set and
      // construction goes on.
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch (Exception exc) {}

    // This first update runs before any control exists. The second update below is what fills the
    // controls created in between.
    update(); // Updates all variables in the view with the ones in the model

    // invokeAndWait throws an Error when called from the event dispatch thread, so createControl
    // is called directly on that thread. From any other thread the constructor blocks until the
    // event thread has built every element.
    if(SwingUtilities.isEventDispatchThread()) createControl();
    else try { // Create the control
      // If createControl throws or the wait is interrupted, the stack trace is printed and
      // construction continues, keeping whatever elements were added before the failure.
      SwingUtilities.invokeAndWait(new Runnable() {public void run() { createControl(); }});
    } catch (InvocationTargetException exc) { exc.printStackTrace();
    } catch (InterruptedException exc) { exc.printStackTrace(); }
    // Runs only after createControl, once every element has been added.
    addElementsMenuEntries(); // Add all the option menu items to the menu bar
    // Second update, now that the element fields exist, so every control shows the model values
    // before updates to the simulation are turned back on.
    update(); // Updates all variables in the view with the ones in the model
    setUpdateSimulation(true); // Turn on the update simulation state

    // Registers each model variable name with the control. This list is the same set of names
    // handled in read, propagateValues, blockVariable and reset, so a new variable has to be added
    // in all five places plus its flag field.
    addListener("xmin");
    addListener("xmax");
    addListener("ymin");
    addListener("ymax");
    addListener("D0");
    addListener("D");
    addListener("dmin");
    addListener("dmax");
    addListener("D2");
    addListener("D3");
    addListener("W");
    addListener("W2");
    addListener("dx");
    addListener("dL");
    addListener("dR");
    addListener("n");
    addListener("N");
    addListener("PX");
    addListener("PY");
    addListener("N1");
    addListener("n2");
    addListener("n31");
    addListener("RL");
    addListener("RR");
    addListener("no");
    addListener("ni");
    addListener("nr");
    addListener("m");
    addListener("x1");
    addListener("y1");
    addListener("x2");
    addListener("y2");
    addListener("x3");
    addListener("y3");
    addListener("dx1");
    addListener("dx2");
    addListener("dy2");
    addListener("dx3");
    addListener("dy3");
    addListener("H");
    addListener("nlx");
    addListener("nly");
    addListener("nldx");
    addListener("nldy");
    addListener("nl");
    addListener("ocolor");
    addListener("icolor");
    addListener("mirrormode");
    addListener("lensmode");
    addListener("showNormalLine");
  }

  /**
   * Reads all variables from the view; does nothing here
   */
  public void read() {}

  /**
   * Copies the value of a variable in the view into the model
   *
   * @param _variable String
   */
  public void read(String _variable) {
    // Each branch compares the name with equals and nothing chains them with else. An unknown name
    // or a null argument therefore matches no branch and changes nothing, and because the names
    // are distinct at most one branch runs. Setting the flag back to true lets propagateValues
    // send this variable to the view again after blockVariable held it back.
    if("xmin".equals(_variable)) {
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true;
    }
    if("xmax".equals(_variable)) {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true;
    }
    if("ymin".equals(_variable)) {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__ = true;
    }
    if("ymax".equals(_variable)) {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true;
    }
    if("D0".equals(_variable)) {
      _model.D0 = getDouble("D0");
      __D0_canBeChanged__ = true;
    }
    if("D".equals(_variable)) {
      _model.D = getDouble("D");
      __D_canBeChanged__ = true;
    }
    if("dmin".equals(_variable)) {
      _model.dmin = getDouble("dmin");
      __dmin_canBeChanged__ = true;
    }
    if("dmax".equals(_variable)) {
      _model.dmax = getDouble("dmax");
      __dmax_canBeChanged__ = true;
    }
    if("D2".equals(_variable)) {
      _model.D2 = getDouble("D2");
      __D2_canBeChanged__ = true;
    }
    if("D3".equals(_variable)) {
      _model.D3 = getDouble("D3");
      __D3_canBeChanged__ = true;
    }
    if("W".equals(_variable)) {
      _model.W = getDouble("W");
      __W_canBeChanged__ = true;
    }
    if("W2".equals(_variable)) {
      _model.W2 = getDouble("W2");
      __W2_canBeChanged__ = true;
    }
    if("dx".equals(_variable)) {
      _model.dx = getDouble("dx");
      __dx_canBeChanged__ = true;
    }
    if("dL".equals(_variable)) {
      _model.dL = getDouble("dL");
      __dL_canBeChanged__ = true;
    }
    if("dR".equals(_variable)) {
      _model.dR = getDouble("dR");
      __dR_canBeChanged__ = true;
    }
    // n, N, N1, n2, n31 and m are read with getInt, the other scalars with getDouble or
    // getBoolean; the getter has to match the type of the model field.
    if("n".equals(_variable)) {
      _model.n = getInt("n");
      __n_canBeChanged__ = true;
    }
    if("N".equals(_variable)) {
      _model.N = getInt("N");
      __N_canBeChanged__ = true;
    }
    if("PX".equals(_variable)) {
      { double [] _array = (double []) getValue("PX").getObject();
        int _length = _array.length;
        if(_length>_model.PX.length) _length = _model.PX.length;
        for(int _index=0;_index<_length;_index++) _model.PX[_index] = _array[_index];
        __PX_canBeChanged__ = true; }
    }
    if("PY".equals(_variable)) {
      { double [] _array = (double []) getValue("PY").getObject();
        int _length = _array.length;
        if(_length>_model.PY.length) _length = _model.PY.length;
        for(int _index=0;_index<_length;_index++) _model.PY[_index] = _array[_index];
        __PY_canBeChanged__ = true; }
    }
    if("N1".equals(_variable)) {
      _model.N1 = getInt("N1");
      __N1_canBeChanged__ = true;
    }
    if("n2".equals(_variable)) {
      _model.n2 = getInt("n2");
      __n2_canBeChanged__ = true;
    }
    if("n31".equals(_variable)) {
      _model.n31 = getInt("n31");
      __n31_canBeChanged__ = true;
    }
    if("RL".equals(_variable)) {
      _model.RL = getDouble("RL");
      __RL_canBeChanged__ = true;
    }
    if("RR".equals(_variable)) {
      _model.RR = getDouble("RR");
      __RR_canBeChanged__ = true;
    }
    if("no".equals(_variable)) {
      _model.no = getDouble("no");
      __no_canBeChanged__ = true;
    }
    if("ni".equals(_variable)) {
      _model.ni = getDouble("ni");
      __ni_canBeChanged__ = true;
    }
    if("nr".equals(_variable)) {
      _model.nr = getDouble("nr");
      __nr_canBeChanged__ = true;
    }
    if("m".equals(_variable)) {
      _model.m = getInt("m");
      __m_canBeChanged__ = true;
    }
    // The bounded element-by-element copy is repeated for x1 to y3, dx1 to dy3 and the four nl
    // arrays below; none of them changes the length of the model array.
    if("x1".equals(_variable)) {
      { double [] _array = (double []) getValue("x1").getObject();
        int _length = _array.length;
        if(_length>_model.x1.length) _length = _model.x1.length;
        for(int _index=0;_index<_length;_index++) _model.x1[_index] = _array[_index];
        __x1_canBeChanged__ = true; }
    }
    if("y1".equals(_variable)) {
      { double [] _array = (double []) getValue("y1").getObject();
        int _length = _array.length;
        if(_length>_model.y1.length) _length = _model.y1.length;
        for(int _index=0;_index<_length;_index++) _model.y1[_index] = _array[_index];
        __y1_canBeChanged__ = true; }
    }
    if("x2".equals(_variable)) {
      { double [] _array = (double []) getValue("x2").getObject();
        int _length = _array.length;
        if(_length>_model.x2.length) _length = _model.x2.length;
        for(int _index=0;_index<_length;_index++) _model.x2[_index] = _array[_index];
        __x2_canBeChanged__ = true; }
    }
    if("y2".equals(_variable)) {
      { double [] _array = (double []) getValue("y2").getObject();
        int _length = _array.length;
        if(_length>_model.y2.length) _length = _model.y2.length;
        for(int _index=0;_index<_length;_index++) _model.y2[_index] = _array[_index];
        __y2_canBeChanged__ = true; }
    }
    if("x3".equals(_variable)) {
      { double [] _array = (double []) getValue("x3").getObject();
        int _length = _array.length;
        if(_length>_model.x3.length) _length = _model.x3.length;
        for(int _index=0;_index<_length;_index++) _model.x3[_index] = _array[_index];
        __x3_canBeChanged__ = true; }
    }
    if("y3".equals(_variable)) {
      { double [] _array = (double []) getValue("y3").getObject();
        int _length = _array.length;
        if(_length>_model.y3.length) _length = _model.y3.length;
        for(int _index=0;_index<_length;_index++) _model.y3[_index] = _array[_index];
        __y3_canBeChanged__ = true; }
    }
    if("dx1".equals(_variable)) {
      { double [] _array = (double []) getValue("dx1").getObject();
        int _length = _array.length;
        if(_length>_model.dx1.length) _length = _model.dx1.length;
        for(int _index=0;_index<_length;_index++) _model.dx1[_index] = _array[_index];
        __dx1_canBeChanged__ = true; }
    }
    if("dx2".equals(_variable)) {
      { double [] _array = (double []) getValue("dx2").getObject();
        int _length = _array.length;
        if(_length>_model.dx2.length) _length = _model.dx2.length;
        for(int _index=0;_index<_length;_index++) _model.dx2[_index] = _array[_index];
        __dx2_canBeChanged__ = true; }
    }
    if("dy2".equals(_variable)) {
      { double [] _array = (double []) getValue("dy2").getObject();
        int _length = _array.length;
        if(_length>_model.dy2.length) _length = _model.dy2.length;
        for(int _index=0;_index<_length;_index++) _model.dy2[_index] = _array[_index];
        __dy2_canBeChanged__ = true; }
    }
    if("dx3".equals(_variable)) {
      { double [] _array = (double []) getValue("dx3").getObject();
        int _length = _array.length;
        if(_length>_model.dx3.length) _length = _model.dx3.length;
        for(int _index=0;_index<_length;_index++) _model.dx3[_index] = _array[_index];
        __dx3_canBeChanged__ = true; }
    }
    if("dy3".equals(_variable)) {
      { double [] _array = (double []) getValue("dy3").getObject();
        int _length = _array.length;
        if(_length>_model.dy3.length) _length = _model.dy3.length;
        for(int _index=0;_index<_length;_index++) _model.dy3[_index] = _array[_index];
        __dy3_canBeChanged__ = true; }
    }
    // H is the variable edited by bottomSlider and is read as a double.
    if("H".equals(_variable)) {
      _model.H = getDouble("H");
      __H_canBeChanged__ = true;
    }
    if("nlx".equals(_variable)) {
      { double [] _array = (double []) getValue("nlx").getObject();
        int _length = _array.length;
        if(_length>_model.nlx.length) _length = _model.nlx.length;
        for(int _index=0;_index<_length;_index++) _model.nlx[_index] = _array[_index];
        __nlx_canBeChanged__ = true; }
    }
    if("nly".equals(_variable)) {
      { double [] _array = (double []) getValue("nly").getObject();
        int _length = _array.length;
        if(_length>_model.nly.length) _length = _model.nly.length;
        for(int _index=0;_index<_length;_index++) _model.nly[_index] = _array[_index];
        __nly_canBeChanged__ = true; }
    }
    if("nldx".equals(_variable)) {
      { double [] _array = (double []) getValue("nldx").getObject();
        int _length = _array.length;
        if(_length>_model.nldx.length) _length = _model.nldx.length;
        for(int _index=0;_index<_length;_index++) _model.nldx[_index] = _array[_index];
        __nldx_canBeChanged__ = true; }
    }
    if("nldy".equals(_variable)) {
      { double [] _array = (double []) getValue("nldy").getObject();
        int _length = _array.length;
        if(_length>_model.nldy.length) _length = _model.nldy.length;
        for(int _index=0;_index<_length;_index++) _model.nldy[_index] = _array[_index];
        __nldy_canBeChanged__ = true; }
    }
    if("nl".equals(_variable)) {
      _model.nl = getDouble("nl");
      __nl_canBeChanged__ = true;
    }
    // ocolor and icolor are stored as plain objects with no cast. createControl binds them to the
    // plot background and to the polygon colour.
    if("ocolor".equals(_variable)) {
      _model.ocolor = getObject("ocolor");
      __ocolor_canBeChanged__ = true;
    }
    if("icolor".equals(_variable)) {
      _model.icolor = getObject("icolor");
      __icolor_canBeChanged__ = true;
    }
    // mirrormode is also edited by checkBoxMirror, and showNormalLine by surfaceNormalsCheckBox.
    if("mirrormode".equals(_variable)) {
      _model.mirrormode = getBoolean("mirrormode");
      __mirrormode_canBeChanged__ = true;
    }
    if("lensmode".equals(_variable)) {
      _model.lensmode = getBoolean("lensmode");
      __lensmode_canBeChanged__ = true;
    }
    if("showNormalLine".equals(_variable)) {
      _model.showNormalLine = getBoolean("showNormalLine");
      __showNormalLine_canBeChanged__ = true;
    }
  }

  /**
   * Copies the values of the model variables into the view
   */
  public void propagateValues() {
    // The play and pause state is always sent, with no flag guarding it.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // Each variable is sent only while its flag is true. A name passed to blockVariable keeps
    // whatever value the view holds until read or reset sets the flag again. For array fields such
    // as PX, setValue receives the model's array reference itself.
    if(__xmin_canBeChanged__) setValue("xmin",_model.xmin);
    if(__xmax_canBeChanged__) setValue("xmax",_model.xmax);
    if(__ymin_canBeChanged__) setValue("ymin",_model.ymin);
    if(__ymax_canBeChanged__) setValue("ymax",_model.ymax);
    if(__D0_canBeChanged__) setValue("D0",_model.D0);
    if(__D_canBeChanged__) setValue("D",_model.D);
    if(__dmin_canBeChanged__) setValue("dmin",_model.dmin);
    if(__dmax_canBeChanged__) setValue("dmax",_model.dmax);
    if(__D2_canBeChanged__) setValue("D2",_model.D2);
    if(__D3_canBeChanged__) setValue("D3",_model.D3);
    if(__W_canBeChanged__) setValue("W",_model.W);
    if(__W2_canBeChanged__) setValue("W2",_model.W2);
    if(__dx_canBeChanged__) setValue("dx",_model.dx);
    if(__dL_canBeChanged__) setValue("dL",_model.dL);
    if(__dR_canBeChanged__) setValue("dR",_model.dR);
    if(__n_canBeChanged__) setValue("n",_model.n);
    if(__N_canBeChanged__) setValue("N",_model.N);
    if(__PX_canBeChanged__) setValue("PX",_model.PX);
    if(__PY_canBeChanged__) setValue("PY",_model.PY);
    if(__N1_canBeChanged__) setValue("N1",_model.N1);
    if(__n2_canBeChanged__) setValue("n2",_model.n2);
    if(__n31_canBeChanged__) setValue("n31",_model.n31);
    if(__RL_canBeChanged__) setValue("RL",_model.RL);
    if(__RR_canBeChanged__) setValue("RR",_model.RR);
    if(__no_canBeChanged__) setValue("no",_model.no);
    if(__ni_canBeChanged__) setValue("ni",_model.ni);
    if(__nr_canBeChanged__) setValue("nr",_model.nr);
    if(__m_canBeChanged__) setValue("m",_model.m);
    if(__x1_canBeChanged__) setValue("x1",_model.x1);
    if(__y1_canBeChanged__) setValue("y1",_model.y1);
    if(__x2_canBeChanged__) setValue("x2",_model.x2);
    if(__y2_canBeChanged__) setValue("y2",_model.y2);
    if(__x3_canBeChanged__) setValue("x3",_model.x3);
    if(__y3_canBeChanged__) setValue("y3",_model.y3);
    if(__dx1_canBeChanged__) setValue("dx1",_model.dx1);
    if(__dx2_canBeChanged__) setValue("dx2",_model.dx2);
    if(__dy2_canBeChanged__) setValue("dy2",_model.dy2);
    if(__dx3_canBeChanged__) setValue("dx3",_model.dx3);
    if(__dy3_canBeChanged__) setValue("dy3",_model.dy3);
    if(__H_canBeChanged__) setValue("H",_model.H);
    if(__nlx_canBeChanged__) setValue("nlx",_model.nlx);
    if(__nly_canBeChanged__) setValue("nly",_model.nly);
    if(__nldx_canBeChanged__) setValue("nldx",_model.nldx);
    if(__nldy_canBeChanged__) setValue("nldy",_model.nldy);
    if(__nl_canBeChanged__) setValue("nl",_model.nl);
    if(__ocolor_canBeChanged__) setValue("ocolor",_model.ocolor);
    if(__icolor_canBeChanged__) setValue("icolor",_model.icolor);
    if(__mirrormode_canBeChanged__) setValue("mirrormode",_model.mirrormode);
    if(__lensmode_canBeChanged__) setValue("lensmode",_model.lensmode);
    if(__showNormalLine_canBeChanged__) setValue("showNormalLine",_model.showNormalLine);
  }

  /**
   * Sets whether to poll the value of a variable in the model or not
   *
   * @param _name String
   */
  public void blockVariable(String _name) {
    // Clears the flag whose name matches. An unknown or null name matches no branch and changes
    // nothing. There is no counter, so blocking the same name twice still leaves a single false
    // flag, and one read of that name lifts the block.
    if("xmin".equals(_name)) {
      __xmin_canBeChanged__ = false;
    }
    if("xmax".equals(_name)) {
      __xmax_canBeChanged__ = false;
    }
    if("ymin".equals(_name)) {
      __ymin_canBeChanged__ = false;
    }
    if("ymax".equals(_name)) {
      __ymax_canBeChanged__ = false;
    }
    if("D0".equals(_name)) {
      __D0_canBeChanged__ = false;
    }
    if("D".equals(_name)) {
      __D_canBeChanged__ = false;
    }
    if("dmin".equals(_name)) {
      __dmin_canBeChanged__ = false;
    }
    if("dmax".equals(_name)) {
      __dmax_canBeChanged__ = false;
    }
    if("D2".equals(_name)) {
      __D2_canBeChanged__ = false;
    }
    if("D3".equals(_name)) {
      __D3_canBeChanged__ = false;
    }
    if("W".equals(_name)) {
      __W_canBeChanged__ = false;
    }
    if("W2".equals(_name)) {
      __W2_canBeChanged__ = false;
    }
    if("dx".equals(_name)) {
      __dx_canBeChanged__ = false;
    }
    if("dL".equals(_name)) {
      __dL_canBeChanged__ = false;
    }
    if("dR".equals(_name)) {
      __dR_canBeChanged__ = false;
    }
    if("n".equals(_name)) {
      __n_canBeChanged__ = false;
    }
    if("N".equals(_name)) {
      __N_canBeChanged__ = false;
    }
    if("PX".equals(_name)) {
      __PX_canBeChanged__ = false;
    }
    if("PY".equals(_name)) {
      __PY_canBeChanged__ = false;
    }
    if("N1".equals(_name)) {
      __N1_canBeChanged__ = false;
    }
    if("n2".equals(_name)) {
      __n2_canBeChanged__ = false;
    }
    if("n31".equals(_name)) {
      __n31_canBeChanged__ = false;
    }
    if("RL".equals(_name)) {
      __RL_canBeChanged__ = false;
    }
    if("RR".equals(_name)) {
      __RR_canBeChanged__ = false;
    }
    if("no".equals(_name)) {
      __no_canBeChanged__ = false;
    }
    if("ni".equals(_name)) {
      __ni_canBeChanged__ = false;
    }
    if("nr".equals(_name)) {
      __nr_canBeChanged__ = false;
    }
    if("m".equals(_name)) {
      __m_canBeChanged__ = false;
    }
    if("x1".equals(_name)) {
      __x1_canBeChanged__ = false;
    }
    if("y1".equals(_name)) {
      __y1_canBeChanged__ = false;
    }
    if("x2".equals(_name)) {
      __x2_canBeChanged__ = false;
    }
    if("y2".equals(_name)) {
      __y2_canBeChanged__ = false;
    }
    if("x3".equals(_name)) {
      __x3_canBeChanged__ = false;
    }
    if("y3".equals(_name)) {
      __y3_canBeChanged__ = false;
    }
    if("dx1".equals(_name)) {
      __dx1_canBeChanged__ = false;
    }
    if("dx2".equals(_name)) {
      __dx2_canBeChanged__ = false;
    }
    if("dy2".equals(_name)) {
      __dy2_canBeChanged__ = false;
    }
    if("dx3".equals(_name)) {
      __dx3_canBeChanged__ = false;
    }
    if("dy3".equals(_name)) {
      __dy3_canBeChanged__ = false;
    }
    if("H".equals(_name)) {
      __H_canBeChanged__ = false;
    }
    if("nlx".equals(_name)) {
      __nlx_canBeChanged__ = false;
    }
    if("nly".equals(_name)) {
      __nly_canBeChanged__ = false;
    }
    if("nldx".equals(_name)) {
      __nldx_canBeChanged__ = false;
    }
    if("nldy".equals(_name)) {
      __nldy_canBeChanged__ = false;
    }
    if("nl".equals(_name)) {
      __nl_canBeChanged__ = false;
    }
    if("ocolor".equals(_name)) {
      __ocolor_canBeChanged__ = false;
    }
    if("icolor".equals(_name)) {
      __icolor_canBeChanged__ = false;
    }
    if("mirrormode".equals(_name)) {
      __mirrormode_canBeChanged__ = false;
    }
    if("lensmode".equals(_name)) {
      __lensmode_canBeChanged__ = false;
    }
    if("showNormalLine".equals(_name)) {
      __showNormalLine_canBeChanged__ = false;
    }
  }

  /**
   * Creates the control
   */
  private void createControl() {

    // The actual control
    addElement(new ControlFrame(),"_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100");
    // A hidden 100 by 100 frame has just been added ahead of this one. This visible 615 by 375
    // window uses a border layout: the plot takes the center, and PanelDown, PanelLeft and
    // PanelTop take the south, west and north. Every element from here on sets _ejs_SecondAction_
    // to updateAfterModelAction().
    Frame = (Component) addElement(new ControlFrame(),"Frame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("waitForReset","true")
      .setProperty("title","Lens")
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("size","615,375")
      .getObject();
    // Autoscaling is off on both axes, so the visible range is exactly xmin to xmax and ymin to
    // ymax. Quoted names like "xmin" refer to registered variables rather than numbers, so the
    // limits follow whatever values propagateValues sends.
    DrawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"DrawingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Frame")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","xmin")
      .setProperty("maximumX","xmax")
      .setProperty("minimumY","ymin")
      .setProperty("maximumY","ymax")
      .setProperty("square","true")
      .setProperty("showCoordinates","true")
      .setProperty("background","ocolor")
      .getObject();
    // All four arrow sets take their count from m. sizey is the literal "0", so each segment here
    // runs horizontally for dx1. This is the only set with enabledSecondary true and a dragaction,
    // so dragging it calls the model's handler.
    ArrowSet = (ElementSet) addElement(new ControlArrowSet(),"ArrowSet")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("elementnumber","m")
      .setProperty("x","x1")
      .setProperty("y","y1")
      .setProperty("sizex","dx1")
      .setProperty("sizey","0")
      .setProperty("enabledSecondary","true")
      .setProperty("enabled","false")
      .setProperty("dragaction","_model._method_for_ArrowSet_dragaction()")
      .setProperty("style","SEGMENT")
      .setProperty("color","red")
      .getObject();
    // maxpoints, x and y are bound to N, PX and PY, so the outline's shape and point count come
    // entirely from the model.
    Poligon = (InteractivePoligon) addElement(new ControlPoligon(),"Poligon")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("maxpoints","N")
      .setProperty("x","PX")
      .setProperty("y","PY")
      .setProperty("visible","true")
      .setProperty("closed","true")
      .setProperty("color","icolor")
      .setProperty("connected","true")
      .getObject();
    // Display only: enabled and enabledSecondary are false and no dragaction is set. Both ends of
    // each segment come from x2, y2, dx2 and dy2.
    ArrowSet2 = (ElementSet) addElement(new ControlArrowSet(),"ArrowSet2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("elementnumber","m")
      .setProperty("x","x2")
      .setProperty("y","y2")
      .setProperty("sizex","dx2")
      .setProperty("sizey","dy2")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","false")
      .setProperty("style","SEGMENT")
      .setProperty("color","red")
      .getObject();
    // Display only, like ArrowSet2, fed from the third group of position and offset arrays.
    ArrowSet3 = (ElementSet) addElement(new ControlArrowSet(),"ArrowSet3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("elementnumber","m")
      .setProperty("x","x3")
      .setProperty("y","y3")
      .setProperty("sizex","dx3")
      .setProperty("sizey","dy3")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","false")
      .setProperty("style","SEGMENT")
      .setProperty("color","red")
      .getObject();
    // visible is bound to showNormalLine, so these gray segments appear and disappear with
    // surfaceNormalsCheckBox without any other code.
    ArrowSet4 = (ElementSet) addElement(new ControlArrowSet(),"ArrowSet4")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("elementnumber","m")
      .setProperty("x","nlx")
      .setProperty("y","nly")
      .setProperty("sizex","nldx")
      .setProperty("sizey","nldy")
      .setProperty("visible","showNormalLine")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","false")
      .setProperty("style","SEGMENT")
      .setProperty("color","gray")
      .getObject();
    // The vbox layout stacks Panel2, Panel3 and refractionIndex in the order they are added below.
    PanelDown = (JPanel) addElement(new ControlPanel(),"PanelDown")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","Frame")
      .setProperty("layout","vbox")
      .getObject();
    // One-row grid; the five labels added next fill it left to right in the same column order as
    // Panel3.
    Panel2 = (JPanel) addElement(new ControlPanel(),"Panel2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","PanelDown")
      .setProperty("layout","grid:1,0,0,0")
      .getObject();
    // Only this first label sets a position; the other labels rely on the grid order alone.
    leftCurvature = (JLabel) addElement(new ControlLabel(),"leftCurvature")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Panel2")
      .setProperty("text","left curvature")
      .setProperty("alignment","CENTER")
      .getObject();
    nOutside = (JLabel) addElement(new ControlLabel(),"nOutside")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel2")
      .setProperty("text","n (outside)")
      .setProperty("alignment","CENTER")
      .getObject();
    width = (JLabel) addElement(new ControlLabel(),"width")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel2")
      .setProperty("text","width")
      .setProperty("alignment","CENTER")
      .getObject();
    nInside = (JLabel) addElement(new ControlLabel(),"nInside")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel2")
      .setProperty("text","n (inside)")
      .setProperty("alignment","CENTER")
      .getObject();
    rightCurvature = (JLabel) addElement(new ControlLabel(),"rightCurvature")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel2")
      .setProperty("text","right curvature")
      .setProperty("alignment","CENTER")
      .getObject();
    // One-row grid whose five sliders sit under the matching labels of Panel2.
    Panel3 = (JPanel) addElement(new ControlPanel(),"Panel3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","PanelDown")
      .setProperty("layout","grid:1,0,0,0")
      .getObject();
    // The range is bound to W2 and W, so changing W through SliderH moves the upper end of both
    // curvature sliders. Unlike SliderN1, SliderN2 and SliderR, this slider has no enabled binding
    // to lensmode.
    SliderL = (JSliderDouble) addElement(new ControlSlider(),"SliderL")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel3")
      .setProperty("variable","dL")
      .setProperty("minimum","W2")
      .setProperty("maximum","W")
      .setProperty("format","R=0.0")
      .setProperty("closest","true")
      .setProperty("dragaction","_model._method_for_SliderL_dragaction()")
      .getObject();
    // The enabled property is bound to lensmode, so the slider is usable only while the model
    // holds lensmode true.
    SliderN1 = (JSliderDouble) addElement(new ControlSlider(),"SliderN1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel3")
      .setProperty("variable","no")
      .setProperty("minimum","1.0")
      .setProperty("maximum","3.0")
      .setProperty("format","n=0.00")
      .setProperty("closest","true")
      .setProperty("enabled","lensmode")
      .setProperty("dragaction","_model._method_for_SliderN1_dragaction()")
      .getObject();
    // The ranges chain together: topSlider sets D, D caps W here, and W caps dL and dR. For
    // example, if D is 4, W can range over 0 to 4, and SliderL and SliderR then run from W2 up to
    // that W.
    SliderH = (JSliderDouble) addElement(new ControlSlider(),"SliderH")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel3")
      .setProperty("variable","W")
      .setProperty("minimum","0")
      .setProperty("maximum","D")
      .setProperty("format","W=0.0")
      .setProperty("dragaction","_model._method_for_SliderH_dragaction()")
      .getObject();
    // Same range and lensmode binding as SliderN1, but closest is false here.
    SliderN2 = (JSliderDouble) addElement(new ControlSlider(),"SliderN2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel3")
      .setProperty("variable","ni")
      .setProperty("minimum","1.0")
      .setProperty("maximum","3.0")
      .setProperty("format","n=0.00")
      .setProperty("closest","false")
      .setProperty("enabled","lensmode")
      .setProperty("dragaction","_model._method_for_SliderN2_dragaction()")
      .getObject();
    // Same W2 to W range as SliderL, but the enabled property is bound to lensmode.
    SliderR = (JSliderDouble) addElement(new ControlSlider(),"SliderR")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel3")
      .setProperty("variable","dR")
      .setProperty("minimum","W2")
      .setProperty("maximum","W")
      .setProperty("format","R=0.0")
      .setProperty("closest","true")
      .setProperty("enabled","lensmode")
      .setProperty("dragaction","_model._method_for_SliderR_dragaction()")
      .getObject();
    // Static text at the bottom of the stacked panel.
    refractionIndex = (JLabel) addElement(new ControlLabel(),"refractionIndex")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","PanelDown")
      .setProperty("text","Refraction index: vacuum=1.00, water=1.33, glass=1.50, diamond=2.419")
      .setProperty("alignment","LEFT")
      .getObject();
    // A 2 by 1 grid stacks topSlider above bottomSlider in the order they are added.
    PanelLeft = (JPanel) addElement(new ControlPanel(),"PanelLeft")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","Frame")
      .setProperty("layout","grid:2,1,0,0")
      .getObject();
    // The range runs from D0 to ymax, both bound variables, so the top of the range follows the
    // plot's upper limit.
    topSlider = (JSliderDouble) addElement(new ControlSlider(),"topSlider")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","PanelLeft")
      .setProperty("variable","D")
      .setProperty("minimum","D0")
      .setProperty("maximum","ymax")
      .setProperty("orientation","VERTICAL")
      .setProperty("dragaction","_model._method_for_topSlider_dragaction()")
      .setProperty("tooltip","height of optic")
      .getObject();
    // The range runs from 0 to D2; it edits H.
    bottomSlider = (JSliderDouble) addElement(new ControlSlider(),"bottomSlider")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north")
      .setProperty("parent","PanelLeft")
      .setProperty("variable","H")
      .setProperty("minimum","0")
      .setProperty("maximum","D2")
      .setProperty("orientation","VERTICAL")
      .setProperty("dragaction","_model._method_for_bottomSlider_dragaction()")
      .setProperty("tooltip","width of light source")
      .getObject();
    // Border layout: reset goes east, Panel goes west, and Slider2 takes the center between them.
    PanelTop = (JPanel) addElement(new ControlPanel(),"PanelTop")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north")
      .setProperty("parent","Frame")
      .setProperty("layout","border:0,0")
      .getObject();
    // Pressing it calls _model._method_for_reset_action(), the method name resolved through the
    // "_model" target.
    reset = (JButton) addElement(new ControlButton(),"reset")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","PanelTop")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
      .setProperty("action","_model._method_for_reset_action()")
      .setProperty("size","50,30")
      .setProperty("tooltip","reset")
      .getObject();
    // Horizontal box that holds the two check boxes.
    Panel = (JPanel) addElement(new ControlPanel(),"Panel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","PanelTop")
      .setProperty("layout","hbox")
      .getObject();
    // Bound to showNormalLine, which also drives ArrowSet4's visibility.
    surfaceNormalsCheckBox = (JCheckBox) addElement(new ControlCheckBox(),"surfaceNormalsCheckBox")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Panel")
      .setProperty("variable","showNormalLine")
      .setProperty("text","surface normals")
      .setProperty("size","140,0")
      .getObject();
    // Bound to mirrormode, it starts unselected and calls the model's action method when toggled.
    checkBoxMirror = (JCheckBox) addElement(new ControlCheckBox(),"checkBoxMirror")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","Panel")
      .setProperty("variable","mirrormode")
      .setProperty("selected","false")
      .setProperty("text","mirror")
      .setProperty("action","_model._method_for_checkBoxMirror_action()")
      .setProperty("size","50,0")
      .getObject();
    // The range runs from ymin to ymax while the variable is dx, so the slider's span follows the
    // plot's vertical limits.
    Slider2 = (JSliderDouble) addElement(new ControlSlider(),"Slider2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","PanelTop")
      .setProperty("variable","dx")
      .setProperty("minimum","ymin")
      .setProperty("maximum","ymax")
      .setProperty("dragaction","_model._method_for_Slider2_dragaction()")
      .setProperty("tooltip","position of optic")
      .getObject();
  }

  /**
   * Resets the entire view
   */
  public void reset() {

    // Reapplies literal display settings such as titles, texts, colours, styles, formats, sizes
    // and tooltips. Properties bound to model variables, and parents, positions, layouts and
    // actions, are not set again here. Elements such as "PanelDown" are only looked up.
    getElement("Frame")
      .setProperty("title","Lens")
      .setProperty("visible","true");
    // The axis limits are left alone here; they stay bound to xmin, xmax, ymin and ymax.
    getElement("DrawingPanel")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("square","true")
      .setProperty("showCoordinates","true");
    // sizey is restored to "0", keeping these segments horizontal.
    getElement("ArrowSet")
      .setProperty("sizey","0")
      .setProperty("enabledSecondary","true")
      .setProperty("enabled","false")
      .setProperty("style","SEGMENT")
      .setProperty("color","red");
    getElement("Poligon")
      .setProperty("visible","true")
      .setProperty("closed","true")
      .setProperty("connected","true");
    getElement("ArrowSet2")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","false")
      .setProperty("style","SEGMENT")
      .setProperty("color","red");
    getElement("ArrowSet3")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","false")
      .setProperty("style","SEGMENT")
      .setProperty("color","red");
    getElement("ArrowSet4")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","false")
      .setProperty("style","SEGMENT")
      .setProperty("color","gray");
    getElement("PanelDown");
    getElement("Panel2");
    getElement("leftCurvature")
      .setProperty("text","left curvature")
      .setProperty("alignment","CENTER");
    getElement("nOutside")
      .setProperty("text","n (outside)")
      .setProperty("alignment","CENTER");
    getElement("width")
      .setProperty("text","width")
      .setProperty("alignment","CENTER");
    getElement("nInside")
      .setProperty("text","n (inside)")
      .setProperty("alignment","CENTER");
    getElement("rightCurvature")
      .setProperty("text","right curvature")
      .setProperty("alignment","CENTER");
    getElement("Panel3");
    getElement("SliderL")
      .setProperty("format","R=0.0")
      .setProperty("closest","true");
    getElement("SliderN1")
      .setProperty("minimum","1.0")
      .setProperty("maximum","3.0")
      .setProperty("format","n=0.00")
      .setProperty("closest","true");
    // Only the lower end is restored; the upper end stays bound to D.
    getElement("SliderH")
      .setProperty("minimum","0")
      .setProperty("format","W=0.0");
    getElement("SliderN2")
      .setProperty("minimum","1.0")
      .setProperty("maximum","3.0")
      .setProperty("format","n=0.00")
      .setProperty("closest","false");
    getElement("SliderR")
      .setProperty("format","R=0.0")
      .setProperty("closest","true");
    getElement("refractionIndex")
      .setProperty("text","Refraction index: vacuum=1.00, water=1.33, glass=1.50, diamond=2.419")
      .setProperty("alignment","LEFT");
    getElement("PanelLeft");
    getElement("topSlider")
      .setProperty("orientation","VERTICAL")
      .setProperty("tooltip","height of optic");
    // The lower end is restored to 0, while the upper end stays bound to D2.
    getElement("bottomSlider")
      .setProperty("minimum","0")
      .setProperty("orientation","VERTICAL")
      .setProperty("tooltip","width of light source");
    getElement("PanelTop");
    getElement("reset")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
      .setProperty("size","50,30")
      .setProperty("tooltip","reset");
    getElement("Panel");
    getElement("surfaceNormalsCheckBox")
      .setProperty("text","surface normals")
      .setProperty("size","140,0");
    // Restores the unselected state given in createControl.
    getElement("checkBoxMirror")
      .setProperty("selected","false")
      .setProperty("text","mirror")
      .setProperty("size","50,0");
    getElement("Slider2")
      .setProperty("tooltip","position of optic");
  // All flags are set back to true, so any variable still held by blockVariable is again sent by
  // propagateValues. This happens before super.reset() runs.
  __xmin_canBeChanged__ = true;
  __xmax_canBeChanged__ = true;
  __ymin_canBeChanged__ = true;
  __ymax_canBeChanged__ = true;
  __D0_canBeChanged__ = true;
  __D_canBeChanged__ = true;
  __dmin_canBeChanged__ = true;
  __dmax_canBeChanged__ = true;
  __D2_canBeChanged__ = true;
  __D3_canBeChanged__ = true;
  __W_canBeChanged__ = true;
  __W2_canBeChanged__ = true;
  __dx_canBeChanged__ = true;
  __dL_canBeChanged__ = true;
  __dR_canBeChanged__ = true;
  __n_canBeChanged__ = true;
  __N_canBeChanged__ = true;
  __PX_canBeChanged__ = true;
  __PY_canBeChanged__ = true;
  __N1_canBeChanged__ = true;
  __n2_canBeChanged__ = true;
  __n31_canBeChanged__ = true;
  __RL_canBeChanged__ = true;
  __RR_canBeChanged__ = true;
  __no_canBeChanged__ = true;
  __ni_canBeChanged__ = true;
  __nr_canBeChanged__ = true;
  __m_canBeChanged__ = true;
  __x1_canBeChanged__ = true;
  __y1_canBeChanged__ = true;
  __x2_canBeChanged__ = true;
  __y2_canBeChanged__ = true;
  __x3_canBeChanged__ = true;
  __y3_canBeChanged__ = true;
  __dx1_canBeChanged__ = true;
  __dx2_canBeChanged__ = true;
  __dy2_canBeChanged__ = true;
  __dx3_canBeChanged__ = true;
  __dy3_canBeChanged__ = true;
  __H_canBeChanged__ = true;
  __nlx_canBeChanged__ = true;
  __nly_canBeChanged__ = true;
  __nldx_canBeChanged__ = true;
  __nldy_canBeChanged__ = true;
  __nl_canBeChanged__ = true;
  __ocolor_canBeChanged__ = true;
  __icolor_canBeChanged__ = true;
  __mirrormode_canBeChanged__ = true;
  __lensmode_canBeChanged__ = true;
  __showNormalLine_canBeChanged__ = true;
  // The parent reset runs last, after the element properties and every flag have been restored.
  super.reset();
  }

}
