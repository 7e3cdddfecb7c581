/*
 * Resource client that grants every release request and does nothing when told a resource was
 * released.
 */
package unnamed;

import org.davic.resources.ResourceClient;
import org.davic.resources.ResourceProxy;

final class DefaultResourceClient implements ResourceClient {
   public void notifyRelease(ResourceProxy proxy) {
   }

   public void release(ResourceProxy proxy) {
   }

   public boolean requestRelease(ResourceProxy proxy, Object data) {
      return true;
   }
}
