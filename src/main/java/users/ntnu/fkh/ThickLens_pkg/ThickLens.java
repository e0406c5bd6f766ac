/*
 * Traces a fan of horizontal rays from the left edge of the drawing area through a lens with two
 * circular surfaces, or off one circular mirror, and fills the arrays the view draws. _resetModel
 * sets every start value, allocates the arrays and calls compute. Each control action calls
 * compute again, which clamps the shape, rebuilds the outline and retraces every ray. trace finds
 * surfaces with hit, turns rays with bend or reflect using normal, and ends them at the drawing
 * edge with toEdge. The arrays are sized only in _resetModel, so n and m must not change without
 * calling it.
 */
package users.ntnu.fkh.ThickLens_pkg;

import java.awt.Color;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;

/**
 * The model: parallel rays of light crossing a thick lens, or reflecting off a curved mirror.
 * The optic is centred at x = dx and reaches from y = -D to y = D. W is its width at the top and
 * bottom edges; dL and dR say how far the vertex of each surface stands out from those edges
 * (positive convex, negative concave), each surface being the circular arc through its two edge
 * points and its vertex.
 */
public class ThickLens extends Model {
  ThickLensSimulation _simulation;
  ThickLensView _view;
  private final LauncherApplet _applet;

  // The drawing area
  public double xmin, xmax, ymin, ymax;
  // The optic: least and current half height, x of the left and right edges, largest half width
  // of the light source, D squared, width, least curvature depth, position, depths of the surfaces
  public double D0, D, dmin, dmax, D2, D3, W, W2, dx, dL, dR;
  // Points on each arc, points of the outline and the outline itself
  public int n, N;
  public double [] PX, PY;
  // Indexes of the outline: last of the left arc, first of the right arc, last of all
  public int N1, n2, n31;
  // Signed radii of the surfaces (infinite when flat), indexes outside and inside, their ratio
  public double RL, RR, no, ni, nr;
  // The rays: before the optic, inside it (or reflected) and after it
  public int m;
  /**
   * Each ray is kept as up to three segments, each a start point plus a size. The first always
   * runs along +x, so it needs no dy1. A size of zero marks a part the ray doesn't have.
   */
  public double [] x1, y1, x2, y2, x3, y3, dx1, dx2, dy2, dx3, dy3;
  /**
   * Half the spread of the rays: compute places them evenly from -H to H, which gives 0.6 apart
   * for the start values m = 11 and H = 3.
   */
  public double H;
  // The surface normals where the rays meet the optic, and their length
  public double [] nlx, nly, nldx, nldy;
  /**
   * The full length of each drawn normal, centred where the ray meets the left surface.
   */
  public double nl;
  public Object ocolor, icolor;
  /**
   * Only lensmode is read by the tracing; the mirror check box action keeps it the opposite of
   * mirrormode.
   */
  public boolean mirrormode, lensmode, showNormalLine;

  /**
   * Starts the simulation, inside the given applet or, with null, as a desktop program
   */
  public ThickLens(LauncherApplet _anApplet) {
    _applet = _anApplet;
    new ThickLensSimulation(this, "Frame", null, null, true);
  }

  public static void main(String[] _args) {
    new ThickLens(null);
  }

  public boolean _isApplet() { return _applet!=null; }

  public LauncherApplet _getApplet() { return _applet; }

  public int _getPreferredStepsPerDisplay() { return 1; }

  public void _resetModel() {
    xmin = -20; xmax = 20; ymin = -10; ymax = 10;
    D0 = 1; D = 5; D2 = ymax-1;
    W = 2; dx = 0; dL = 1; dR = 1;
    // The outline holds n points for each arc, so 80 points in all, with the left arc first.
    n = 40; N = 2*n;
    PX = new double[N]; PY = new double[N];
    no = 1.0; ni = 1.5;
    m = 11; H = 3; nl = 4;
    x1 = new double[m]; y1 = new double[m]; dx1 = new double[m];
    x2 = new double[m]; y2 = new double[m]; dx2 = new double[m]; dy2 = new double[m];
    x3 = new double[m]; y3 = new double[m]; dx3 = new double[m]; dy3 = new double[m];
    nlx = new double[m]; nly = new double[m]; nldx = new double[m]; nldy = new double[m];
    mirrormode = false; lensmode = true; showNormalLine = false;
    // compute fills every array before the view first reads them.
    compute();
  }

