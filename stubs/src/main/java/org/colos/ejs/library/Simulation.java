// Stand-in for the simulation library's Simulation class, written from what this program calls.
package org.colos.ejs.library;

import java.net.URL;
import java.util.List;

import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

/**
 * Holds the model and its view, and joins the two: a reset or a model action is pushed into the view.
 * Playing, video capture and the description window are not shown by this stand-in: it keeps what
 * it is given.
 */
public abstract class Simulation {
  protected VideoUtil videoUtil;
  protected MoodleConnection moodle;
  private Model model;
  private View view;
  private LocaleItem localeItem = LocaleItem.getLocaleItem(java.util.Locale.getDefault().toString());
  private URL codebase;
  private boolean underEjs, autoplay;
  private int fps, stepsPerDisplay;
  private String descriptionTitle;

  public void setModel(Model _model) { model = _model; }

  public Model getModel() { return model; }

  public void setView(View _view) { view = _view; }

  /**
   * Resets the model to its start values, then the view, then shows the model in the view
   */
  public void reset() {
    model._resetModel();
    view.reset();
    view.update();
  }

  /**
   * Pushes the model into the view again after a model action
   */
  public void updateAfterModelAction() { view.update(); }

  public void setFPS(int _fps) { fps = _fps; }

  public void setStepsPerDisplay(int _steps) { stepsPerDisplay = _steps; }

  public void setAutoplay(boolean _play) { autoplay = _play; }

  /** Nothing plays here: the model has no evolution */
  public boolean isPlaying() { return false; }

  public boolean isPaused() { return !isPlaying(); }

  public void setUnderEjs(boolean _under) { underEjs = _under; }

  public void setCodebase(URL _codebase) { codebase = _codebase; }

  public void addDescriptionPage(String _title, int _width, int _height, boolean _visible) { descriptionTitle = _title; }

  public void recreateDescriptionPanel() {}

  public LocaleItem getLocaleItem() { return localeItem; }

  /**
   * Takes a new locale item and sets the view's texts for it
   */
  public void setLocaleItem(LocaleItem _item, boolean _alsoDescription) {
    localeItem = _item;
    setViewLocale();
  }

  /**
   * Sets the view's texts for the current locale item; a simulation with texts of its own overrides it
   */
  protected void setViewLocale() {}

  public abstract List<String> getWindowsList();

  public abstract String getMainWindow();

  /**
   * Returns the applet the model runs in, or null when it does not run as an applet
   */
  public LauncherApplet initMoodle() { return model._getApplet(); }
}
