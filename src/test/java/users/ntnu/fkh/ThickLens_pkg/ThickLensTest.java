package users.ntnu.fkh.ThickLens_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.control.swing.JSliderDouble;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import browser.AppletPage;

/**
 * Runs the program as a user does: through its window's own controls
 */
class ThickLensTest {
  private ThickLens model;
  private ThickLensView view;

  @BeforeEach
  void start() {
    // Passing null runs the model as a desktop program and opens its window.
    model = new ThickLens(null);
    view = model._view;
  }

  /**
   * Disposing the frame keeps one test's window from staying open into the next.
   */
  @AfterEach
  void close() {
    ((JFrame) view.Frame).dispose();
  }

  private static void onEdt(Runnable _action) throws Exception {
    // invokeAndWait returns only once the action has finished on the event thread, so the
    // assertions that follow see its effects.
    SwingUtilities.invokeAndWait(_action);
  }

  private static void slide(JSliderDouble _slider, double _value) throws Exception {
    // The tests rely on this setter reaching the model's variable and its drag action, as a user's
    // drag does.
    onEdt(() -> _slider.setDoubleValue(_value));
  }

  private void mouse(int _id, double _x, double _y) throws Exception {
    // World coordinates are turned into panel pixels and rounded, so the event lands where the
    // point is drawn.
    int px = (int) Math.round(view.DrawingPanel.xToPix(_x)), py = (int) Math.round(view.DrawingPanel.yToPix(_y));
    onEdt(() -> view.DrawingPanel.dispatchEvent(new MouseEvent(view.DrawingPanel, _id, 0, 0, px, py, 1, false, MouseEvent.BUTTON1)));
  }

  /** Where the outgoing ray i crosses the axis */
  private double crossing(int _i) {
    // Extends the outgoing segment to y = 0. Worked: a start at (2, -1) with size (4, 1) crosses
    // at 2 + 4 = 6. A horizontal segment has dy3 = 0, and the result is then infinite or NaN.
    return model.x3[_i]-model.y3[_i]*model.dx3[_i]/model.dy3[_i];
  }

  /** Pixels of a grey, the colour of the normals */
  private int greyPixels() throws Exception {
    // The panel is painted into an image of its own size so that its pixels can be read back.
    BufferedImage image = new BufferedImage(view.DrawingPanel.getWidth(), view.DrawingPanel.getHeight(), BufferedImage.TYPE_INT_RGB);
    onEdt(() -> view.DrawingPanel.paint(image.getGraphics()));
    int count = 0;
    for (int x=0; x<image.getWidth(); x++) for (int y=0; y<image.getHeight(); y++) {
      Color c = new Color(image.getRGB(x, y));
      // Equal channels below 250 count, so the white background of index 1.0 is left out.
      if (c.getRed()==c.getGreen() && c.getGreen()==c.getBlue() && c.getRed()<250) count++;
    }
    return count;
  }

  @Test
  void startOpensTheLensWindow() throws Exception {
    JFrame frame = (JFrame) view.Frame;
    assertTrue(frame.isVisible());
    assertEquals("Lens", frame.getTitle());
    assertEquals(615, frame.getWidth());
    assertEquals(375, frame.getHeight());
    assertEquals(model.ocolor, view.DrawingPanel.getBackground());
    assertEquals("left curvature", view.leftCurvature.getText());
    assertEquals("right curvature", view.rightCurvature.getText());
    assertTrue(view.refractionIndex.getText().startsWith("Refraction index"));
    // The expected title uses the default locale's DecimalFormat, so the test holds whatever
    // decimal mark the machine uses.
    assertEquals(new DecimalFormat("R=0.0").format(1.0), ((TitledBorder) view.SliderL.getBorder()).getTitle());
    assertEquals("height of optic", view.topSlider.getToolTipText());
    assertEquals("position of optic", view.Slider2.getToolTipText());
    assertEquals("surface normals", view.surfaceNormalsCheckBox.getText());
    assertEquals("mirror", view.checkBoxMirror.getText());
    assertTrue(view.reset.getIcon()!=null);
    assertTrue(SwingUtilities.isDescendingFrom(view.SliderN2, frame));
    mouse(MouseEvent.MOUSE_MOVED, 1, 2);
    String[] shown = view.DrawingPanel.getCoordinates().split(" ");
    // Each shown coordinate has a two-character prefix before a number written in the default
    // locale.
    assertEquals(1, NumberFormat.getInstance().parse(shown[0].substring(2)).doubleValue(), 0.1);
    assertEquals(2, NumberFormat.getInstance().parse(shown[1].substring(2)).doubleValue(), 0.1);
    mouse(MouseEvent.MOUSE_EXITED, 1, 2);
    assertNull(view.DrawingPanel.getCoordinates());
    // A desktop run has no applet, so initMoodle gives null.
    assertNull(model._simulation.initMoodle());
  }

