/*
 * Wraps the HAVi graphics plane in static methods. init switches the plane to 1920x1080, takes the
 * default HScene and adds a full-screen RepaintCanvas. That canvas receives keys through a
 * KeyEventForwarder and is handed to ImageLoader. beginDrawing shows the scene, focuses the canvas
 * and takes its Graphics2D, which every drawing and font-metric method here uses, so beginDrawing
 * must have run first. Key events reach the listeners registered here through dispatchKey, and
 * off-screen buffers are DVBBufferedImage objects made and freed by createBuffer and
 * destroyBuffer.
 */
package unnamed;

import com.lormevio.bluray.msg.MessageQueue;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import org.dvb.ui.DVBBufferedImage;
import org.havi.ui.HGraphicsConfiguration;
import org.havi.ui.HGraphicsDevice;
import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;
import org.havi.ui.HScreen;
import org.havi.ui.HScreenConfiguration;

public class Display {
   private static HScene scene;
   private static Graphics2D graphics;
   private static KeyEventForwarder keyHandler;
   private static Component canvas;
   private static Paintable scaler;
   private static ArrayList keyListeners;
   /**
    * Fully transparent black, set as the background of both the scene and the canvas.
    */
   private static final Color background = new Color(0, 0, 0, 0);

   public static void init(MessageQueue queue) {
      setResolution();
      scene = createScene();
      canvas = createSurface(queue);
      keyHandler = new KeyEventForwarder(queue);
      keyListeners = new ArrayList();
      ((Container)scene).add(canvas);
      // The canvas covers the whole 1920x1080 plane that setResolution asks for.
      canvas.setBounds(0, 0, 1920, 1080);
      canvas.addKeyListener(keyHandler);
      ImageLoader.init(canvas);
   }

   public static void release() {
      // Does nothing if init never ran or release already ran, since scene is nulled at the end;
      // the listener list is kept.
      if(scene != null) {
         if(graphics != null) {
            graphics.dispose();
            graphics = null;
         }

         canvas.removeKeyListener(keyHandler);
         keyHandler = null;
         scene.setVisible(false);
         scene.dispose();
         scene = null;
      }
   }

   public static void beginDrawing() {
      scene.setVisible(true);
      canvas.requestFocus();
      graphics = (Graphics2D)canvas.getGraphics();
      // Src makes drawn pixels replace the destination, alpha included, instead of blending over
      // it.
      graphics.setComposite(AlphaComposite.Src);
   }

   public static void addKeyListener(KeyListener listener) {
      // A listener already in the list is not added twice.
      if(!keyListeners.contains(listener)) {
         keyListeners.add(listener);
      }

   }

   public static void removeKeyListener(KeyListener listener) {
      keyListeners.remove(listener);
   }

   public static Image createBuffer(int width, int height) {
      Logger.log(1, new Object[]{"Creating buffer:", Integer.valueOf(width), Integer.valueOf(height)});
      return new DVBBufferedImage(width, height);
   }

   public static void destroyBuffer(Image image) {
      // null is ignored; any other image must be a DVBBufferedImage, as createBuffer returns.
      if(image != null) {
         Logger.log(1, new Object[]{"Destroying buffer"});
         image.flush();
         ((DVBBufferedImage)image).dispose();
      }

   }

   public static int stringWidth(Font font, String text) {
      // Font metrics come from the current graphics context, so beginDrawing must have run.
      return graphics.getFontMetrics(font).stringWidth(text);
   }

   public static int getAscent(Font font) {
      return graphics.getFontMetrics(font).getAscent();
   }

   public static int getLineHeight(Font font) {
      return graphics.getFontMetrics(font).getHeight();
   }

   public static void drawImage(Image image, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2) {
      graphics.drawImage(image, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, null);
   }

   public static void clearRect(int x, int y, int width, int height) {
      Composite composite = graphics.getComposite();
      // The Clear composite turns the rectangle fully transparent; the previous composite is
      // restored afterwards.
      graphics.setComposite(AlphaComposite.Clear);
      graphics.fillRect(x, y, width, height);
      graphics.setComposite(composite);
   }

   public static void flushSurface() {
      Toolkit.getDefaultToolkit().sync();
   }

   private static HScene createScene() {
      HScene defaultScene = HSceneFactory.getInstance().getDefaultHScene();
      defaultScene.setBackground(background);
      return defaultScene;
   }

   public static void sleep(long millis) {
      try {
         Thread.sleep(millis);
      } catch (InterruptedException e) {
         // The interrupt flag is set again so callers can still see it; the sleep simply ends
         // early.
         Thread.currentThread().interrupt();
      }

   }

   public static void refreshGraphics() {
      graphics.dispose();
      // The old context is disposed and a fresh one taken from the canvas, with Src reapplied.
      graphics = (Graphics2D)canvas.getGraphics();
      graphics.setComposite(AlphaComposite.Src);
   }

   /**
    * Switches the graphics plane to 1920x1080, the resolution waitForResolution waits for. The
    * device is held only while its configuration is set.
    */
   private static void setResolution() {
      HGraphicsDevice device = HScreen.getDefaultHScreen().getDefaultHGraphicsDevice();
      HGraphicsConfiguration[] configurations = device.getConfigurations();
      for(int i = 0; i < configurations.length; ++i) {
         Dimension resolution = configurations[i].getPixelResolution();
         // The first 1920x1080 configuration whose device reservation succeeds is applied. If
         // reserving fails, the loop tries the next match, and nothing changes when none matches.
         if(resolution.width == 1920 && resolution.height == 1080 && device.reserveDevice(new NoOpResourceClient(null))) {
            try {
               device.setGraphicsConfiguration(configurations[i]);
            } catch (Exception e) {
               // A failure is logged, and the device is still released by the finally block.
               Logger.log(2, "Cannot set the graphics resolution:", e);
            } finally {
               device.releaseDevice();
            }
            return;
         }
      }

   }

   public static void waitForResolution() {
      // Polls up to 100 times with 100 ms sleeps, so about 10 seconds at most, and returns quietly
      // if the resolution is never reached.
      for(int attempt = 0; attempt < 100; ++attempt) {
         Dimension resolution = ((HScreenConfiguration)HScreen.getDefaultHScreen().getDefaultHGraphicsDevice().getCurrentConfiguration()).getPixelResolution();
         if(resolution.width == 1920 && resolution.height == 1080) {
            break;
         }

         sleep(100L);
      }

   }

   private static Component createSurface(MessageQueue queue) {
      Component surface = new RepaintCanvas(queue);
      surface.setBackground(background);
      return surface;
   }

   static void dispatchKey(KeyEvent event, int id) {
      // The ids are KeyEvent.KEY_PRESSED (401), KEY_RELEASED (402) and KEY_TYPED (400); any other
      // id is ignored. size is read once, so a listener added during dispatch is not called in
      // this round.
      if(id == 401) {
         int size = keyListeners.size();

         for(int i = 0; i < size; ++i) {
            ((KeyListener)keyListeners.get(i)).keyPressed(event);
         }
      } else if(id == 402) {
         int size = keyListeners.size();

         for(int i = 0; i < size; ++i) {
            ((KeyListener)keyListeners.get(i)).keyReleased(event);
         }
      } else if(id == 400) {
         int size = keyListeners.size();

         for(int i = 0; i < size; ++i) {
            ((KeyListener)keyListeners.get(i)).keyTyped(event);
         }
      }

   }

   static void renderOverlay() {
      // Paints scaler into the current graphics context only when one is set.
      if(scaler != null) {
         scaler.paint(graphics);
      }
   }
}
