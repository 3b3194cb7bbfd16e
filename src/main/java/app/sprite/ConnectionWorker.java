package app.sprite;

import app.cache.GameState;
import app.Counter2;

import java.io.DataOutputStream;

import main.StringDecoder;
import main.GuardedAccessors;

final class ConnectionWorker implements Runnable {
   final Holder owner;
   private final String name;
   private int priority;

   ConnectionWorker(Holder owner, String name, int priority) {
      this.owner = owner;
      this.name = name;
      this.priority = priority;
   }

   public static int getPriority(Object worker) {
      return Accessors.getFlag() > 0 ? ((ConnectionWorker) worker).priority : 0;
   }

   public static Message getOwnerState(Object holder) {
      return StringDecoder.getState() <= 0 ? Holder.getMessage((Holder)holder) : null;
   }

   public static ReadLoop getPayload(Object holder) {
      return GuardedAccessors.getStatusCode() > 0 ? Holder.encode((Holder)holder) : null;
   }

   public static String getName(Object worker) {
      return GuardedAccessors.getStatusCode() > 0 ? ((ConnectionWorker) worker).name : null;
   }

   public static void saveTo(Object holder, Object stream) {
      if (GuardedAccessors.getStatusCode() > 0) {
         Holder.attachOutput((Holder)holder, (DataOutputStream)stream);
      }
   }

   public static Holder getOwner(Object worker) {
      return ValueAccessor.getMode() < 0 ? ((ConnectionWorker) worker).owner : null;
   }

   public static void sendMessage(Object holder, Object packet) {
      if (FieldAccessKt.getPhase() < 0) {
         Holder.sendPacket((Holder)holder, (PacketBuffer)packet);
      }
   }

   public static void sendResponse(Object holder, Object message) {
      if (GuardedAccessors.getStatusCode() >= 0) {
         Holder.attachMessage((Holder)holder, (Message)message);
      }
   }

   @Override
   public final void run() {
      Holder.running = false;
      GuardedAccessors.startThread(new Thread(new DelayedRunner(this)));
      getOwner(this).active = true;
      getOwner(this).enabled = true;

      try {
         int priority = getPriority(this);
         String name = getName(this);
         sendResponse(getOwner(this), new Message(name, priority));
         saveTo(getOwner(this), FieldAccessors.toBytes(getOwnerState(getOwner(this))));
         getOwner(this).busy = FieldAccessors.getCount(getOwnerState(getOwner(this)));
         getOwner(this).readerThread = new Thread(getPayload(getOwner(this)));
         GuardedAccessors.startThread(FieldAccessKt.getWorkerThread(getOwner(this)));
         getOwner(this).writerThread = new Thread(new WriteLoop(getOwner(this)));
         GuardedAccessors.startThread(FieldAccessKt.getThread(getOwner(this)));
         getOwner(this).deltaY = FieldAccessKt.getCurrentTime();
         sendMessage(getOwner(this), new PacketBuffer((byte)-27));
         getOwner(this).active = false;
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