  @Test
  void leftCurvatureReshapesTheLeftSurface() throws Exception {
    slide(view.SliderL, -0.5);
    assertEquals(-0.5, model.dL);
    assertTrue(model.RL<0);
    // PX[20] is at y = 5 - 200/39 ≈ -0.13, next to the axis, so it sits near the vertex at dmin -
    // dL = -1 + 0.5.
    assertEquals(-0.5, model.PX[model.N1/2+1], 0.01);
    // The axis ray runs from xmin = -20 to that vertex at -0.5.
    assertEquals(19.5, model.dx1[5], 1e-9);
  }

  @Test
  void equalIndexesLeaveTheRaysStraight() throws Exception {
    Object before = model.ocolor;
    // With both indexes at 1.5, nr = 1 and bend leaves every direction as it was.
    slide(view.SliderN1, 1.5);
    assertEquals(1.5, model.no);
    // The outside colour moves from the white of index 1.0 to shade(1.5).
    assertNotEquals(before, model.ocolor);
    assertEquals(model.ocolor, view.DrawingPanel.getBackground());
    for (int i=0; i<model.m; i++) assertEquals(0, model.dy3[i], 1e-9);
  }

  @Test
  void widthMovesTheCurvatureRanges() throws Exception {
    slide(view.SliderH, 4);
    assertEquals(4, model.W);
    assertEquals(-2, model.W2);
    // dL = 1 in -2..4: half way along the slider
    assertEquals(500, view.SliderL.getValue());
  }

  @Test
  void higherInsideIndexFocusesCloser() throws Exception {
    // Ray 4 starts at y = -0.6, near enough the axis for its crossing to stand for the focus.
    double before = crossing(4);
    int red = ((Color) model.icolor).getRed();
    slide(view.SliderN2, 2.0);
    assertEquals(2.0, model.ni);
    // By the thick-lens formula the focus moves from about 14.3 to about 8.
    assertTrue(crossing(4)<before-2);
    // shade(2.0) gives red 185, against 220 for 1.5.
    assertTrue(((Color) model.icolor).getRed()<red);
  }

  @Test
  void flatRightSurfaceFocusesFurther() throws Exception {
    double before = crossing(4);
    slide(view.SliderR, 0);
    // dR = 0 makes cR zero, so RR = 1/0.0.
    assertTrue(Double.isInfinite(model.RR));
    // PX[59] is at y ≈ -0.13 and lies on the edge line x = dmax, as the flat surface does
    // throughout.
    assertEquals(model.dmax, model.PX[model.n2+model.N1/2], 1e-9);
    // By the formula the focus goes from about 14.3 to about 24, past xmax; crossing extends the
    // segment, so it still finds it.
    assertTrue(crossing(4)>before+2);
  }

  @Test
  void heightOfOpticMovesTheWidthRange() throws Exception {
    slide(view.topSlider, 2);
    assertEquals(2, model.D);
    // PY[0] is the top of the left arc, at y = D.
    assertEquals(2, model.PY[0]);
    // W = 2 in 0..2: the width slider's top
    assertEquals(1000, view.SliderH.getValue());
  }

  @Test
  void widthOfLightSourceSpreadsTheRays() throws Exception {
    slide(view.bottomSlider, 1);
    // bottomSlider sets H, and the outer rays start at ±H.
    assertEquals(-1, model.y1[0], 1e-9);
    assertEquals(1, model.y1[model.m-1], 1e-9);
  }

