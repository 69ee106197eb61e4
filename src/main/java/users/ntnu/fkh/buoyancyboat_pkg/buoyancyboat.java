/*
 * Models a floating body whose height y and vertical speed vy evolve under buoyancy and gravity,
 * integrated by an Open Source Physics event solver and then clamped by _constraints1 between
 * ymin+h and ymax. main and getModelPane run the static _common_initialization, then build the
 * model. The model's constructor creates buoyancyboatSimulation, which installs the view.
 * _resetModel sets every variable and recreates the ODE object, _stepModel advances the ODE, and
 * _updateModel applies the constraints. The inner ODE class copies the public fields y, vy and t
 * into its state array before each solver step and back afterwards, so those fields stay the one
 * shared state.
 */
package users.ntnu.fkh.buoyancyboat_pkg;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.JOptionPane;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;

/** 
 * buoyancyboat: Model class : buoyancyboat
 */

public class buoyancyboat extends org.colos.ejs.library.Model {
	
	/**
	 * An empty constructor 
	 */
	public buoyancyboat() { this(null,null,null,null,null,false); }
	
	/**
	 * Creates the simulation from the arguments specified in the command line
	 * @param args java.lang.String[]
	 */
	public buoyancyboat(String[] args) { this(null,null,null,null,args,true); }
	
	/**
	 * Creates the simulation with the given view, owner (frame), host applet and command arguments.
	 * @param _view String
	 * @param _frame java.awt.Frame
	 * @param _codebase java.net.URL
	 * @param _applet org.colos.ejs.library.LauncherApplet
	 * @param _args java.lang.String[]
     * @param _autoplayFirst boolean
	 */
	public buoyancyboat(String _view, java.awt.Frame _frame, java.net.URL _codebase, org.colos.ejs.library.LauncherApplet _applet, 
			java.lang.String[] _args, boolean _autoplayFirst) {
		// The control window is kept hidden while the simulation and view are built, and is
		// released again only after argument processing finishes.
		ControlWindow.setKeepHidden(true);
		__theArguments = _args;
		__theApplet = _applet;
	        NumberFormat nf = NumberFormat.getInstance();
        	if (nf instanceof DecimalFormat) {
        		java.text.DecimalFormatSymbols symbols = ((DecimalFormat)nf).getDecimalFormatSymbols();
        		symbols.setDecimalSeparator('.');
        		((DecimalFormat)nf).setDecimalFormatSymbols(symbols);
        	}
		// The simulation constructor also stores itself and the new view into _simulation and
		// _view, so both fields are usable only from this point on.
		_simulation = new buoyancyboatSimulation(this,_view,_frame,_codebase,_autoplayFirst);
		_simulation.processArguments(_args);
		ControlWindow.setKeepHidden(false);
	}
  	//----------------------------------------------------------------------- 
  	// Model information 
  	//----------------------------------------------------------------------- 
	
  	public buoyancyboatSimulation _simulation = null;
  	public buoyancyboatView _view = null;
  	public buoyancyboat _model = this;
	
