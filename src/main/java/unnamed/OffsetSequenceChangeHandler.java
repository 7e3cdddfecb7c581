/*
 * Reacts to stereoscopic graphics offset sequence changes. Under StereoOffsetSync's lock it logs
 * the new sequence id, sets the changed flag and wakes every thread waiting on that lock.
 */
package unnamed;

import org.blurayx.s3d.media.GraphicsOffsetSequenceChangeEvent;
import org.blurayx.s3d.media.GraphicsOffsetSequenceChangeListener;

final class OffsetSequenceChangeHandler implements GraphicsOffsetSequenceChangeListener {
   public void offsetSequenceChange(GraphicsOffsetSequenceChangeEvent event) {
      synchronized(StereoOffsetSync.getLock()) {
         Logger.log(1, new Object[]{"GraphicsOffsetSequenceChangeEvent received", event.getOffsetSequenceId()});
         StereoOffsetSync.setSequenceChanged(true);
         StereoOffsetSync.getLock().notifyAll();
      }
   }
}
