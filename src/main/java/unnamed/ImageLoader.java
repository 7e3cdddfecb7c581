/*
 * Static helper that builds images from names in a set directory through the default Toolkit and
 * blocks until an image finishes loading, using one shared MediaTracker. init must run before
 * waitForImage because it creates the tracker, and it resets the directory to null, so
 * setImageDirectory has to follow init.
 */
package unnamed;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.File;

public class ImageLoader {

	private static MediaTracker tracker;
	private static File imageDirectory;

	public static void init(Component sharedComponent) {
		tracker = new MediaTracker(sharedComponent);
		imageDirectory = null;
	}

	public static void setImageDirectory(File imageDirectory) {
		ImageLoader.imageDirectory = imageDirectory;
	}

	public static void flushImage(Image image) {

		if (image != null)
			image.flush();
	}

	public static void waitForImage(Image image) {

		try {
			waitForAll(image);
		} catch (InterruptedException ex) {
			// An interrupted wait puts the interrupt flag back and returns before the image may
			// have loaded.
			Thread.currentThread().interrupt();
		}
	}

	public static Image loadImage(String imageName) {

		// Load image from the image directory
		File imageFile = new File(imageDirectory, imageName);

		// A missing file is only logged; the Toolkit image is still created and returned.
		if (!imageFile.exists()) {
			Logger.log(1, "Could not find image", imageName);
		}
		Image image = Toolkit.getDefaultToolkit().createImage(
				imageFile.toString());

		return image;
	}

	private static Image waitForAll(Image image) throws InterruptedException {

		// Every image uses tracker id 0 and is removed after the wait, so entries do not pile up
		// in the tracker.
		tracker.addImage(image, 0);
		tracker.waitForAll();
		tracker.removeImage(image, 0);

		return image;
	}
}