  /**
   * Computes the outline, the rays and the colours from the values the controls set
   */
  void compute() {
    // The width can't pass the height, nor the depths the width: each arc stays within a half circle
    W = Math.max(0, Math.min(W, D));
    // The deepest a concave surface may go: at dL = -W/2 its vertex reaches x = dx, the centre of
    // the optic, so two such surfaces meet there.
    W2 = -W/2;
    dL = Math.max(W2, Math.min(dL, W));
    dR = Math.max(W2, Math.min(dR, W));
    D3 = D*D;
    dmin = dx-W/2;
    dmax = dx+W/2;
    // This is the curvature of the circle through the vertex and the two edge points at ±D, depth
    // d: c = 2d/(D²+d²). With D = 5 and dL = 1, cL = 2/26, which is a radius of 13. dL = 0 gives c
    // = 0, and the radius 1/0.0 is then infinite.
    double cL = 2*dL/(D3+dL*dL), cR = 2*dR/(D3+dR*dR);
    RL = 1/cL;
    RR = 1/cR;
    // The ratio bend takes when a ray enters the lens; leaving uses ni/no.
    nr = no/ni;
    ocolor = shade(no);
    icolor = shade(ni);
    // The left arc runs down from the top edge, the right arc up from the bottom edge
    N1 = n-1; n2 = n; n31 = N-1;
    for (int j=0; j<n; j++) {
      // j = 0 gives y = D and j = N1 gives y = -D. There the sag equals the depth, so both arcs
      // end exactly on the edge points at dmin and dmax.
      double y = D-2*D*j/N1;
      PX[j] = dmin-dL+sag(cL, y);
      PY[j] = y;
      PX[n2+j] = dmax+dR-sag(cR, -y);
      PY[n2+j] = -y;
    }
    // The m > 1 test keeps a single ray on the axis instead of dividing by zero.
    for (int i=0; i<m; i++) trace(i, m>1 ? -H+2*H*i/(m-1) : 0, cL, cR);
  }

  /**
   * Traces the ray i, that starts at the left edge of the drawing area at height y
   */
  private void trace(int i, double y, double cL, double cR) {
    x1[i] = xmin; y1[i] = y;
    // The incoming direction is (1, 0), so t1 is also the x distance to the left surface, whose
    // vertex is at dmin-dL.
    double t1 = hit(xmin, y, 1, 0, dmin-dL, cL);
    if (Double.isNaN(t1)) { // It misses the optic
      // A missed ray gets a full-width first segment and zero-size others, so nothing more is
      // drawn for it.
      dx1[i] = xmax-xmin;
      segment(x2, y2, dx2, dy2, i, xmax, y, 0, 0);
      segment(x3, y3, dx3, dy3, i, xmax, y, 0, 0);
      segment(nlx, nly, nldx, nldy, i, xmin, y, 0, 0);
      return;
    }
    dx1[i] = t1;
    double px = xmin+t1;
    double[] normal = normal(px, y, dmin-dL, cL);
    segment(nlx, nly, nldx, nldy, i, px-nl/2*normal[0], y-nl/2*normal[1], nl*normal[0], nl*normal[1]);
    // At the left surface the normal points into the lens, so the incoming ray has a positive dot
    // product with it. A turned ray with a negative one has gone back out to the left.
    double[] u = lensmode ? bend(1, 0, normal, nr) : reflect(1, 0, normal);
    if (u[0]*normal[0]+u[1]*normal[1]<0) { // Reflected back: by the mirror, or totally by the lens
      // The third part becomes a zero-size point at the end of the reflected ray.
      double t = toEdge(px, y, u);
      segment(x2, y2, dx2, dy2, i, px, y, t*u[0], t*u[1]);
      segment(x3, y3, dx3, dy3, i, px+t*u[0], y+t*u[1], 0, 0);
      return;
    }
    // Inside the lens, up to the right surface, or to the top or bottom edge when it misses it
    double t2 = hit(px, y, u[0], u[1], dmax+dR, -cR);
    boolean throughEdge = Double.isNaN(t2);
    // A ray that misses the right arc leaves through the flat top or bottom edge at y = ±D, on the
    // side it is heading. Its exit normal is then straight up or down.
    if (throughEdge) t2 = u[1]==0 ? 0 : (Math.copySign(D, u[1])-y)/u[1];
    double qx = px+t2*u[0], qy = y+t2*u[1];
    // The right surface is passed as -cR because a surface bulging to +x has its centre on the -x
    // side of its vertex, while hit's equation puts the centre at v + 1/c.
    double[] exitNormal = throughEdge ? new double[] {0, Math.signum(u[1])} : normal(qx, qy, dmax+dR, -cR);
    segment(x2, y2, dx2, dy2, i, px, y, t2*u[0], t2*u[1]);
    // On the way out the ratio is inverted to ni/no.
    double[] v = bend(u[0], u[1], exitNormal, ni/no);
    double t3 = toEdge(qx, qy, v);
    segment(x3, y3, dx3, dy3, i, qx, qy, t3*v[0], t3*v[1]);
  }

