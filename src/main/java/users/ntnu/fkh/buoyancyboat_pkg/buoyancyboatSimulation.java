/*
 * Ties the model to its view and the EJS Simulation runtime. The constructor records the model,
 * creates the single view under the caller's name, sets 19 frames per second with the model's
 * steps per display, resets with autoplay off, and picks the locale from the applet's parameter
 * when one is given. setViewLocale pushes translated titles, images and slider formats into named
 * view elements. initMoodle adds a Moodle connection only when the applet supplies every required
 * parameter.
 */
package users.ntnu.fkh.buoyancyboat_pkg;

import java.awt.Frame;
import java.net.URL;

import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * buoyancyboatSimulation: Simulation class for buoyancyboat
 */

class buoyancyboatSimulation extends Simulation {
  	private buoyancyboatView mMainView;
  	public buoyancyboatSimulation(buoyancyboat _model,
      		String _simViewName, Frame _frame, URL _codeBase, boolean autoplayFirst) {
    	super();
  
  		videoUtil = new VideoUtilClass();
  		// The simulation counts as running under EJS only when osp_ejs is exactly "true"; any
  		// exception leaves it false.
  		try { setUnderEjs(("true".equals(System.getProperty("osp_ejs")))); } // We are running inside EJS
  		catch (Exception exc) { setUnderEjs(false); }
    	setCodebase(_codeBase); // Needed for loading images
    	setModel(_model);
    	// The model's back-references to this simulation and to the new view are filled here,
    	// before reset runs below.
    	_model._simulation = this;
    	// Create one default view and make it active
    	_model._view = mMainView = new buoyancyboatView(this,_simViewName,_frame);
    	setView(_model._view); 
    	// When hosted as an applet, the applet takes over the drawingFrame window.
    	if (_model._isApplet()) _model._getApplet().captureWindow(_model,"drawingFrame");
    	// Set the fps
    	this.setFPS(19);
    	this.setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    	// Both branches leave autoplay off; they differ only in whether it is switched off before
    	// or after reset.
    	if (autoplayFirst) {
			setAutoplay(false);
			reset(); // Place the _mainView in visible mode
    	} else {
      		reset(); // Place the _mainView in visible mode
			setAutoplay(false);
    	}
    	recreateDescriptionPanel();
    	// Set the locale for both model and view
    	if (_model._getApplet()!=null && _model._getApplet().getParameter("locale")!=null) 
			setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")),false);
    	else setLocaleItem(getLocaleItem(),false);
	}
  	public java.util.List<String> getWindowsList() { java.util.List<String> theList = new java.util.ArrayList<String>(); theList.add("drawingFrame"); return theList; }
  	public String getMainWindow() { return "drawingFrame"; }
	
  	protected void setViewLocale() {
		// Each translation lookup passes a key and a default, and the defaults give the frame
		// title "Frame", size 570,278 and the slider formats for rho and V2.
		mMainView.getConfigurableElement("drawingFrame").setProperty("title",translateString("View.drawingFrame.title","\"Frame\""))
  			.setProperty("size",translateString("View.drawingFrame.size","\"570,278\""));
		mMainView.getConfigurableElement("drawingPanel");
		mMainView.getConfigurableElement("shape");
		mMainView.getConfigurableElement("shape2");
		mMainView.getConfigurableElement("shape22");
		mMainView.getConfigurableElement("arrow");
		mMainView.getConfigurableElement("arrow2");
		mMainView.getConfigurableElement("panel");
		mMainView.getConfigurableElement("buttonsPanel");
		mMainView.getConfigurableElement("playPauseButton").setProperty("imageOn",translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
  			.setProperty("imageOff",translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
		mMainView.getConfigurableElement("resetButton").setProperty("image",translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"));
		mMainView.getConfigurableElement("panel2");
		mMainView.getConfigurableElement("slider").setProperty("format",translateString("View.slider.format","\"rho=0.000\""));
		mMainView.getConfigurableElement("sliderV2").setProperty("format",translateString("View.sliderV2.format","\"V2=0.00\""));
    	// The superclass finishes the locale work after the element properties are set.
    	super.setViewLocale();
  	}

	public org.colos.ejs.library.LauncherApplet initMoodle() {
    	org.colos.ejs.library.LauncherApplet myApplet = super.initMoodle();
		// A connection is made only when all six parameters are present; otherwise moodle is left
		// as it was.
		if (myApplet!=null && myApplet.getParameter("moodle_upload_file")!=null && myApplet.getParameter("ejsapp_id")!=null && myApplet.getParameter("user_id")!=null && myApplet.getParameter("context_id")!=null && myApplet.getParameter("language")!=null && myApplet.getParameter("username")!=null)
			moodle = new MoodleConnection(myApplet,this);
    	return myApplet;
  	}
}
