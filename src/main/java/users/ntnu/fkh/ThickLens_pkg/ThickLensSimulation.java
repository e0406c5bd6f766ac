/*
 * Builds and wires an EJS simulation for a thick-lens model. The constructor links the model and a
 * new ThickLensView to this simulation, sets the frame rate and steps per display, resets, and
 * picks a locale. setViewLocale pushes English labels, slider formats and tooltips onto named view
 * elements before the base class does its own locale work. The window list and the main window
 * both name only "Frame", the same element captured for applets. initMoodle adds a Moodle
 * connection only when the launcher carries all six required parameters.
 */
package users.ntnu.fkh.ThickLens_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

/**
 * A class to model simulations
 */
 class ThickLensSimulation extends Simulation {
	// VIEW
	private ThickLensView mMainView; 	// main view

	/** 
	 * Constructor 
	 */
	public ThickLensSimulation(ThickLens _thislens, String _mainViewName, Frame frame, URL _codebase, boolean should_update_now) {
		videoUtil = new VideoUtil(); // CAREFUL!!!! DO NOT ERASE!!!!
		// The run counts as under EJS only when the osp_ejs system property is exactly "true". Any
		// exception while reading it, such as a denied property access, falls back to false.
		try { setUnderEjs("true".equals( System.getProperty("osp_ejs") ))  ; } catch(Exception ex) { setUnderEjs( false ); }
		setCodebase(_codebase);
		setModel(_thislens); // Sets the model
		// Back-links are set on the model so it can reach this simulation and the view built next,
		// which itself receives this simulation.
		_thislens._simulation = this;
		_thislens._view = new ThickLensView(
				this, _mainViewName, frame);
		mMainView = _thislens._view;
		setView(mMainView);
		// When running as an applet, the window named "Frame" is captured into the applet,
		// matching the name returned by getMainWindow.
		if (_thislens._isApplet())
			_thislens._getApplet()
					.captureWindow(_thislens, "Frame");
		setFPS(25);
		setStepsPerDisplay(_thislens._getPreferredStepsPerDisplay());
		// Both branches reset and turn autoplay off. They differ only in whether autoplay is
		// disabled before or after the reset runs.
		if (should_update_now) {
			setAutoplay(false);
			reset();
		} else {
			reset();
			setAutoplay(false);
		}
		// Adds a description page titled "Lens" sized 679 by 297, then rebuilds the description
		// panel so the page is shown.
		addDescriptionPage("Lens", 679, 297, true);
		recreateDescriptionPanel();
		// A "locale" parameter on the applet takes priority. Otherwise the current locale item is
		// applied again, which also covers the non-applet case.
		if( (_thislens._getApplet() != null) && (_thislens._getApplet().getParameter("locale") != null) ) {
			setLocaleItem(LocaleItem.getLocaleItem(_thislens._getApplet().getParameter("locale")),false);
		} else {
			setLocaleItem(getLocaleItem(),false);
		}
	}

	public List<String> getWindowsList() {
		List<String> windows = new ArrayList<String>();
		windows.add("Frame");
		return windows;
	}

	public String getMainWindow() {
		return "Frame";
	}

	protected void setViewLocale() {
		// SELECTED OBJECTS
		mMainView.getConfigurableElement("Frame")
				.setProperty("title", "Lens").setProperty("size",
						"615,375");
		// Lookups whose result goes unused set no property here.
		mMainView.getConfigurableElement("DrawingPanel");
		mMainView.getConfigurableElement("ArrowSet");
		mMainView.getConfigurableElement("Poligon");
		mMainView.getConfigurableElement("ArrowSet2");
		mMainView.getConfigurableElement("ArrowSet3");
		mMainView.getConfigurableElement("ArrowSet4");
		mMainView.getConfigurableElement("PanelDown");
		mMainView.getConfigurableElement("Panel2");
		mMainView.getConfigurableElement("leftCurvature")
				.setProperty("text", "left curvature");
		mMainView.getConfigurableElement("nOutside")
				.setProperty("text", "n (outside)");
		mMainView.getConfigurableElement("width")
				.setProperty("text", "width");
		mMainView.getConfigurableElement("nInside")
				.setProperty("text", "n (inside)");
		mMainView.getConfigurableElement("rightCurvature")
				.setProperty("text", "right curvature");
		mMainView.getConfigurableElement("Panel3");
		mMainView.getConfigurableElement("SliderL").setProperty(
				"format", "R=0.0");
		mMainView.getConfigurableElement("SliderN1").setProperty(
				"format", "n=0.00");
		mMainView.getConfigurableElement("SliderH").setProperty(
				"format", "W=0.0");
		mMainView.getConfigurableElement("SliderN2").setProperty(
				"format", "n=0.00");
		mMainView.getConfigurableElement("SliderR").setProperty(
				"format", "R=0.0");
		// These label texts and slider formats are fixed English strings, reapplied each time this
		// method runs.
		mMainView.getConfigurableElement("refractionIndex")
				.setProperty(
						"text",
						"Refraction index: vacuum=1.00, water=1.33, glass=1.50, diamond=2.419");
		mMainView.getConfigurableElement("PanelLeft");
		mMainView.getConfigurableElement("topSlider").setProperty(
				"tooltip", "height of optic");
		mMainView.getConfigurableElement("bottomSlider").setProperty(
				"tooltip", "width of light source");
		mMainView.getConfigurableElement("PanelTop");
		mMainView.getConfigurableElement("reset")
				.setProperty("image",
						"/org/opensourcephysics/resources/controls/images/reset.gif")
				.setProperty("size", "50,30").setProperty(
						"tooltip", "reset");
		mMainView.getConfigurableElement("Panel");
		mMainView.getConfigurableElement("surfaceNormalsCheckBox")
				.setProperty("text", "surface normals").setProperty("size",
						"140,0");
		mMainView.getConfigurableElement("checkBoxMirror")
				.setProperty("text", "mirror").setProperty("size", "50,0");
		mMainView.getConfigurableElement("Slider2").setProperty(
				"tooltip", "position of optic");

		// The base call comes last, so it acts after all the texts above are in place.
		super.setViewLocale();
	}

	@Override
	public LauncherApplet initMoodle() {
		LauncherApplet launcher = super.initMoodle();
		// Without a launcher there is nothing to connect, so null is passed back to the caller.
		if (launcher==null) return null;
		// All six parameters must be present. If any one is missing, no new connection is made and
		// the moodle field keeps its earlier value.
		if((launcher.getParameter("moodle_upload_file") != null) 
				&& (launcher.getParameter("ejsapp_id") != null)
				&& (launcher.getParameter("user_id") != null)
				&& (launcher.getParameter("context_id") != null) 
				&& (launcher.getParameter("language") != null) 
				&& (launcher.getParameter("username") != null)) {
			moodle = new MoodleConnection(launcher, this); // sets the connection to the Moodle application
		}
		return launcher;
	}
}
