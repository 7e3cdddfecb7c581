/*
 * Starts the Xlet with a context for org 7fff0001 and app 4662, fetches its UnboundRemote from
 * IXC, and checks when onFirstPlayStarted writes general-purpose registers 616 and 604. Each test
 * first calls expectDiscEjectionAndLoadResources, whose disc number and value onFirstPlayStarted
 * is then tested against.
 */
package peltaRex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.tv.xlet.XletContext;

import org.bluray.system.RegisterAccess;
import org.dvb.io.ixc.IxcRegistry;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import peltaRex.remotes.UnboundRemote;

/**
 * The disc-swap handshake through the remote the unbound Xlet binds as "unboundHandler".
 */
public class PeltaRexXletTest {
   private static final String ORG = "7fff0001";

   private PeltaRexXlet xlet;
   private XletContext context;

   private static class Context implements XletContext {
      public Object getXletProperty(String key) {
         if ("dvb.org.id".equals(key)) {
            return ORG;
         }
         if ("dvb.app.id".equals(key)) {
            return "4662";
         }
         return null;
      }

      public void notifyDestroyed() {
      }

      public void notifyPaused() {
      }

      public void resumeRequest() {
      }
   }

   @Before
   public void start() throws Exception {
      context = new Context();
      xlet = new PeltaRexXlet();
      xlet.initXlet(context);
      xlet.startXlet();
      // Both registers are zeroed after startXlet, so each test starts from 0 whatever start-up
      // wrote.
      RegisterAccess.getInstance().setGPR(616, 0);
      RegisterAccess.getInstance().setGPR(604, 0);
   }

   @After
   public void stop() throws Exception {
      xlet.destroyXlet(true);
   }

   private UnboundRemote lookup() throws Exception {
      // The path combines ORG with the Context's app id, giving "/7fff0001/4662/unboundHandler".
      return (UnboundRemote)IxcRegistry.lookup(context, "/" + ORG + "/4662/unboundHandler");
   }

   @Test
   public void matchingDiscAndTokenWriteTheResumeRegisters() throws Exception {
      UnboundRemote remote = lookup();
      remote.expectDiscEjectionAndLoadResources(2, 1234);

      // The token is the org id read as hex. With disc 2 it is accepted, and 1234 goes to register
      // 616 and 4 to register 604.
      assertTrue(remote.onFirstPlayStarted(2, Long.parseLong(ORG, 16)));
      assertEquals(1234, RegisterAccess.getInstance().getGPR(616));
      assertEquals(4, RegisterAccess.getInstance().getGPR(604));
   }

   @Test
   public void mismatchedTokenOrDiscWritesNothing() throws Exception {
      UnboundRemote remote = lookup();
      remote.expectDiscEjectionAndLoadResources(2, 1234);

      // Each case changes one value, the token to 0x1234 or the disc to 3, and both leave the
      // registers at 0.
      assertFalse(remote.onFirstPlayStarted(2, 0x1234L));
      assertFalse(remote.onFirstPlayStarted(3, Long.parseLong(ORG, 16)));
      assertEquals(0, RegisterAccess.getInstance().getGPR(616));
      assertEquals(0, RegisterAccess.getInstance().getGPR(604));
   }
}
