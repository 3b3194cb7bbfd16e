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
                    // at login, before the world: the item, option and skill templates, the point-effect templates
                    // (ids 1..170, with 102 hit, 114 item sparkle, 167 smoke) and the dart kinds
                    command("templates");
                    command("efftemplates 170 4 381");
                    command("dartkinds");
                } else {
                    answer(command, data);
                    received.add(new Frame(command, data));
                }
            }
        } catch (IOException e) {
            System.out.println("client disconnected");
        }
    }

    // The last crack-ball round: currency, price, ticket item id, ball ids; a replay opens it again.
    private int[] ballRound;
    private final Random random = new Random();

    /** Opens the last crack-ball round with this currency: [byte n][n short ids][byte currency][int price][short ticket]. */
    private void sendRound(int currency) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(bytes);
        data.writeByte(ballRound.length - 3);
        for (int i = 3; i < ballRound.length; i++) {
            data.writeShort(ballRound[i]);
        }
        data.writeByte(currency);
        data.writeInt(ballRound[1]);
        data.writeShort(ballRound[2]);
        send(30, bytes.toByteArray());
    }

    /** Answers the client's requests. */
    private void answer(int command, byte[] data) throws IOException {
        switch (command) {
            // answers: mini-game
            case -127:
                if (data[0] == 2) {
                    // crack n balls: n prize icon ids drawn at random
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    bytes.write(data[1]);
                    for (int i = 0; i < data[1]; i++) {
                        int prize = 1 + random.nextInt(500);
                        bytes.write(prize >> 8);
                        bytes.write(prize);
                    }
                    send(31, bytes.toByteArray());
                } else if (ballRound != null) {
                    sendRound(data[0]);
                }
                break;
            // answers: questions, popup, clan rows
            case -125: {
                // the values typed into a question: printed, then named back in a message dialog
                DataInputStream values = new DataInputStream(new java.io.ByteArrayInputStream(data));
                StringBuilder got = new StringBuilder("got:");
                for (int i = values.readByte(); i > 0; i--) {
                    got.append(' ').append(values.readUTF());
                }
                System.out.println(got);
                send(-26, utf(got.toString()));
                break;
            }
            case 41:
                System.out.println("popup answer: " + new DataInputStream(new java.io.ByteArrayInputStream(data)).readInt());
                break;
            // answers: icons, images, templates
            case -67:
            case 66: {
                // a small image by id (16x16) or an image by name (two 20x20 frames): one flat colour PNG
                DataInputStream request = new DataInputStream(new java.io.ByteArrayInputStream(data));
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(command == 66 ? 20 : 16, command == 66 ? 40 : 16,
                        java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                DataOutputStream reply = new DataOutputStream(bytes);
                if (command == 66) {
                    reply.writeUTF(request.readUTF());
                    reply.writeByte(2);
                } else {
                    reply.writeInt(request.readInt());
                }
                reply.writeInt(png.size());
                reply.write(png.toByteArray());
                send(command == 66 ? 66 : 50, bytes.toByteArray());
                break;
            }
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
        + "\n  map ID TILESET X Y [EFFECT...]: open map ID (/mymap/ID) with tileset 1..TILESET tables, the player at X Y, a waypoint, a background item and these effect types"
        + "\n  fireworks on|off: start or stop the fireworks"
        + "\n  itemtime ICON SECONDS: an item timer"
        + "\n  texttime ID SECONDS LABEL: a text timer (SECONDS -1: no end)"
        // help: bosses, items, effects, darts
        + "\n  boss KIND TYPE X Y HP EXTRA: a boss (kind 0 Panel, 1 AnimatedSprite), named by its index (0, 1, ...) afterwards"
        + "\n  bossattack BOSS TYPE CHAR:DAMAGE...: the boss attacks (type Panel 0|1|2, AnimatedSprite 3|4; char -1 the player)"
        + "\n  bosshp BOSS HP% [die]: the boss's hp; die: it dies"
        + "\n  bosschase BOSS TYPE CHAR DAMAGE: the boss goes for the char (-1 the player) and attacks it (type as bossattack)"
        + "\n  bossmove BOSS OTHER: the boss goes for the other boss"
        + "\n  bosslook BOSS ICON: the boss takes the look of small image ICON (-1: its own look again)"
        + "\n  itemdrop ID TEMPLATE X Y XEND YEND: a dropped item hops and falls to XEND YEND"
        + "\n  itemplace OWNER ID TEMPLATE X Y RADIUS: an item at rest (template type 22: aura and orbit of RADIUS)"
        + "\n  itempick ID CHAR: the char (-1 the player) picks the item up"
        + "\n  efftemplates COUNT FRAMES ICON: point-effect templates 1..COUNT, FRAMES frames of small image ICON rising"
        + "\n  effect ID X Y: point effect ID at X Y"
        + "\n  dartkinds: one dart kind (0)"
        + "\n  dart SHOOTER KIND X Y char TARGET DAMAGE | boss TARGET: a skill dart from X Y at the char (-1 the player; it takes DAMAGE) or boss"
        // help: mini-game
        + "\n  ball CURRENCY PRICE TICKET ID...: a crack-ball round (currency 0 coins, 1 gems; ticket item id; ball icon ids)"
        + "\n  money COINS GEMS PREMIUM [TEMPLATE:QUANTITY...]: the player's money, then the bag as the bag command sends it"
        // help: questions, popup, clan rows
        + "\n  ask TITLE|NAME:TYPE|...: a question with text fields (type 0 numeric, 1 any, 2 password)"
        + "\n  popup ANSWER TEXT: the yes/no popup; yes sends ANSWER back"
        + "\n  clan KIND ID NAME ROLE AGE [COLOUR TEXT | RECEIVED CAPACITY TOTOP]: a clan message row (kind 0 chat, 1 request, 2 info; age in seconds)"
        // help: icons, images, templates
        + "\n  templates: the item templates (381-384, ticket 590, type-22 900), item option templates and skills"
        + "\n  bag TEMPLATE[:QUANTITY[:OPTION=VALUE,...]]...: the player's bag with item options"
        + "\n  icon ID: the small image of this id"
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
            case "map": {
                // tile codes: 1 ground (flag 2), 3 water (flag 64); item template 1 (image /bg/1.png, layer 1) placed at 72 168
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                DataOutputStream data = new DataOutputStream(bytes);
                int tileset = Integer.parseInt(words[2]);
                data.writeShort(Integer.parseInt(words[1]));
                data.writeByte(tileset);
                data.writeByte(0);
                data.writeBoolean(false);
                data.writeShort(Integer.parseInt(words[3]));
                data.writeShort(Integer.parseInt(words[4]));
                data.writeByte(tileset);
                for (int t = 0; t < tileset; t++) {
                    data.write(new byte[] {2, 0, 0, 0, 2, 1, 1, 0, 0, 0, 64, 1, 3});
                }
                data.write(new byte[] {1, 0, 0, 0, 0, 0, 24, 0, 120});
                data.write(new byte[] {1, 0, 1, 0, 1, 1, 0, 0, 0, 0});
                data.write(new byte[] {1, 0, 1, 0, 72, 0, (byte) 168, 0});
                data.writeByte(words.length - 5);
                for (int i = 5; i < words.length; i++) {
                    data.writeByte(Integer.parseInt(words[i]));
                }
                send(10, bytes.toByteArray());
                return true;
            }
            case "fireworks":
                send(11, new byte[] {(byte) (words[1].equals("on") ? 1 : 0)});
                return true;
            case "itemtime": {
                int icon = Integer.parseInt(words[1]);
                int seconds = Integer.parseInt(words[2]);
                send(12, new byte[] {(byte) (icon >> 8), (byte) icon, (byte) (seconds >> 8), (byte) seconds});
                return true;
            }
            case "texttime": {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                DataOutputStream data = new DataOutputStream(bytes);
                data.writeByte(Integer.parseInt(words[1]));
                data.writeUTF(line.trim().split("\\s+", 4)[3]);
                data.writeShort(Integer.parseInt(words[2]));
                send(13, bytes.toByteArray());
                return true;
            }
            // commands: bosses, items, effects, darts
            case "boss":
            case "bossattack":
            case "bosshp":
            case "bosschase":
            case "bossmove":
            case "bosslook":
            case "itemdrop":
            case "itemplace":
            case "itempick":
            case "efftemplates":
            case "effect":
            case "dartkinds":
            case "dart": {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                DataOutputStream data = new DataOutputStream(bytes);
                int[] n = new int[words.length];
                for (int i = 1; i < words.length; i++) {
                    n[i] = words[i].matches("-?\\d+") ? Integer.parseInt(words[i]) : 0;
                }
                int command = 20;
                switch (words[0]) {
                    case "boss":
                        data.writeByte(n[1]);
                        data.writeInt(n[2]);
                        data.writeShort(n[3]);
                        data.writeShort(n[4]);
                        data.writeInt(n[5]);
                        data.writeInt(n[6]);
                        break;
                    case "bossattack":
                        command = 21;
                        data.writeByte(n[1]);
                        data.writeByte(n[2]);
                        data.writeByte(words.length - 3);
                        for (int i = 3; i < words.length; i++) {
                            data.writeByte(Integer.parseInt(words[i].split(":")[0]));
                            data.writeInt(Integer.parseInt(words[i].split(":")[1]));
                        }
                        break;
                    case "bosshp":
                        command = 22;
                        data.writeByte(n[1]);
                        data.writeByte(n[2]);
                        data.writeBoolean(words.length > 3);
                        break;
                    case "bosschase":
                        command = 17;
                        data.writeByte(n[1]);
                        data.writeByte(n[2]);
                        data.writeByte(n[3]);
                        data.writeInt(n[4]);
                        break;
                    case "bossmove":
                        command = 18;
                        data.writeByte(n[1]);
                        data.writeByte(n[2]);
                        break;
                    case "bosslook":
                        command = 19;
                        data.writeByte(n[1]);
                        data.writeShort(n[2]);
                        break;
                    case "itemdrop":
                        command = 23;
                        for (int i = 1; i <= 6; i++) {
                            data.writeShort(n[i]);
                        }
                        break;
                    case "itemplace":
                        command = 24;
                        data.writeInt(n[1]);
                        for (int i = 2; i <= 6; i++) {
                            data.writeShort(n[i]);
                        }
                        break;
                    case "itempick":
                        command = 25;
                        data.writeShort(n[1]);
                        data.writeByte(n[2]);
                        break;
                    case "efftemplates":
                        command = 26;
                        data.writeByte(n[1]);
                        for (int t = 0; t < n[1]; t++) {
                            data.writeByte(n[2]);
                            for (int f = 0; f < n[2]; f++) {
                                data.writeShort(n[3]);
                                data.writeShort(0);
                                data.writeShort(-2 * f);
                            }
                        }
                        break;
                    case "effect":
                        command = 27;
                        data.writeShort(n[1]);
                        data.writeShort(n[2]);
                        data.writeShort(n[3]);
                        break;
                    case "dartkinds":
                        // head and head border: 2 frames x 3 directions; tail, tail border, sparkles: 4 ages; 2 sub-steps,
                        // start speed 2048 (2 px), sparkles 30%
                        command = 28;
                        data.writeByte(1);
                        for (int k = 0; k < 2; k++) {
                            data.writeByte(2);
                            data.writeByte(3);
                            for (int i = 0; i < 6; i++) {
                                data.writeShort(1100 + k * 10 + i);
                            }
                        }
                        for (int k = 0; k < 4; k++) {
                            data.writeByte(4);
                            for (int i = 0; i < 4; i++) {
                                data.writeShort(1120 + k * 10 + i);
                            }
                        }
                        data.writeShort(2);
                        data.writeShort(2048);
                        data.writeByte(30);
                        break;
                    default:
                        command = 29;
                        data.writeByte(n[1]);
                        data.writeByte(n[2]);
                        data.writeShort(n[3]);
                        data.writeShort(n[4]);
                        data.writeByte(words[5].equals("boss") ? 1 : 0);
                        data.writeByte(n[6]);
                        if (!words[5].equals("boss")) {
                            data.writeInt(n[7]);
                        }
                        break;
                }
                send(command, bytes.toByteArray());
                return true;
            }
            // commands: mini-game
            case "ball":
                ballRound = new int[words.length - 1];
                for (int i = 1; i < words.length; i++) {
                    ballRound[i - 1] = Integer.parseInt(words[i]);
                }
                sendRound(ballRound[0]);
                return true;
            case "money": {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                DataOutputStream data = new DataOutputStream(bytes);
                data.writeLong(Long.parseLong(words[1]));
                data.writeInt(Integer.parseInt(words[2]));
                data.writeInt(Integer.parseInt(words[3]));
                send(32, bytes.toByteArray());
                return words.length == 4 || command("bag " + line.trim().split("\\s+", 5)[4]);
            }
            // commands: questions, popup, clan rows
            case "ask": {
                String[] parts = line.trim().substring(3).split("\\|");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                DataOutputStream data = new DataOutputStream(bytes);
                data.writeByte(parts.length - 1);
                data.writeUTF(parts[0].trim());
                for (int i = 1; i < parts.length; i++) {
                    String[] field = parts[i].trim().split(":");
                    data.writeUTF(field[0]);
                    data.writeByte(Integer.parseInt(field[1]));
                }
                send(40, bytes.toByteArray());
                return true;
            }
            case "popup": {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                DataOutputStream data = new DataOutputStream(bytes);
                data.writeUTF(line.trim().split("\\s+", 3)[2]);
                data.writeInt(Integer.parseInt(words[1]));
                send(41, bytes.toByteArray());
                return true;
            }
            case "clan": {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                DataOutputStream data = new DataOutputStream(bytes);
                int kind = Integer.parseInt(words[1]);
                data.writeByte(kind);
                data.writeInt(Integer.parseInt(words[2]));
                data.writeUTF(words[3]);
                data.writeByte(Integer.parseInt(words[4]));
                data.writeInt((int) (System.currentTimeMillis() / 1000 - Integer.parseInt(words[5])));
                if (kind == 0) {
                    data.writeUTF(line.trim().split("\\s+", 8)[7]);
                    data.writeByte(Integer.parseInt(words[6]));
                } else if (kind == 1) {
                    data.writeByte(Integer.parseInt(words[6]));
                    data.writeByte(Integer.parseInt(words[7]));
                    data.writeByte(Integer.parseInt(words[8]));
                }
                send(42, bytes.toByteArray());
                return true;
            }
            // commands: icons, images, templates
            case "icon":
                answer(-67, java.nio.ByteBuffer.allocate(4).putInt(Integer.parseInt(words[1])).array());
                return true;
            case "templates": {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                DataOutputStream data = new DataOutputStream(bytes);
                String[] names = {"Cuồng nộ", "Bổ huyết", "Bổ khí", "Giáp Xên bọ hung", "Vé", "Ngọc"};
                int[] ids = {381, 382, 383, 384, 590, 900};
                data.writeShort(names.length);
                for (int i = 0; i < names.length; i++) {
                    data.writeShort(ids[i]);
                    data.writeByte(ids[i] == 900 ? 22 : 29);
                    data.writeByte(3);
                    data.writeUTF(names[i]);
                    data.writeUTF("10 phút");
                    data.writeByte(0);
                    data.writeInt(0);
                    data.writeShort(ids[i]);
                    data.writeShort(-1);
                    data.writeBoolean(false);
                }
                send(51, bytes.toByteArray());
                bytes.reset();
                String[] options = {"Tấn công +#", "HP +#", "KI +#", "Giáp +#", "Chí mạng +#%", "Né đòn +#%", "HP +#", "KI +#"};
                data.writeByte(options.length);
                for (String option : options) {
                    data.writeUTF(option);
                }
                send(52, bytes.toByteArray());
                bytes.reset();
                data.writeByte(1);
                data.writeByte(1);
                data.writeByte(0);
                data.writeByte(1);
                data.writeUTF("Chiêu đấm");
                data.writeByte(7);
                data.writeByte(0);
                data.writeShort(720);
                data.writeByte(1);
                data.writeUTF("Đấm thường");
                data.writeByte(1);
                data.writeShort(0);
                data.writeByte(1);
                data.writeLong(0);
                data.writeInt(1);
                data.writeInt(500);
                data.writeShort(40);
                data.writeShort(40);
                data.writeShort(100);
                data.writeShort(0);
                data.writeUTF("");
                send(54, bytes.toByteArray());
                return true;
            }
            case "bag": {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                DataOutputStream data = new DataOutputStream(bytes);
                data.writeByte(words.length - 1);
                for (int i = 1; i < words.length; i++) {
                    String[] item = words[i].split(":");
                    data.writeShort(Integer.parseInt(item[0]));
                    data.writeInt(item.length > 1 ? Integer.parseInt(item[1]) : 1);
                    String[] options = item.length > 2 ? item[2].split(",") : new String[0];
                    data.writeByte(options.length);
                    for (String option : options) {
                        data.writeByte(Integer.parseInt(option.split("=")[0]));
                        data.writeInt(Integer.parseInt(option.split("=")[1]));
                    }
                }
                send(53, bytes.toByteArray());
                return true;
            }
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
            try {
                if (line.trim().length() > 0 && !server.command(line)) {
                    System.out.println("unknown command");
                }
            } catch (Exception e) {
                System.out.println(e);
            }
        }
        server.close();
    }
}
