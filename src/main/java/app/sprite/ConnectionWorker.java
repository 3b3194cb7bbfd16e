/*
 * Brings one network session online on its own thread. run opens a socket to the stored host and
 * port, wires its output and input streams into the Calculator session, and starts two loop
 * threads. It then sends a first frame and reports success to the session's handler. The static
 * accessors read or write worker and session fields only when a global guard value passes;
 * otherwise they return 0 or null, or do nothing.
 */
package app.sprite;

import sprite.DelayedRunner;
import sprite.Calculator;
import sprite.ReadLoop;
import sprite.WriteLoop;
import app.cache.GameState;
import app.Counter2;

import java.io.DataOutputStream;

import main.StringDecoder;
import main.GuardedAccessors;

public final class ConnectionWorker implements Runnable {
   public final Calculator session;
   private final String host;
   private int port;

   public ConnectionWorker(Calculator session, String host, int port) {
      this.session = session;
      this.host = host;
      this.port = port;
   }

   public static int getPort(Object worker) {
      return Accessors.getFlag() > 0 ? ((ConnectionWorker) worker).port : 0;
   }

   public static SocketConnector socketOf(Object session) {
      return StringDecoder.getState() <= 0 ? Calculator.connectorFor((Calculator)session) : null;
   }

   public static ReadLoop readLoopOf(Object session) {
      return GuardedAccessors.getStatusCode() > 0 ? Calculator.senderFor((Calculator)session) : null;
   }

   public static String getHost(Object worker) {
      return GuardedAccessors.getStatusCode() > 0 ? ((ConnectionWorker) worker).host : null;
   }

   public static void setOutput(Object session, Object stream) {
      if (GuardedAccessors.getStatusCode() > 0) {
         Calculator.setOutput((Calculator)session, (DataOutputStream)stream);
      }
   }

   public static Calculator getSession(Object worker) {
      return ValueAccessor.getMode() < 0 ? ((ConnectionWorker) worker).session : null;
   }

   public static void writePacket(Object session, Object frame) {
      if (FieldAccessKt.getPhase() < 0) {
         Calculator.writePacket((Calculator)session, (Frame2)frame);
      }
   }

   public static void setSocket(Object session, Object socket) {
      if (GuardedAccessors.getStatusCode() >= 0) {
         Calculator.setConnector((Calculator)session, (SocketConnector)socket);
      }
   }

   @Override
   public final void run() {
      // Clears the shared cancelled flag before anything starts, and launches a DelayedRunner
      // holding this worker alongside the connect attempt.
      Calculator.cancelled = false;
      GuardedAccessors.startThread(new Thread(new DelayedRunner(this)));
      // Both flags are raised before the socket exists. connecting is lowered only after the first
      // frame is written, so it stays true for the whole setup and after any failure.
      getSession(this).connecting = true;
      getSession(this).connected = true;

      try {
         int port = getPort(this);
         String host = getHost(this);
         // The connector must be stored first, since the output and input streams below are both
         // opened from socketOf on the session.
         setSocket(getSession(this), new SocketConnector(host, port));
         setOutput(getSession(this), FieldAccessors.openSocketOutput(socketOf(getSession(this))));
         getSession(this).input = FieldAccessors.openSocketInput(socketOf(getSession(this)));
         getSession(this).senderThread = new Thread(readLoopOf(getSession(this)));
         GuardedAccessors.startThread(FieldAccessKt.getSenderThread(getSession(this)));
         getSession(this).receiverThread = new Thread(new WriteLoop(getSession(this)));
         GuardedAccessors.startThread(FieldAccessKt.getReceiverThread(getSession(this)));
         // The start time is recorded once both loop threads are running, and only then is the
         // first frame, built from Controller.KEY, passed to writePacket.
         getSession(this).connectTime = FieldAccessKt.getCurrentTime();
         writePacket(getSession(this), new Frame2(Controller.KEY));
         getSession(this).connecting = false;
         FieldAccessKt.notifyConnectOK(Accessors.getSessionHandler(getSession(this)), Counter2.isMainSession(getSession(this)));
      } catch (Exception e) {
         // Any failure in setup waits 500 ms and ignores an interrupted wait. It then reports
         // failure only if the session was not cancelled meanwhile and still has a handler.
         try {
            GameState.pause(500L);
         } catch (InterruptedException interrupted) {
         }

         if (!Counter2.isSessionCancelled() && Accessors.getSessionHandler(getSession(this)) != null) {
            GuardedAccessors.failConnection(getSession(this));
         }
      }
   }
}