  	/**
  	 * Static registry shared by every instance: page file name maps to a set of HtmlPageInfo, one
  	 * per locale that was added.
  	 */
  	private static java.util.Map<String,java.util.Set<org.colos.ejs.library.utils.HtmlPageInfo>> __htmlPagesMap = 
    	new java.util.HashMap<String,java.util.Set<org.colos.ejs.library.utils.HtmlPageInfo>>();
  	/**
  	 * The set for a page is created on first use. A locale code that LocaleItem does not resolve
  	 * adds nothing, but the empty set stays registered.
  	 */
  	public static void _addHtmlPageInfo(String _pageFileName, String _localeCode, String _urlBase, String _descriptionScreen) {
    	java.util.Set<org.colos.ejs.library.utils.HtmlPageInfo> htmlPageInfoList = __htmlPagesMap.get(_pageFileName);
    	if (htmlPageInfoList==null) {
      		htmlPageInfoList = new java.util.HashSet<org.colos.ejs.library.utils.HtmlPageInfo>();
      		__htmlPagesMap.put(_pageFileName,htmlPageInfoList);
    	}
    	org.colos.ejs.library.utils.LocaleItem theLocale = org.colos.ejs.library.utils.LocaleItem.getLocaleItem(_localeCode);
    	if (theLocale!=null) htmlPageInfoList.add(new org.colos.ejs.library.utils.HtmlPageInfo(theLocale,_urlBase,_descriptionScreen));
  	}
  	/**
  	 * Returns the entry whose locale equals _locale. If none matches, it returns the last
  	 * default-locale entry seen during the scan, or null. An unknown page name returns null at
  	 * once.
  	 */
  	public static org.colos.ejs.library.utils.HtmlPageInfo _getHtmlPageClassInfo(String _pageFileName, org.colos.ejs.library.utils.LocaleItem _locale) {
    	java.util.Set<org.colos.ejs.library.utils.HtmlPageInfo> htmlPageInfoList = __htmlPagesMap.get(_pageFileName);
    	if (htmlPageInfoList==null) return null;
    	org.colos.ejs.library.utils.HtmlPageInfo defaultValue = null;
    	for (org.colos.ejs.library.utils.HtmlPageInfo pageInfo : htmlPageInfoList) {
      		if (pageInfo.getLocaleItem().isDefaultItem()) defaultValue = pageInfo;
      		if (pageInfo.getLocaleItem().equals(_locale)) return pageInfo;
    	}
    	return defaultValue;
  	}
  	public org.colos.ejs.library.utils.HtmlPageInfo _getHtmlPageInfo(String _pageFileName, org.colos.ejs.library.utils.LocaleItem _locale) { return _getHtmlPageClassInfo(_pageFileName,_locale); }
  	
  	/**
   	 * Get the name of the ejs model file
   	 * @return String
   	 */
  	public static String _getEjsModel() { return "/users/ntnu/fkh/buoyancyboat.ejs"; }
	
  	/**
  	 * Get the resource directory
  	 * @return String
  	 */
  	public static String _getModelDirectory() { return "users/ntnu/fkh/"; }
	
	/**
	 * The dimensions of the applet when loaded in a web page
	 * @return java.awt.Dimension
	 */
	public static java.awt.Dimension _getEjsAppletDimension() {  return new java.awt.Dimension(570,303); }
  	
	/**
   	 * Return the set of ejs resources. Nevertheless, the set remains OPEN to future additions and modifications
   	 * @return java.util.Set
   	 */
  	public static java.util.Set<String> _getEjsResources() { return new java.util.HashSet<String>(); }
  	
  	//----------------------------------------------------------------------- 
  	//    main calls 
  	//----------------------------------------------------------------------- 
	