  @Test
  void positionMovesTheOptic() throws Exception {
    double before = model.PX[0], crossing = crossing(4);
    slide(view.Slider2, 5);
    // Moving dx shifts dmin, dmax and so every point and crossing by exactly the same amount.
    assertEquals(before+5, model.PX[0], 1e-9);
    assertEquals(crossing+5, crossing(4), 1e-9);
  }

  @Test
  void surfaceNormalsAreShownOnDemand() throws Exception {
    // showNormalLine starts false.
    assertEquals(0, greyPixels());
    onEdt(() -> view.surfaceNormalsCheckBox.doClick());
    assertTrue(model.showNormalLine);
    assertTrue(greyPixels()>0);
    // On the axis the normal is the axis itself, centred where the ray meets the surface
    assertEquals(model.nl, model.nldx[5], 1e-9);
    assertEquals(model.x1[5]+model.dx1[5], model.nlx[5]+model.nl/2, 1e-9);
  }

  @Test
  void mirrorReflectsAndDisablesTheLensControls() throws Exception {
    onEdt(() -> view.checkBoxMirror.doClick());
    assertTrue(model.mirrormode);
    assertFalse(model.lensmode);
    // In mirror mode only the left surface is traced, so only its slider is expected to stay
    // enabled.
    assertFalse(view.SliderN1.isEnabled() || view.SliderN2.isEnabled() || view.SliderR.isEnabled());
    assertTrue(view.SliderL.isEnabled());
    // The axis ray meets the mirror square on and goes straight back, so its second segment points
    // to -x and its third has no length.
    assertTrue(model.dx2[5]<0);
    assertEquals(0, model.dx3[5]);
    onEdt(() -> view.checkBoxMirror.doClick());
    assertTrue(model.lensmode);
    assertTrue(view.SliderN1.isEnabled() && view.SliderN2.isEnabled() && view.SliderR.isEnabled());
    assertTrue(model.dx2[5]>0);
  }

  @Test
  void resetBringsTheStartBack() throws Exception {
    // The array is cloned because compute writes into this same array during the slide.
    double[] start = model.PX.clone();
    slide(view.SliderL, -1);
    onEdt(() -> view.checkBoxMirror.doClick());
    onEdt(() -> view.reset.doClick());
    assertEquals(1, model.dL);
    assertTrue(model.lensmode);
    assertFalse(view.checkBoxMirror.isSelected());
    // Reset allocates fresh arrays and refills them, so the start outline comes back within
    // rounding.
    assertArrayEquals(start, model.PX, 1e-12);
    // dL = 1 in -1..2 again
    assertEquals(667, view.SliderL.getValue());
  }

  @Test
  void draggingARayHeadRetracesTheRays() throws Exception {
    // A change the view hasn't heard of yet: only the drag action's tracing shows it
    model.dL = -0.5;
    // The head of ray 5's first segment, where it meets the left surface: x = -2 before the
    // change.
    double headX = model.x1[5]+model.dx1[5];
    mouse(MouseEvent.MOUSE_PRESSED, headX, 0);
    mouse(MouseEvent.MOUSE_DRAGGED, headX-3, 0);
    mouse(MouseEvent.MOUSE_RELEASED, headX-3, 0);
    // 19.5 shows that the drag action traced with dL = -0.5, not the earlier 1.
    assertEquals(19.5, model.dx1[5], 1e-9);
    assertEquals(-0.5, model.PX[model.N1/2+1], 0.01);
  }

