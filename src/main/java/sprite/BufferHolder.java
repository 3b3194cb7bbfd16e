package sprite;

import app.sprite.Frame2;

// The message handler of a session (Calculator.handler): told of each received message and of the connection's state.
public interface BufferHolder {
    void onMessage(Frame2 frame);

    void onConnectOK(boolean isMain);

    void onConnectionFail(boolean isMain);

    void onDisconnected(boolean isMain);
}