  	/**
  	 * Common initialization for a main call or a applet in the Model instance
   	 * @param _args String[]
   	 * @return    boolean     true if it is ok; false otherwise
   	 */
  	public static boolean _common_initialization(String[] _args) {
    	String lookAndFeel = null;
    	boolean decorateWindows = true;
    	// Process parameters
    	if (_args!=null) {
      		// Flags are scanned in order: -_lookAndFeel consumes the next argument as its value,
      		// and the two decorate flags override each other, so the last one given wins.
      		for (int i=0;i<_args.length;i++) {
        		if (_args[i].equals("-_lookAndFeel")) lookAndFeel = _args[++i];
        		else if (_args[i].equals("-_decorateWindows")) decorateWindows = true;
        		else if (_args[i].equals("-_doNotDecorateWindows")) decorateWindows = false;
      		}
    	}
		
    	// The decoration choice takes effect only together with a look and feel; without one it is
    	// ignored.
    	if (lookAndFeel!=null) org.opensourcephysics.display.OSPRuntime.setLookAndFeel(decorateWindows,lookAndFeel);
		
		org.opensourcephysics.tools.ResourceLoader.addSearchPath(_getModelDirectory());

    	boolean runningAsEJS = false;
    	// Launcher mode is switched on only when org.osp.launcher is exactly "true".
    	try { if (System.getProperty("org.osp.launcher")!=null) {
    		if ((System.getProperty("org.osp.launcher")).equals("true")) {
    			org.opensourcephysics.display.OSPRuntime.setLauncherMode(true);
    		}
    	}} 
    	catch (Exception exc) {} 
    	// runningAsEJS becomes true only when the osp_ejs property exists; otherwise the library
    	// path is set after the screen setup instead, to the same value.
    	try { if (System.getProperty("osp_ejs")!=null) {
    		runningAsEJS = true;
    		Simulation.setPathToLibrary("D:/EJS_5.0/bin/config/"); // The default a local library!!
    	}}
    	catch (Exception exc) { runningAsEJS = false; }
    	// A missing or non-numeric screen property makes parseInt throw; the exception is
    	// swallowed and the default screen stays.
    	try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); }
    	catch (Exception exc) {}
    	if (!runningAsEJS) Simulation.setPathToLibrary("D:/EJS_5.0/bin/config/");
    	return true;
  	}
	
  	/**
  	 * The main method that launch the model in its own window
   	 * @param _args String[]
   	 */
  	public static void main(String[] _args) {
    	// On failed initialization the JVM exits with -1, except in launcher mode, where the
    	// method just returns.
    	if (!_common_initialization(_args)) {
      		if (org.opensourcephysics.display.OSPRuntime.isLauncherMode()) return;
      		System.exit(-1);
    	}
    	new buoyancyboat(_args);
  	}
	
	/**
	 * The method that creates the view content, and attaches it to a JFrame, which is returned.
	 * @param _args String[]
	 * @return javax.swing.JComponent
	 */
	public static javax.swing.JComponent getModelPane(String[] _args, javax.swing.JFrame _parentFrame) {
    	if (!_common_initialization(_args)) return null;

    	// Passing "drawingFrame" as the view name and the caller's frame builds the view for
    	// embedding; the returned component is that same named element.
    	buoyancyboat theSim = new buoyancyboat("drawingFrame",_parentFrame,null,null,_args,true);

    	return (javax.swing.JComponent) theSim._getView().getComponent("drawingFrame");		
	}
  	
  	//----------------------------------------------------------------------- 
  	//    Required methods 
  	//----------------------------------------------------------------------- 
	
  	/**	
  	 * Get the ejs model name.
   	 * @return String
   	 */
  	public String _getClassEjsModel() { return _getEjsModel(); }
	
  	/**
   	 * Get the set of ejs resources for this class. 
   	 * @return java.util.Set
   	 */
  	public java.util.Set<String> _getClassEjsResources() { return _getEjsResources(); }
	
  	/**
  	 * Get the resource directory for this class
  	 * @return String
  	 */
  	public String _getClassModelDirectory() { return _getModelDirectory(); }

  	/**
   	 * The view associated with the simulation
   	 * @return View
   	 */
  	public View _getView() { return _view; }

  	/**
   	 * The Simulation associated with this model
   	 * @return Simulation
   	 */
  	public Simulation _getSimulation() { return _simulation; }

  	/**
   	 * The preferred number of steps per display
   	 * @return int
   	 */
  	public int _getPreferredStepsPerDisplay() { return 1; }
	
	
  	//----------------------------------------------------------------------- 
  	//    Global variables I 
  	//----------------------------------------------------------------------- 
	
  	public double t = 0.0; // Parameters
  	/**
  	 * Derived defaults follow from range at construction: with range 2, xmin is -2, xmax 2, ymin
  	 * -1, ymax 1 and size 0.04.
  	 */
  	public double dt = 0.05, range = 2.0, xmin = -range, xmax = range;
  	public double ymin = -range/2, ymax = range/2, size = range/50.0;
  	public double pi = Math.PI, stroke = 2.0;
  	public int npt = 300;
  	/**
  	 * With the defaults, the body gives w = 3, h = 1, V = 3, and the inner region gives w2 = 2.4,
  	 * h2 = 0.4, w3 = 2.28, h3 = 0.2, so V2 = 0.456.
  	 */
  	public double w = xmax*1.5, h = ymax, V = w*h;
  	public double w2 = 0.8*w, h2 = 0.4*h, w3 = 0.95*w2;
  	public double h3 = 0.5*h2;
  	public double V2 = w3*h3;
  	/**
  	 * y starts at ymax/2 = 0.5, inside the clamp range [0, 1] set by _constraints1.
  	 */
  	public double x = 0.0, y = ymax/2.0, vy = 0.0;
  	/**
  	 * rho = 1 + 0.456/3 = 1.152, which makes the acceleration in getRate zero up to rounding at
  	 * start: 1*3/(1.152*3 - 0.456) - 1 = 3/3 - 1 = 0.
  	 */
  	public double rhow = 1.0, rho = rhow*(1+V2/V);
  	public double g = 9.8;
  	public double ay;
	
  	//----------------------------------------------------------------------- 
  	//    Global variables II 
  	//----------------------------------------------------------------------- 
	
  	public void _resetModel() {
  		// Restores each field to the same value as its initializer, in dependency order: range
  		// before the limits, V and V2 before rho. A change to one list belongs in the other too.
  		_isEnabled_evolution1 = true;
  		_isEnabled_constraints1 = true;
		t = 0.0;
		dt = 0.05;
		range = 2.0;
		xmin = -range;
		xmax = range;
		ymin = -range/2.0;
		ymax = range/2.0;
		size = range/50.0;
		pi = Math.PI;
		stroke = 2.0;
		npt = 300;
		w = xmax*1.5;
		h = ymax;
		V = w*h;
		w2 = 0.8*w;
		h2 = 0.4*h;
		w3 = 0.95*w2;
		h3 = 0.5*h2;
		V2 = w3*h3;
		x = 0.0;
		y = ymax/2.0;
		vy = 0.0;
		rhow = 1.0;
		rho = rhow*(1.0+V2/V);
		g = 9.8;

		// A fresh ODE object registers under "Evol Page", replacing the old map entry, and its
		// constructor pushes the just-reset y, vy and t into its state.
		_ODEi_evolution1 = new _ODE_evolution1();
	}
	
	/**
   	 * Ask de solvers to initialize
   	 */
	public void _initializeSolvers() {
		// Initializes every ODE registered in _privateOdesList, which here is only the "Evol Page"
		// one.
		for (org.opensourcephysics.numerics.ode_solvers.EjsS_ODE next : _privateOdesList.values()) next.initializeSolver();
	}
	
  	/**
   	 * Initialize the model and its solvers
   	 */
  	public void _initializeModel() {
    	__shouldBreak = false;
    	_initializeSolvers();
  	}
	
  	/**
   	 * Automatically reset the solvers
   	 */
  	public void _automaticResetSolvers() {
  		// Automatic reset sets the solver's reinitialize flag. An explicit reset below instead
  		// sets the user flag, which takes precedence at the next step.
  		_ODEi_evolution1.automaticResetSolver();
  	}
	
	/**
   	 * Reset explicitly the solvers
   	 */
  	public void _resetSolvers() {
		_ODEi_evolution1.resetSolver();
	}
	
  	/**
   	 * Perform one step of iteration
   	 */
  	public void _stepModel() {
    	__shouldBreak = false;
		// The evolution flag is toggled through _setPageEnabled with the page name "Evol Page".
		if (_isEnabled_evolution1) _ODEi_evolution1.step();
    	if (__shouldBreak) return;
  	}
	
  	/**
   	 * Update the model only after fixed changes to the state
   	 */
  	public void _updateModel() {
    	__shouldBreak = false;
		if (_isEnabled_constraints1) _constraints1();
    	if (__shouldBreak) return;
  	}

	/**
	 * Free the memory associated to ODE variables
	 */
	public void _freeMemory() {
		// After this the ODE field is null, so _stepModel and the two reset methods need
		// _resetModel to create a new ODE before they run again.
		getSimulation().setEnded();
		_ODEi_evolution1 = null;
		System.gc();
	}
	
	/**
	 * Maps page names to ODEs. The accessors below catch the exception raised for an absent name
	 * and return null or print a message instead of throwing.
	 */
	protected java.util.Hashtable<String,org.opensourcephysics.numerics.ode_solvers.EjsS_ODE> _privateOdesList = 
		new java.util.Hashtable<String,org.opensourcephysics.numerics.ode_solvers.EjsS_ODE>();
	public org.opensourcephysics.numerics.ode_solvers.EjsS_ODE _getODE(String _odeName) { 
		try { return _privateOdesList.get(_odeName); } catch(Exception exc) { return null; }
	}
  	public org.opensourcephysics.numerics.ode_solvers.InterpolatorEventSolver _getEventSolver(String _odeName) { 
		try { return _privateOdesList.get(_odeName).getEventSolver(); } catch(Exception exc) { return null; }
	}
  	public void _setSolverClass(String _odeName, java.lang.Class<?> _solverClass) 
		{ try { _privateOdesList.get(_odeName).setSolverClass(_solverClass); } catch(Exception exc) { System.err.println("There is no ODE with this name "+_odeName); } }
	public String _setSolverClass(String _odeName, String _nickName) {
		// A null nickname is rejected before the lookup, since the inner method lowercases it.
		if (_nickName==null) { System.err.println("Null solver class name!"); return null; }
		try { return _privateOdesList.get(_odeName).setSolverClass(_nickName); } 
		catch(Exception exc) { System.err.println("There is no ODE with this name "+_odeName); return null; }
	}

	private boolean _isEnabled_evolution1 = true;
	private boolean _isEnabled_constraints1 = true;

	private _ODE_evolution1 _ODEi_evolution1;
	
	private class _ODE_evolution1 implements org.opensourcephysics.numerics.ode_solvers.EjsS_ODE, 
		org.opensourcephysics.numerics.ode_solvers.symplectic.VelocityVerletSavvy {
		
		private org.opensourcephysics.numerics.ode_solvers.SolverEngine __solver = null;
		private org.opensourcephysics.numerics.ode_solvers.InterpolatorEventSolver __eventSolver = null;
		private Class<?> __solverClass = null;
		// Internal status
		private double[] __state = null;
		/**
		 * __mustInitialize forces initializeSolver before the next step. The two reinitialize
		 * flags request an automatic or a user reinitialization at the next step. __ignoreErrors
		 * suppresses the error dialog once the user chose to continue.
		 */
		private boolean __ignoreErrors = false, __mustInitialize = true, __isEnabled = true;
		private boolean __mustUserReinitialize = false, __mustReinitialize = true;
		
		/**
		 * The default engine is RK4, and the ODE registers itself by page name so the model-level
		 * accessors can find it.
		 */
		_ODE_evolution1() {
			__solverClass = org.opensourcephysics.numerics.ode_solvers.rk.RK4.class;
			__instantiateSolver();
			_privateOdesList.put("Evol Page",this);
		}
		
		public org.opensourcephysics.numerics.ode_solvers.InterpolatorEventSolver getEventSolver() { return __eventSolver; }
		public void setSolverClass(Class<?> _solverClass) { __solverClass = _solverClass; __instantiateSolver(); }
		/**
		 * Tests substrings of the trimmed, lowercased nickname in a fixed order, and the first hit
		 * wins: "Euler-Richardson" gives EulerRichardson, "Fehlberg 7(8)" gives Fehlberg78, and
		 * "DOPRI 853" gives Dopri853. An unmatched name returns null and leaves the solver
		 * unchanged.
		 */
		public String setSolverClass(String _nickName) {
			String pre = "org.opensourcephysics.numerics.ode_solvers.";
			String solverName, nickNameLc = _nickName.trim().toLowerCase();
			if (nickNameLc.indexOf("euler")>=0) {
				if (nickNameLc.indexOf("rich")>=0) solverName = pre+"rk.EulerRichardson";
				else solverName = pre+"rk.Euler";
			} else if (nickNameLc.indexOf("verlet")>=0) {
				solverName = pre+"symplectic.VelocityVerlet";
			} else if (nickNameLc.indexOf("runge")>=0) {
				solverName = pre+"rk.RK4";
			} else if (nickNameLc.indexOf("rk4")>=0) {
				solverName = pre+"rk.RK4";
			} else if (nickNameLc.indexOf("boga")>=0) {
				solverName = pre+"rk.BogackiShampine23";
			} else if (nickNameLc.indexOf("cash")>=0) {
				solverName = pre+"rk.CashKarp45";
			} else if (nickNameLc.indexOf("fehl")>=0) {
				if (nickNameLc.indexOf("7")>=0) solverName = pre+"rk.Fehlberg78";
				else solverName = pre+"rk.Fehlberg8";
			} else if (nickNameLc.indexOf("dorm")>=0 || nickNameLc.indexOf("dopri")>=0) {
				if (nickNameLc.indexOf("8")>=0) solverName = pre+"rk.Dopri853";
				else solverName = pre+"rk.Dopri5";
			} else if (nickNameLc.indexOf("radau")>=0) {
				solverName = pre+"rk.Radau5";
			} else {
				System.err.println("There is no solver with this name "+nickNameLc);
				return null;
			}
			// The class name is returned even if loading or instantiation fails; the exception is
			// only printed.
			try { setSolverClass(Class.forName(solverName)); } catch (Exception exc) { exc.printStackTrace(); }
			return solverName;
		}
		/**
		 * Builds a new state array from the fields and wraps a new engine of __solverClass in a
		 * new event solver. Earlier solver settings are therefore dropped, and initializeSolver
		 * runs before the next step.
		 */
		private void __instantiateSolver() {
			// There are three slots in a fixed order, 0 = y, 1 = vy and 2 = t, and getRate and
			// __privateStep read them in that same order.
			__state = new double[3];
			__pushState();
			try {
				__solver = (org.opensourcephysics.numerics.ode_solvers.SolverEngine) __solverClass.getDeclaredConstructor().newInstance();
			} catch (Exception exc) { exc.printStackTrace(); }
			__eventSolver = new org.opensourcephysics.numerics.ode_solvers.InterpolatorEventSolver(__solver,this);
			__mustInitialize = true;
		}
		public void setEnabled(boolean _enable) { __isEnabled = _enable; }
		public double getIndependentVariableValue() { return __eventSolver.getIndependentVariableValue(); }
  		public double getInternalStepSize() { return __eventSolver.getInternalStepSize(); }

  		public boolean isAccelerationIndependentOfVelocity() { return false; }

		/**
		 * Resets the event solver to the current dt with fixed options: no events, exceptions off,
		 * tolerances 1e-5 and at most 10000 internal steps. It also requests a reinitialization
		 * for the next step.
		 */
		public void initializeSolver() {
    			__pushState();
			__eventSolver.initialize(dt);
			__eventSolver.setBestInterpolation(false);
			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.removeAllEvents();
			__eventSolver.setEstimateFirstStep(false);
			__eventSolver.setEnableExceptions(false);
			__eventSolver.setTolerances(1e-5, 1e-5);
			__mustReinitialize = true;
			__mustInitialize = false;
		}
		private void __pushState() {
			int i=0;
			// Any difference between a field and its stored slot, such as y changed by
			// _constraints1 or outside the solver, marks the solver for reinitialization before it
			// next advances.
			if (__state[i]!=y) __mustReinitialize = true;
			__state[i++]=y;
			if (__state[i]!=vy) __mustReinitialize = true;
			__state[i++]=vy;
			if (__state[i]!=t) __mustReinitialize = true;
			__state[i++]=t;
		}
		public void resetSolver() { __mustUserReinitialize = true; }
  		public void automaticResetSolver() { __mustReinitialize = true; }
  		/**
  		 * Prints the solver's error message and asks the user how to proceed, unless the user
  		 * already chose to ignore errors.
  		 */
  		private void __errorAction() { 
    			if (__ignoreErrors) return; // It has been ignored before
    			System.err.println(__eventSolver.getErrorMessage());
    			int option = JOptionPane.showConfirmDialog(_view.getComponent(_simulation.getMainWindow()),
      					Simulation.getEjsString("ODEError.Continue"),
      					Simulation.getEjsString("Error"),
      					JOptionPane.YES_NO_CANCEL_OPTION);
    			// YES ignores later errors, CANCEL pauses the simulation and NO just continues; in
    			// every case the solver is reinitialized at the next step.
    			if (option==JOptionPane.YES_OPTION) __ignoreErrors = true;
    			else if (option==JOptionPane.CANCEL_OPTION) _pause();
    			// In any of the three cases, reinitialize to avoid the error
    			__mustReinitialize = true;
		}
		public double step() { return __privateStep(false); }
        public double solverStep() { return __privateStep(true); }
		/**
		 * The steps run in order: initialize if needed, reapply step size and tolerances from the
		 * current dt, copy the fields into the state, reinitialize if asked (a user request wins
		 * and clears both flags), advance, then copy the state back into y, vy and t. A disabled
		 * ODE or a dt of 0 returns 0 and changes nothing.
		 */
		private double __privateStep(boolean _useSolver) {
			if (!__isEnabled) return 0;
			if (dt==0) return 0;
			if (__mustInitialize) initializeSolver();

			__eventSolver.setStepSize(dt);
			__eventSolver.setInternalStepSize(dt);
			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.setTolerances(1e-5, 1e-5);
    			__pushState();
			if (__mustUserReinitialize)  { // User asks for a reinitialization
				__eventSolver.userReinitialize();
				__mustUserReinitialize = false;
				__mustReinitialize = false;
        			if (__eventSolver.getErrorCode()!=org.opensourcephysics.numerics.ode_solvers.InterpolatorEventSolver.ERROR.NO_ERROR) __errorAction();
			} else if (__mustReinitialize) { // Reinitialization initiated by the solver being launched again
				__eventSolver.reinitialize();
				__mustReinitialize = false;
        			if (__eventSolver.getErrorCode()!=org.opensourcephysics.numerics.ode_solvers.InterpolatorEventSolver.ERROR.NO_ERROR) __errorAction();
			}

    			// maxStep lets the solver take its own largest step, while step advances by dt. In
    			// both cases the lines that follow read the result from __state.
    			double theTime = _useSolver ? __eventSolver.maxStep() : __eventSolver.step();

			// Realiza el retorno de las variables después de completar el paso de integración
			int i=0;
			y = __state[i++];
			vy = __state[i++];
			t = __state[i++];

    			if (__eventSolver.getErrorCode()!=org.opensourcephysics.numerics.ode_solvers.InterpolatorEventSolver.ERROR.NO_ERROR) __errorAction();

    			return theTime;
		}
		//----------------------------------------------------
		// ODE Definition for Solvers
		//----------------------------------------------------
		public double[] getState() { return __state; }
		/**
		 * Derivatives for the state (y, vy, t) are dy/dt = vy, dvy/dt = (rhow*V/(rho*V - rhow*V2)
		 * - 1)*g and dt/dt = 1, and the acceleration is also stored in ay. For example, rho = 1.2
		 * with the other defaults gives (3/3.144 - 1)*9.8 ≈ -0.45, so the body sinks.
		 */
		public void getRate(double[] _state, double[] _rate) {
			_rate[_rate.length-1] = 0;
			int j = 0;
			double y = _state[j++], vy = _state[j++], t = _state[j++];
			
			j = 0;
			_rate[j++] = vy;
			_rate[j++] = ay = (rhow*V / (rho*V - rhow*V2) - 1)*g;
			_rate[j++] = 1;
		}
	}

	//----------------------------------------------------------------------- 
	//    Model methods 
	//----------------------------------------------------------------------- 
	
	public void _constraints1() { 
		// Clamps y to [ymin+h, ymax], which is [0, 1] with the defaults, and zeroes vy at either
		// limit. The next __pushState sees the changed fields and triggers a reinitialization.
		if (y<ymin+h) {
			y = ymin+h; 
			vy = 0;
			} 
		else if (y>ymax) {
			y = ymax; 
			vy = 0;
			}
	}
	double dv;
	/**
	 * Rounds half away from zero to two decimals. 1.234 gives int(123.4+0.5) = 123, so 1.23;
	 * -1.236 gives int(-123.6-0.5) = -124, so -1.24.
	 */
	public double dvalue(double a) {
		if (a>0) dv = 0.5; else if (a<0) dv = -0.5; else dv = 0;
		return ((int)(100*a + dv))/100.0; 
		}
	/**
	 * The drawing offsets below are measured from y as fractions of the body height h.
	 */
	public double _method_for_shape2_y() {
		return y-0.1*h;
	}
	public double _method_for_shape22_y() {
		return y-0.15*h;
	}
	/**
	 * y - h/2 is the body's lower edge, 0.0 with the starting y of 0.5 and h of 1.
	 */
	public double _method_for_arrow_y() {
		return y-h/2;
	}
	public double _method_for_arrow2_x() {
		return x+size;
	}
	public double _method_for_arrow2_y() {
		return y-h/2;
	}
	public void _method_for_playPauseButton_actionOn() {
		_play();
	}
	public void _method_for_playPauseButton_actionOff() {
		_pause();
	}
	public void _method_for_resetButton_action() {
		_reset();
	}
	/**
	 * The V2 slider tops out at 0.9025*h2*w2, which is 0.8664 with the defaults.
	 */
	public double _method_for_sliderV2_maximum() {
		return (0.95*0.95)*h2*w2;
	}
	/**
	 * Keeps w3 fixed and recomputes h3 so that w3*h3 equals the dragged V2. For example, V2 =
	 * 0.684 gives h3 = 0.684/2.28 = 0.3.
	 */
	public void _method_for_sliderV2_dragaction() {
		h3 = V2/w3;
	}
	static {
		__translatorUtil = new org.colos.ejs.library.utils.TranslatorResourceUtil("users.ntnu.fkh.buoyancyboat_pkg.buoyancyboat");
	}
	/**
	 * _setPageEnabled()
	 *
	 * @param    _page       java.lang.String
	 * @param    _enable     boolean
	 */
	public void _setPageEnabled(String _page, boolean _enable) {
		// Each recognized page name sets its flag. Switching the evolution page also flags the ODE
		// for automatic reinitialization. An unknown name only prints a warning.
		boolean _ok = false;
		if ("Evol Page".equals(_page)) {
			_ok = true;
			_isEnabled_evolution1 = _enable;
			_automaticResetSolvers();
		}
		if ("關係式".equals(_page)) {
			_ok = true;
			_isEnabled_constraints1 = _enable;
		}
		if (!_ok) System.out.println("_setPageEnabled() warning. Page not found: " + _page);
	}
}