  @Test
  void nearAxisRaysMeetAtTheBackFocus() throws Exception {
    slide(view.bottomSlider, 0.1);
    // Thick-lens formulas, with the right radius negated because that surface curves the other
    // way. d is the thickness on the axis, from vertex to vertex.
    double index = model.ni/model.no, r1 = model.RL, r2 = -model.RR, d = model.W+model.dL+model.dR;
    double power = (index-1)*(1/r1-1/r2+(index-1)*d/(index*r1*r2));
    double backFocus = (1/power)*(1-(index-1)*d/(index*r1));
    // With n = 1.5, r1 = 13, r2 = -13 and d = 4, the power is about 0.0730 and the back focus
    // about 12.30. Ray 0 at y = -0.1 should therefore cross near x = 14.30, within 0.25.
    assertEquals(model.dmax+model.dR+backFocus, crossing(0), 0.02*backFocus);
    // Concave surfaces make them spread
    slide(view.SliderL, -1);
    slide(view.SliderR, -1);
    // With W = 2, both depths of -1 equal -W/2, so the vertices meet at the centre; the top ray
    // then goes up and the bottom one down.
    assertTrue(model.dy3[model.m-1]>0 && model.dy3[0]<0);
  }

  @Test
  void totalInternalReflectionSendsTheRayBack() throws Exception {
    slide(view.SliderN1, 3.0);
    slide(view.SliderN2, 1.0);
    // W = 5 is allowed since D = 5, and dL = 5 = W makes the left surface a half circle: c =
    // 10/50, a radius of 5.
    slide(view.SliderH, 5);
    slide(view.SliderL, 5);
    // At height 3 on a half circle of radius 5, sin = 0.6 > 1/3: no refracted ray
    assertTrue(model.dx2[model.m-1]<0);
    assertEquals(0, model.dx3[model.m-1]);
    // The axis ray meets the surface square on, where sin = 0, and goes through.
    assertTrue(model.dx2[5]>0);
  }

  @Test
  void aRayOutsideTheOpticGoesStraightPast() throws Exception {
    // D = 2 leaves the outer rays, |y| up to 3, beyond the optic.
    slide(view.topSlider, 2);
    assertEquals(-3, model.y1[0], 1e-9);
    assertEquals(model.xmax-model.xmin, model.dx1[0], 1e-9);
    // Every other part of the missed ray has zero size.
    assertEquals(0, model.dx2[0]+model.dy2[0]+model.dx3[0]+model.dy3[0]);
    assertTrue(model.dx1[5]<model.xmax-model.xmin);
  }

  @Test
  void concaveMirrorFocusesAtHalfTheRadius() throws Exception {
    onEdt(() -> view.checkBoxMirror.doClick());
    // dL = -1 with W = 2 gives RL = -13, so the focus should lie 6.5 left of the vertex at dmin -
    // dL = 0, within 0.26.
    slide(view.SliderL, -1);
    slide(view.bottomSlider, 0.1);
    // The reflected ray is the second segment, so its crossing is taken from x2 and dx2.
    double crossing = model.x2[0]-model.y2[0]*model.dx2[0]/model.dy2[0];
    assertEquals(model.dmin-model.dL-Math.abs(model.RL)/2, crossing, 0.02*Math.abs(model.RL));
  }

  @Test
  void appletConnectsToMoodleOnlyWithAllSixParameters() throws Exception {
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true));
    String[] page = {"locale=es", "moodle_upload_file=up.php", "ejsapp_id=5", "user_id=7", "context_id=3", "language=es", "username=ana"};
    try {
      ThickLensApplet applet = AppletPage.open(page);
      assertEquals("es", applet._model._simulation.getLocaleItem().getLocale().getLanguage());
      assertTrue(applet._model._isApplet());
      assertTrue(((JFrame) applet._model._view.Frame).isVisible());
      ((JFrame) applet._model._view.Frame).dispose();
      assertTrue(printed.toString().contains("username=ana, user_id=7, context_id=3, ejsapp_id=5"), printed.toString());
      // Cleared so the second run's output is read on its own.
      printed.reset();
      // Dropping the last pair, username, leaves the page without all six Moodle parameters. The
      // window still opens, but no connection is reported.
      applet = AppletPage.open(java.util.Arrays.copyOf(page, 6));
      assertTrue(((JFrame) applet._model._view.Frame).isVisible());
      ((JFrame) applet._model._view.Frame).dispose();
      assertFalse(printed.toString().contains("Moodle"));
    } finally {
      // Restored even when an assertion fails, so later tests print normally.
      System.setOut(out);
    }
  }
}
