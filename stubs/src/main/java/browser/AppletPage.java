// Stand-in for the web browser and the page that hold the applet: it plays the browser's part and
// no more. Run it with the page's parameters as name=value pairs, for example
//   java -cp target/classes browser.AppletPage locale=es username=ana user_id=7
package browser;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import users.ntnu.fkh.ThickLens_pkg.ThickLensApplet;

@SuppressWarnings("removal")
public class AppletPage implements AppletStub {
  private final Map<String,String> parameters = new HashMap<String,String>();

  public static void main(String[] _args) { open(_args); }

  /**
   * Hands the parameters to the page's applet, then starts it as a browser does
   */
  public static ThickLensApplet open(String[] _pairs) {
    AppletPage page = new AppletPage();
    for (String pair : _pairs) {
      String[] parts = pair.split("=", 2);
      page.parameters.put(parts[0], parts.length>1 ? parts[1] : "");
    }
    ThickLensApplet applet = new ThickLensApplet();
    applet.setStub(page);
    applet.init();
    applet.start();
    return applet;
  }

  public String getParameter(String _name) { return parameters.get(_name); }

  public boolean isActive() { return true; }

  public URL getDocumentBase() { return null; }

  public URL getCodeBase() { return null; }

  public AppletContext getAppletContext() { return null; }

  public void appletResize(int _width, int _height) {}
}
