/*
 * Opens a socket connection when constructed and hands out its data streams. If the open fails,
 * the error is logged and socket stays null. The instance methods reach the socket through
 * getSocket and pass it to static wrappers that act only when their guard check passes.
 * IOExceptions are logged, and the stream getters then return null.
 */
package app.sprite;

import app.ChatRoomState;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

import main.GuardedAccessors;
import main.StringDecoder;

public final class SocketConnector {
  private static final short[] textTable = { 420, 440, 436, 444, 434, 419, 493, 504, 504, 536 };
  public SocketConnection socket;

  public SocketConnector(String host, int port) {
    try {
      // Connection URL is built from an encoded prefix, the host, an encoded separator and the port
      this.socket = (SocketConnection) openConnection(
          ChatRoomState.builderToString(
              ChatRoomState.appendNumber(
                  Guards.appendText(
                      Guards.appendText(
                          new StringBuilder(
                              StringDecoder.decodeShortArray(getTextTable(), 0, 9, 471)), host),
                      StringDecoder.decodeShortArray(getTextTable(), 9, 1, 546)),
                  port)));
    } catch (IOException e) {
      Guards.logError(e);
    }
  }

  /**
   * Closes only when Guards.getLevel() is positive; otherwise the socket stays open.
   */
  public static void closeSocket(Object socket) throws IOException {
    if (Guards.getLevel() > 0) {
      ((SocketConnection) socket).close();
    }
  }

  /**
   * Entries 0 to 8 give the URL prefix and entry 9 the separator, each decoded with its own key;
   * null unless socketGuard is negative.
   */
  public static short[] getTextTable() {
    return GuardedAccessors.socketGuard() < 0 ? textTable : null;
  }

  public static Connection openConnection(Object url) throws IOException {
    return StringDecoder.getStatusCode() > 0 ? Connector.open((String) url) : null;
  }

  /**
   * The field is returned only when socketGuard is zero or negative, so close, openOutput and
   * openInput otherwise work on null.
   */
  public static SocketConnection getSocket(Object socketConnector) {
    return GuardedAccessors.socketGuard() <= 0 ? ((SocketConnector) socketConnector).socket : null;
  }

  public static DataInputStream openInputStream(Object socket) throws IOException {
    return Guards.getLevel() > 0 ? ((SocketConnection) socket).openDataInputStream()
        : null;
  }

  public static DataOutputStream openOutputStream(Object socket) throws IOException {
    return GuardedAccessors.socketGuard() <= 0 ? ((SocketConnection) socket).openDataOutputStream() : null;
  }

  /**
   * A close error is logged rather than thrown, so callers cannot tell whether the socket closed.
   */
  public final void close() {
    try {
      closeSocket(getSocket(this));
    } catch (IOException e) {
      Guards.logError(e);
    }
  }

  public final DataOutputStream openOutput() {
    try {
      return openOutputStream(getSocket(this));
    } catch (IOException e) {
      Guards.logError(e);
      return null;
    }
  }

  public final DataInputStream openInput() {
    try {
      return openInputStream(getSocket(this));
    } catch (IOException e) {
      Guards.logError(e);
      return null;
    }
  }
}