  /**
   * How far along the unit direction (ux,uy) a ray from (px,py) meets, within |y|<D, the surface
   * with vertex v on the axis and curvature c: c((x-v)^2+y^2) = 2(x-v). NaN when it doesn't.
   */
  private double hit(double px, double py, double ux, double uy, double v, double c) {
    // Putting x = px-v + t·ux and y = py + t·uy into the surface equation gives c·t² + b·t + k =
    // 0, because ux²+uy² = 1.
    double x = px-v;
    double b = 2*(c*(x*ux+py*uy)-ux), k = c*(x*x+py*py)-2*x;
    double disc = b*b-4*c*k;
    if (disc<0) return Double.NaN;
    // The roots are taken as q/c and k/q, which avoids subtracting near-equal numbers. For a flat
    // surface c = 0: q/c is infinite and fails the height test, and k/q = (v-px)/ux. Worked: from
    // (-20, 0) toward v = -2 with c = 1/13, b = -4.769, k = 60.92, disc = 4 and q = 3.385, giving
    // the roots 44 and 18.
    double q = -(b+Math.copySign(Math.sqrt(disc), b))/2, nearest = Double.NaN;
    for (double t : new double[] {q/c, k/q}) {
      // Ahead, within the optic's height, and on the half of the circle that holds the vertex
      if (t>1e-9 && Math.abs(py+t*uy)<D && 1-c*(x+t*ux)>0 && (Double.isNaN(nearest) || t<nearest)) nearest = t;
    }
    // The bound t > 1e-9 keeps a ray leaving a surface from meeting it again at its own start. In
    // the example above, 44 fails the vertex-half test, since 1 - 26/13 < 0, so 18 is returned.
    // NaN stays when no root passes.
    return nearest;
  }

  /**
   * The unit normal, pointing to +x at the vertex, at a point of the surface of vertex v and curvature c
   */
  static private double[] normal(double x, double y, double v, double c) {
    // This is c times the vector from the point to the circle's centre (v+1/c, 0), so its length
    // is |c|·R = 1. It is (1, 0) when c = 0.
    return new double[] {1-c*(x-v), -c*y};
  }

  /**
   * How far a point of the surface of curvature c at height y stands from the vertex along the axis
   */
  static private double sag(double c, double y) {
    // The same as R - sqrt(R²-y²), but with no cancellation near the axis, and 0 when c = 0.
    // Worked: c = 1/13 and y = 5 give (25/13)/(1 + 12/13) = 1.
    return c*y*y/(1+Math.sqrt(1-c*c*y*y));
  }

  static private double[] reflect(double ux, double uy, double[] normal) {
    double cos = ux*normal[0]+uy*normal[1];
    // Takes u - 2(u·n)n. The normal must be of unit length, and then a unit u stays unit.
    return new double[] {ux-2*cos*normal[0], uy-2*cos*normal[1]};
  }

  /**
   * Refracts the unit direction by Snell's law, eta being the ratio of the index before the
   * surface to the one after it; reflects where the law has no solution
   */
  static private double[] bend(double ux, double uy, double[] normal, double eta) {
    double dot = ux*normal[0]+uy*normal[1], cos = Math.abs(dot);
    // The squared sine of the refracted angle: eta² times that of the incidence angle.
    double sin2 = eta*eta*(1-cos*cos);
    if (sin2>1) return reflect(ux, uy, normal);
    // Along the normal turned the ray's way
    double k = (Math.sqrt(1-sin2)-eta*cos)*Math.signum(dot);
    // Worked: with eta = 1/1.5 along the axis and normal (1, 0), dot = 1 and k = 1 - 2/3, so the
    // result is (1, 0), unchanged.
    return new double[] {eta*ux+k*normal[0], eta*uy+k*normal[1]};
  }

  /**
   * How far a ray goes from (px,py) along u to the edge of the drawing area
   */
  private double toEdge(double px, double py, double[] u) {
    double t = Double.POSITIVE_INFINITY;
    // Takes the nearer of the vertical and horizontal borders the ray heads for. Math.max gives 0,
    // not a negative length, for a start already past a border.
    if (u[0]!=0) t = ((u[0]>0 ? xmax : xmin)-px)/u[0];
    if (u[1]!=0) t = Math.min(t, ((u[1]>0 ? ymax : ymin)-py)/u[1]);
    return Math.max(t, 0);
  }

  static private void segment(double[] x, double[] y, double[] sizex, double[] sizey, int i, double px, double py, double sx, double sy) {
    x[i] = px; y[i] = py; sizex[i] = sx; sizey[i] = sy;
  }

  /**
   * The colour of a medium: white for the index 1.0, darker as the index grows
   */
  static private Color shade(double index) {
    // The index is held to 1..3. Worked: 1.0 gives 255 (white), 1.5 gives 220, and 3 or above
    // gives 115; blue always stays 255.
    int level = (int) Math.round(255-70*Math.max(0, Math.min(index-1, 2)));
    return new Color(level, level, 255);
  }

  public void _method_for_SliderL_dragaction() { compute(); }

  public void _method_for_SliderN1_dragaction() { compute(); }

  public void _method_for_SliderH_dragaction() { compute(); }

  public void _method_for_SliderN2_dragaction() { compute(); }

  public void _method_for_SliderR_dragaction() { compute(); }

  public void _method_for_topSlider_dragaction() { compute(); }

  public void _method_for_bottomSlider_dragaction() { compute(); }

  public void _method_for_Slider2_dragaction() { compute(); }

  public void _method_for_ArrowSet_dragaction() { compute(); }

  public void _method_for_checkBoxMirror_action() {
    // The check box has already changed mirrormode when this runs, so lensmode takes its opposite
    // before compute retraces.
    lensmode = !mirrormode;
    compute();
  }

  public void _method_for_reset_action() { _simulation.reset(); }
}
