package sprite;

import app.sprite.Frame2;

// Takes a message to send (Calculator queues it for its sender).
public interface MessageListener {
    void sendMessage(Frame2 frame);
}
