/*
 * Resource client that grants every release request and ignores release notices. It is built
 * through the package-private constructor, whose AccessTag argument is ignored and may be null.
 */
package unnamed;

import org.davic.resources.ResourceClient;
import org.davic.resources.ResourceProxy;

class NoOpResourceClient implements ResourceClient {
   private NoOpResourceClient() {
   }

   public boolean requestRelease(ResourceProxy proxy, Object data) {
      return true;
   }

   public void release(ResourceProxy proxy) {
   }

   public void notifyRelease(ResourceProxy proxy) {
   }

   NoOpResourceClient(AccessTag tag) {
      this();
   }
}
