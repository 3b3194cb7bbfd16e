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
   public final Calculator owner;
   private final String name;
   private int priority;

   public ConnectionWorker(Calculator owner, String name, int priority) {
      this.owner = owner;
      this.name = name;
      this.priority = priority;
   }

   public static int getPriority(Object worker) {
      return Accessors.getFlag() > 0 ? ((ConnectionWorker) worker).priority : 0;
   }

   public static SocketConnector getOwnerState(Object holder) {
      return StringDecoder.getState() <= 0 ? Calculator.messageFor((Calculator)holder) : null;
   }

   public static ReadLoop getPayload(Object holder) {
      return GuardedAccessors.getStatusCode() > 0 ? Calculator.readLoopFor((Calculator)holder) : null;
   }

   public static String getName(Object worker) {
      return GuardedAccessors.getStatusCode() > 0 ? ((ConnectionWorker) worker).name : null;
   }

   public static void saveTo(Object holder, Object stream) {
      if (GuardedAccessors.getStatusCode() > 0) {
         Calculator.setBackButton((Calculator)holder, (DataOutputStream)stream);
      }
   }

   public static Calculator getOwner(Object worker) {
      return ValueAccessor.getMode() < 0 ? ((ConnectionWorker) worker).owner : null;
   }

   public static void sendMessage(Object holder, Object packet) {
      if (FieldAccessKt.getPhase() < 0) {
         Calculator.writePacket((Calculator)holder, (Frame2)packet);
      }
   }

   public static void sendResponse(Object holder, Object message) {
      if (GuardedAccessors.getStatusCode() >= 0) {
         Calculator.setMessage((Calculator)holder, (SocketConnector)message);
      }
   }

   @Override
   public final void run() {
      Calculator.baseImage = false;
      GuardedAccessors.startThread(new Thread(new DelayedRunner(this)));
      getOwner(this).label = true;
      getOwner(this).debugEnabled = true;

      try {
         int priority = getPriority(this);
         String name = getName(this);
         sendResponse(getOwner(this), new SocketConnector(name, priority));
         saveTo(getOwner(this), FieldAccessors.toBytes(getOwnerState(getOwner(this))));
         getOwner(this).busy = FieldAccessors.getCount(getOwnerState(getOwner(this)));
         getOwner(this).owner = new Thread(getPayload(getOwner(this)));
         GuardedAccessors.startThread(FieldAccessKt.getWorkerThread(getOwner(this)));
         getOwner(this).paused = new Thread(new WriteLoop(getOwner(this)));
         GuardedAccessors.startThread(FieldAccessKt.getThread(getOwner(this)));
         getOwner(this).deltaY = FieldAccessKt.getCurrentTime();
         sendMessage(getOwner(this), new Frame2((byte)-27));
         getOwner(this).label = false;
         FieldAccessKt.setVisible(Accessors.getReader(getOwner(this)), Counter2.isVisible(getOwner(this)));
      } catch (Exception e) {
         try {
            GameState.pause(500L);
         } catch (InterruptedException interrupted) {
         }

         if (!Counter2.isClosing() && Accessors.getReader(getOwner(this)) != null) {
            GuardedAccessors.refresh2(getOwner(this));
         }
      }
   }
}
