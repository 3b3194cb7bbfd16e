package server;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Stands in for the game server, which can't be had: listens on 127.0.0.1 and speaks the client's wire format.
 * A frame is [command byte][length, 2 bytes big-endian][payload]. The client's first frame (-27) and the answer
 * carrying the key ([byte n][n key bytes]) go plain; after that every byte is XOR-ed with the key, each direction
 * with its own running index, as the client's session (sprite.Calculator) does.
 * Run: java stubs/server/StandInServer.java [port]   (port 14445 by default); then type commands (help lists them).
 */
public class StandInServer {
    /** A received frame. */
    public static final class Frame {
        public final int command;
        public final byte[] data;

        Frame(int command, byte[] data) {
            this.command = command;
            this.data = data;
        }
    }

    private final ServerSocket serverSocket;
    private final BlockingQueue<Frame> received = new LinkedBlockingQueue<>();
    private final byte[] key = new byte[8];
    private Socket socket;
    private DataOutputStream out;
    private volatile boolean keyed;
    private int readIndex;
    private int writeIndex;

    public StandInServer(int port) throws IOException {
        serverSocket = new ServerSocket(port, 5, InetAddress.getByName("127.0.0.1"));
        Random random = new Random();
        for (int i = 0; i < key.length; i++) {
            key[i] = (byte) (1 + random.nextInt(126));
        }
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    /** Accepts clients one after another on a background thread. */
    public void start() {
        Thread thread = new Thread(() -> {
            while (!serverSocket.isClosed()) {
                try {
                    serve(serverSocket.accept());
                } catch (IOException e) {
                    // the client went away or the server closed
                }
            }
        }, "stand-in-server");
        thread.setDaemon(true);
        thread.start();
    }

    public void close() throws IOException {
        serverSocket.close();
        disconnect();
    }

    /** Drops the client's connection. */
    public synchronized void disconnect() throws IOException {
        if (socket != null) {
            socket.close();
        }
    }

    /** The next frame the client sent (other than the key request), or null after the timeout. */
    public Frame next(long millis) throws InterruptedException {
        return received.poll(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    private void serve(Socket client) throws IOException {
        DataInputStream in = new DataInputStream(client.getInputStream());
        synchronized (this) {
            socket = client;
            out = new DataOutputStream(client.getOutputStream());
            keyed = false;
            readIndex = 0;
            writeIndex = 0;
        }
        System.out.println("client connected");
        try {
            while (true) {
                int command = readByte(in);
                int length = (readByte(in) & 0xff) << 8 | readByte(in) & 0xff;
                byte[] data = new byte[length];
                in.readFully(data);
                if (keyed) {
                    for (int i = 0; i < length; i++) {
                        data[i] = (byte) (data[i] ^ key[readIndex]);
                        readIndex = (readIndex + 1) % key.length;
                    }
                }
                System.out.println("<- " + command + " " + hex(data));
                if (command == -27) {
                    byte[] payload = new byte[key.length + 1];
                    payload[0] = (byte) key.length;
                    System.arraycopy(key, 0, payload, 1, key.length);
                    send(-27, payload);
                    keyed = true;
                } else {
                    answer(command, data);
                    received.add(new Frame(command, data));
                }
            }
        } catch (IOException e) {
            System.out.println("client disconnected");
        }
    }

    /** Answers the client's requests. */
    private void answer(int command, byte[] data) throws IOException {
        switch (command) {
            // answers: mini-game
            // answers: questions, popup, clan rows
            // answers: icons, images, templates
            default:
                break;
        }
    }

    private byte readByte(DataInputStream in) throws IOException {
        byte b = in.readByte();
        if (keyed) {
            b = (byte) (b ^ key[readIndex]);
            readIndex = (readIndex + 1) % key.length;
        }
        return b;
    }

    /** Sends one frame to the client, ciphered once the key has gone out. */
    public synchronized void send(int command, byte[] payload) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(command);
        frame.write(payload.length >> 8);
        frame.write(payload.length);
        frame.write(payload);
        byte[] bytes = frame.toByteArray();
        if (keyed) {
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) (bytes[i] ^ key[writeIndex]);
                writeIndex = (writeIndex + 1) % key.length;
            }
        }
        out.write(bytes);
        out.flush();
    }

    private static String hex(byte[] data) {
        StringBuilder text = new StringBuilder();
        for (byte b : data) {
            text.append(String.format("%02x", b & 0xff));
        }
        return text.toString();
    }

    private static final String HELP = "kick: drop the client; msg TEXT: a message dialog; quit"
        // help: world
        // help: bosses, items, effects, darts
        // help: mini-game
        // help: questions, popup, clan rows
        // help: icons, images, templates
        ;

    /** A Java modified-UTF-8 string as DataOutputStream.writeUTF writes it. */
    static byte[] utf(String text) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new DataOutputStream(bytes).writeUTF(text);
        return bytes.toByteArray();
    }

    /** Runs one console command; returns false for an unknown one. */
    public boolean command(String line) throws IOException {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "help":
                System.out.println(HELP);
                return true;
            case "kick":
                disconnect();
                return true;
            case "msg":
                send(-26, utf(line.trim().substring(3).trim()));
                return true;
            // commands: world
            // commands: bosses, items, effects, darts
            // commands: mini-game
            // commands: questions, popup, clan rows
            // commands: icons, images, templates
            default:
                return false;
        }
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 14445);
        server.start();
        System.out.println("stand-in server on 127.0.0.1:" + server.port() + "; " + HELP);
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = console.readLine()) != null; ) {
            if (line.trim().equals("quit")) {
                break;
            }
            if (line.trim().length() > 0 && !server.command(line)) {
                System.out.println("unknown command");
            }
        }
        server.close();
    }
}
