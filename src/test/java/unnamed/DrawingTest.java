/*
 * Four tests paint drawing objects into in-memory ARGB images and read pixels back: an atlas
 * region drawn by a sprite, a missing splash image that is logged while loading still finishes, a
 * layout container's paint that leaves the graphics able to draw anywhere, and a segmented bar's
 * fade. Each drawable hangs off a Root whose container calls do nothing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.AlphaComposite;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

import org.junit.Test;

public class DrawingTest {

	/** The root the sprites are shown in; the test only paints them. */
	private static class Root implements ComponentContainer {
		/**
		 * Adds, removals and dirty marks are dropped, and getParent returns null, so painting
		 * touches nothing but the given Graphics2D.
		 */
		public void add(Drawable item, int index) {
		}

		public void remove(Drawable item) {
		}

		public void markDirty(int left, int top, int right, int bottom) {
		}

		public ComponentContainer getParent() {
			return null;
		}
	}

	@Test
	public void imageRegionDrawsItsRectangleOfTheAtlas() {
		// Atlas 60 x 20: red on the left, a blue 20 x 10 block at (30, 5) with a green top-left pixel.
		BufferedImage atlas = new BufferedImage(60, 20, BufferedImage.TYPE_INT_ARGB);
		Graphics2D a = atlas.createGraphics();
		a.setColor(Color.RED);
		a.fillRect(0, 0, 60, 20);
		a.setColor(Color.BLUE);
		a.fillRect(30, 5, 20, 10);
		a.dispose();
		// The green pixel marks the region's top-left corner, so the test can see which atlas
		// pixel lands at the sprite's position.
		atlas.setRGB(30, 5, Color.GREEN.getRGB());

		// The region (30, 5) 20 x 10 drawn at (100, 200) covers buffer x 100..119 and y 200..209,
		// so (119, 209) is its last pixel and (120, 200) and (100, 210) lie just past it.
		ImageRegion region = new ImageRegion(atlas, "block", 30, 5, 20, 10);
		SpriteItem sprite = new SpriteItem(new Root(), region, 100, 200, 0);

		BufferedImage buffer = new BufferedImage(300, 300, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = buffer.createGraphics();
		// Src writes each source pixel unblended, so colours compare exactly and untouched pixels
		// stay 0.
		g.setComposite(AlphaComposite.Src);
		sprite.paint(g);
		g.dispose();

		assertEquals(Color.GREEN.getRGB(), buffer.getRGB(100, 200));
		assertEquals(Color.BLUE.getRGB(), buffer.getRGB(101, 200));
		assertEquals(Color.BLUE.getRGB(), buffer.getRGB(119, 209));
		// Nothing outside the region's rectangle reaches the buffer: no red, nothing beyond 20 x 10.
		assertEquals(0, buffer.getRGB(120, 200));
		assertEquals(0, buffer.getRGB(100, 210));
		assertEquals(0, buffer.getRGB(99, 200));
		// Scans all 300 x 300 pixels so that no red from the rest of the atlas reached the buffer
		// anywhere.
		for (int y = 0; y < 300; y++)
			for (int x = 0; x < 300; x++)
				assertTrue(buffer.getRGB(x, y) != Color.RED.getRGB());
	}

	@Test
	public void missingImageIsLoggedAndTheAppGoesOn() throws Exception {
		// The nanoTime suffix gives each run its own folder under the temp directory.
		File root = new File(System.getProperty("java.io.tmpdir"), "drawing-" + System.nanoTime());
		File conf = new File(root, "BDMV/JAR/88888");
		conf.mkdirs();
		FileWriter w = new FileWriter(new File(conf, "logger.properties"));
		w.write("enable.logging=1\ncore.logging=1\n");
		w.close();
		String oldRoot = System.getProperty("bluray.vfs.root");
		// The old value comes back in the finally right after initLogging, so only that call runs
		// with the temporary root.
		System.setProperty("bluray.vfs.root", root.getPath());
		final ArrayList lines = new ArrayList();
		try {
			Logger.initLogging();
		} finally {
			if (oldRoot == null)
				System.clearProperty("bluray.vfs.root");
			else
				System.setProperty("bluray.vfs.root", oldRoot);
		}
		// Each logged message is collected here so the test can search the lines for the missing
		// image's name.
		Logger.addHandler(new LogHandler() {
			public void log(String message) {
				lines.add(message);
			}

			public void flush() {
			}
		});
		try {
			ImageLoader.init(new Canvas());
			ImageSource source = new SplashImages() {
				public String[] getImageNames() {
					return new String[] { "Missing_Composite1_bt2020_HDR.png" };
				}
			};
			// The lines are searched before waitForLoad, so the message has to be logged by the
			// time the SplashImages instance exists.
			boolean logged = false;
			for (int i = 0; i < lines.size(); i++)
				if (((String) lines.get(i)).indexOf("Could not find image") >= 0
						&& ((String) lines.get(i)).indexOf("Missing_Composite1_bt2020_HDR.png") >= 0)
					logged = true;
			assertTrue("log: " + lines, logged);

			// The app goes on: the wait ends, the regions are cut, drawing and release do not fail.
			source.waitForLoad();
			assertNotNull(SplashImages.langDefaultEngNormal);
			// The region keeps its width of 128 even though its atlas file is missing.
			assertEquals(128, SplashImages.langDefaultEngNormal.getWidth());
			SpriteItem sprite = new SpriteItem(new Root(), SplashImages.langDefaultEngNormal, 0, 0, 0);
			BufferedImage buffer = new BufferedImage(200, 100, BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = buffer.createGraphics();
			sprite.paint(g);
			g.dispose();
			source.releaseImages();
		} finally {
			// Runs in the finally so the collecting handler is closed whether or not an assertion
			// fails.
			Logger.closeHandlers();
		}
	}

	@Test
	public void layoutContainerLeavesAnUnclippedGraphicsUnclipped() {
		LayoutContainer box = new LayoutContainer(new Root(), 10, 10, 20, 20, 0);
		BufferedImage buffer = new BufferedImage(100, 100, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = buffer.createGraphics();
		box.paint(g);
		// Drawing after the container reaches the whole image, as before it.
		g.setColor(Color.RED);
		// (60, 60) lies outside the area given to the container, so this fill lands only if paint
		// leaves no clip behind.
		g.fillRect(60, 60, 10, 10);
		g.dispose();
		assertEquals(Color.RED.getRGB(), buffer.getRGB(65, 65));
	}

	@Test
	public void unflippedSegmentedBarFadesDownFromItsMaximum() {
		ColoredRect rect = new ColoredRect(new Root(), 0, 0, 10, 10, Color.WHITE, 0);
		SegmentedBar bar = new SegmentedBar(rect, 10, 0, 100);
		bar.step(1);
		BufferedImage buffer = new BufferedImage(10, 10, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = buffer.createGraphics();
		// 90% of 255 is 229.5; the alpha read back through >>> 24 is checked as 229 with a
		// tolerance of 1.
		rect.paint(g);
		g.dispose();
		// Step 1 of 10 from 100 down to 0: opacity 90.
		assertEquals(229, buffer.getRGB(5, 5) >>> 24, 1);
	}
}
