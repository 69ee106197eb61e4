/*
 * Checks the three ways the model is shown outside its own window. First, as a pane inside a frame
 * that the caller owns. Second, captured into a launcher applet that holds a web page's
 * parameters, including its locale and Moodle keys. Third, under the launch options and system
 * properties read by _common_initialization. Painted pixels and the first matching components
 * found in the component tree stand in for a user's view and clicks. The system properties set in
 * launchOptions are cleared in a finally block.
 */
package users.ntnu.fkh.buoyancyboat_pkg;

import static org.junit.jupiter.api.Assertions.*;
import static users.ntnu.fkh.buoyancyboat_pkg.Swing.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

class EmbeddingTest {
	/**
	 * A depth-first search in component order. Each child is tested before its own children, and
	 * the first match is returned. The result is null when nothing in the tree has the type.
	 */
	private static <T> T find(Container _container, Class<T> _type) {
		for (Component component : _container.getComponents()) {
			if (_type.isInstance(component)) return _type.cast(component);
			T found = component instanceof Container ? find((Container) component,_type) : null;
			if (found!=null) return found;
		}
		return null;
	}

	/**
	 * Paints the panel offscreen and tells whether the pixel at world point (x, y) is exactly
	 * white. Off the hull, that pixel is background.
	 */
	private static boolean white(DrawingPanel2D _panel, double _x, double _y) {
		BufferedImage image = new BufferedImage(_panel.getWidth(),_panel.getHeight(),BufferedImage.TYPE_INT_RGB);
		edt(() -> _panel.paint(image.getGraphics()));
		return image.getRGB((int) _panel.xToPix(_x),(int) _panel.yToPix(_y))==Color.WHITE.getRGB();
	}

	@Test void modelPaneRunsInTheCallersFrame() {
		JFrame host = new JFrame("Host");
		// The pane is built with the host as its owner, while the model's own window is made but
		// stays hidden.
		JComponent pane = buoyancyboat.getModelPane(new String[0],host);
		assertFalse(SwingUtilities.getWindowAncestor(pane).isVisible());
		edt(() -> {
			host.add(pane);
			host.setSize(570,278);
			host.setVisible(true);
		});
		// Laying out the host gives the drawing panel a size, which the offscreen image and the
		// pixel conversions need.
		host.validate();
		DrawingPanel2D panel = find(pane,DrawingPanel2D.class);
		// The hull hangs from y = 0.5 down to -0.5; after it floats up to y = 1 it ends at 0
		assertFalse(white(panel,1.4,-0.25));
		// The first double slider in the tree is moved to 0.2 of its range. As the comment above
		// says, the boat then floats up to y = 1.
		drag(find(pane,JSliderDouble.class),0.2);
		// The first button in the tree is clicked once to play and again below to pause.
		edt(find(pane,JButton.class)::doClick);
		waitFor(() -> white(panel,1.4,-0.25));
		edt(find(pane,JButton.class)::doClick);
		host.dispose();
	}

	/**
	 * Every parameter that the Moodle link looks for is set to "1", and the locale is chosen by
	 * the caller.
	 */
	private static Map<String,String> page(String _locale) {
		Map<String,String> parameters = new HashMap<>();
		for (String name : new String[] { "moodle_upload_file", "ejsapp_id", "user_id", "context_id", "language", "username" }) parameters.put(name,"1");
		parameters.put("locale",_locale);
		return parameters;
	}

	@Test void appletShowsTheViewInItsLanguage() {
		LauncherApplet applet = new LauncherApplet(page("es"));
		// Only the applet is given; the other arguments are null and the last one is false.
		buoyancyboat model = new buoyancyboat(null,null,null,applet,null,false);
		JFrame frame = (JFrame) model._view.drawingFrame;
		// The view's window is captured: its content becomes the applet's first child, and the
		// frame itself is never shown.
		assertSame(model._view.getComponent("drawingFrame"),applet.getComponent(0));
		assertFalse(frame.isVisible());
		// The "es" locale gives the translated title.
		assertEquals("Barco",frame.getTitle());
		// All the Moodle parameters are present, so a Moodle connection is made and linked to this
		// applet.
		assertNotNull(model._simulation.moodle);
		assertSame(applet,model._simulation.initMoodle());
		edt(model._view.playPauseButton::doClick);
		waitFor(() -> model.t>0);
		edt(model._view.playPauseButton::doClick);

		Map<String,String> parameters = page("fr");
		// Without a username, no Moodle connection is made (checked below). With locale "fr", the
		// frame keeps its default title.
		parameters.remove("username");
		buoyancyboat other = new buoyancyboat(null,null,null,new LauncherApplet(parameters),null,false);
		assertEquals("Frame",((JFrame) other._view.drawingFrame).getTitle());
		assertNull(other._simulation.moodle);
	}

	@Test void launchOptions() {
		// A look and feel can be named by its short name or by its full class name. The decorate
		// options switch JFrame's default window decoration on or off.
		buoyancyboat._common_initialization(new String[] { "-_lookAndFeel", "Nimbus", "-_decorateWindows" });
		assertEquals("Nimbus",UIManager.getLookAndFeel().getName());
		assertTrue(JFrame.isDefaultLookAndFeelDecorated());
		buoyancyboat._common_initialization(new String[] { "-_lookAndFeel", "javax.swing.plaf.metal.MetalLookAndFeel", "-_doNotDecorateWindows" });
		assertEquals("Metal",UIManager.getLookAndFeel().getName());
		assertFalse(JFrame.isDefaultLookAndFeelDecorated());

		// _common_initialization reads these properties: launcher mode, the screen to open on, and
		// whether the model runs under Ejs.
		System.setProperty("org.osp.launcher","true");
		System.setProperty("screen","0");
		System.setProperty("osp_ejs","yes");
		try {
			buoyancyboat._common_initialization(new String[0]);
			assertTrue(OSPRuntime.isLauncherMode());
			// The value "yes" does not count as running under Ejs; only "true" does, as the next
			// model shows.
			assertFalse(new buoyancyboat(new String[0])._simulation.isUnderEjs());
			System.setProperty("osp_ejs","true");
			buoyancyboat model = new buoyancyboat(new String[0]);
			assertTrue(model._simulation.isUnderEjs());
			JFrame frame = (JFrame) model._view.drawingFrame;
			// The property screen = 0 puts the window on the first screen device.
			assertSame(GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()[0],frame.getGraphicsConfiguration().getDevice());
			// In launcher mode closing the window ends the simulation, not this process
			edt(() -> frame.dispatchEvent(new WindowEvent(frame,WindowEvent.WINDOW_CLOSING)));
			assertFalse(frame.isVisible());
			// After the close, play no longer starts the simulation, so it stays paused.
			edt(model._view.playPauseButton::doClick);
			assertTrue(model._simulation.isPaused());
		}
		finally {
			System.clearProperty("org.osp.launcher");
			System.clearProperty("screen");
			System.clearProperty("osp_ejs");
		}
	}
}
