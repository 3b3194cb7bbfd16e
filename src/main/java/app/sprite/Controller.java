package app.sprite;

import java.util.Vector;

import main.GameCanvas;
import sprite.BufferHolder;

// The message handler of both sessions: received messages and a lost main connection wait here for the canvas tick.
public final class Controller implements BufferHolder {
    public static final byte KEY = -27;
    public static final byte MESSAGE_DIALOG = -26;

    private static final Controller instance = new Controller();
    private final Vector received = new Vector();
    private boolean lost;

    public static Controller current() {
        return instance;
    }

    public final void onMessage(Frame2 frame) {
        received.addElement(frame);
    }

    public final void onConnectOK(boolean isMain) {
    }

    public final void onConnectionFail(boolean isMain) {
        lost |= isMain;
    }

    public final void onDisconnected(boolean isMain) {
        lost |= isMain;
    }

    // Handles the messages received since the last tick; a lost main connection goes back to the server picker.
    public final void update() {
        if (lost) {
            lost = false;
            received.removeAllElements();
            GameCanvas.serverScreen.activate();
            GameCanvas.showOkDialog("Mất kết nối với máy chủ");
        }
        while (!received.isEmpty()) {
            Frame2 frame = (Frame2) received.elementAt(0);
            received.removeElementAt(0);
            handle(frame);
        }
    }

    private void handle(Frame2 frame) {
        try {
            switch (frame.command) {
                case KEY:
                    GameCanvas.currentDialog = null;
                    break;
                case MESSAGE_DIALOG:
                    GameCanvas.showOkDialog(frame.getDataIn().readUTF());
                    break;
                // world
                case MAP:
                    readMap(frame.getDataIn());
                    break;
                case FIREWORKS:
                    GameScreen.fireworks = frame.getDataIn().readBoolean();
                    break;
                case ITEM_TIMER:
                    readItemTimer(frame.getDataIn());
                    break;
                case TEXT_TIMER:
                    readTextTimer(frame.getDataIn());
                    break;
                // bosses, items, effects, darts
                case BOSS:
                    readBoss(frame.getDataIn());
                    break;
                case BOSS_ATTACK:
                    readBossAttack(frame.getDataIn());
                    break;
                case BOSS_HP:
                    readBossHp(frame.getDataIn());
                    break;
                case BOSS_CHASE:
                    readBossChase(frame.getDataIn());
                    break;
                case BOSS_MOVE:
                    readBossMove(frame.getDataIn());
                    break;
                case BOSS_LOOK:
                    readBossLook(frame.getDataIn());
                    break;
                case ITEM_DROP:
                    readItemDrop(frame.getDataIn());
                    break;
                case ITEM_PLACE:
                    readItemPlace(frame.getDataIn());
                    break;
                case ITEM_PICKUP:
                    readItemPickup(frame.getDataIn());
                    break;
                case EFFECT_TEMPLATES:
                    readEffectTemplates(frame.getDataIn());
                    break;
                case EFFECT:
                    Courier.spawn(frame.getDataIn().readShort(), frame.getDataIn().readShort(), frame.getDataIn().readShort());
                    break;
                case DART_KINDS:
                    readDartKinds(frame.getDataIn());
                    break;
                case DART:
                    readDart(frame.getDataIn());
                    break;
                // mini-game
                case CRACK_BALL_ROUND:
                    readCrackBallRound(frame.getDataIn());
                    break;
                case CRACK_BALL_RESULT:
                    ValueAccessor.setMiniGameResults(game.GameScreen2.getInstance(), readShorts(frame.getDataIn()));
                    break;
                case PLAYER_MONEY:
                    readPlayerMoney(frame.getDataIn());
                    break;
                // questions, popup, clan rows
                case QUESTION:
                    readQuestion(frame.getDataIn());
                    break;
                case POPUP:
                    readPopup(frame.getDataIn());
                    break;
                case CLAN_MESSAGE:
                    readClanMessage(frame.getDataIn());
                    break;
                // icons, images, templates
                case ICON:
                    readIcon(frame);
                    break;
                case IMAGE_BY_NAME:
                    readImageByName(frame);
                    break;
                case ITEM_TEMPLATES:
                    readItemTemplates(frame.getDataIn());
                    break;
                case OPTION_TEMPLATES:
                    readOptionTemplates(frame.getDataIn());
                    break;
                case BAG:
                    readBag(frame.getDataIn());
                    break;
                case SKILLS:
                    readSkills(frame.getDataIn());
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // world
    public static final byte MAP = 10;
    public static final byte FIREWORKS = 11;
    public static final byte ITEM_TIMER = 12;
    public static final byte TEXT_TIMER = 13;

    // The map: [short map id][byte tileset][byte bg type][bool mirrored][short player x][short player y]
    // [byte n tilesets] n x ([byte n groups] x ([int flag bits][byte n codes][n x byte tile code]))
    // [byte n waypoints] x [short minX, minY, maxX, maxY]
    // [byte n item templates] x [short id][short image id][byte layer][short dx][short dy]
    // [byte n items] x [short template id][short x][short y][byte transform]
    // [byte n effects] x [byte effect type]
    private static void readMap(java.io.DataInputStream in) throws java.io.IOException {
        GameScreen.isLoadingMap = true;
        GameScreen.vMob.removeAllElements();
        GameScreen.vDart.removeAllElements();
        GameCanvas.mapItems.removeAllElements();
        GameScreen.effects.removeAllElements();
        GameScreen.vCharInMap.removeAllElements();
        sprite.Settings.mapId = in.readShort();
        sprite.Settings.tileId = in.readByte();
        sprite.Settings.backgroundType = in.readByte();
        sprite.Settings.mirrored = in.readBoolean();
        if (GameScreen.player == null) {
            GameScreen.player = new Palette();
            GameScreen.player.isMe = true;
        }
        GameScreen.vCharInMap.addElement(GameScreen.player);
        GameScreen.player.x = in.readShort();
        GameScreen.player.y = in.readShort();
        sprite.Settings.tileGroupFlags = new int[in.readByte()][];
        sprite.Settings.tileGroupCodes = new int[sprite.Settings.tileGroupFlags.length][][];
        for (int t = 0; t < sprite.Settings.tileGroupFlags.length; t++) {
            sprite.Settings.tileGroupFlags[t] = new int[in.readByte()];
            sprite.Settings.tileGroupCodes[t] = new int[sprite.Settings.tileGroupFlags[t].length][];
            for (int g = 0; g < sprite.Settings.tileGroupFlags[t].length; g++) {
                sprite.Settings.tileGroupFlags[t][g] = in.readInt();
                sprite.Settings.tileGroupCodes[t][g] = new int[in.readByte()];
                for (int k = 0; k < sprite.Settings.tileGroupCodes[t][g].length; k++) {
                    sprite.Settings.tileGroupCodes[t][g][k] = in.readUnsignedByte();
                }
            }
        }
        sprite.Settings.waypoints.removeAllElements();
        for (int n = in.readByte(); n > 0; n--) {
            sprite.Candidate waypoint = new sprite.Candidate();
            waypoint.minX = in.readShort();
            waypoint.minY = in.readShort();
            waypoint.maxX = in.readShort();
            waypoint.maxY = in.readShort();
            sprite.Settings.waypoints.addElement(waypoint);
        }
        sprite.Settings.itemTemplates.removeAllElements();
        for (int n = in.readByte(); n > 0; n--) {
            Item3 template = new Item3();
            template.id = in.readShort();
            template.imageId = in.readShort();
            template.layer = in.readByte();
            template.dx = in.readShort();
            template.dy = in.readShort();
            sprite.Settings.itemTemplates.addElement(template);
            if (Item3.images.get(String.valueOf(template.imageId)) == null) {
                javax.microedition.lcdui.Image image = sprite.ImageLoader.loadImage("/bg/" + template.imageId + ".png");
                if (image != null) {
                    Item3.images.put(String.valueOf(template.imageId), image);
                }
            }
        }
        sprite.Settings.backgroundItems.removeAllElements();
        for (int n = in.readByte(); n > 0; n--) {
            Item3 template = sprite.Settings.findItemTemplate(in.readShort());
            Item3 item = new Item3();
            item.id = template.id;
            item.imageId = template.imageId;
            item.layer = template.layer;
            item.dx = template.dx;
            item.dy = template.dy;
            item.mapX = in.readShort();
            item.mapY = in.readShort();
            item.imageTransform = in.readByte();
            sprite.Settings.backgroundItems.addElement(item);
        }
        sprite.ParserHolder.effects.removeAllElements();
        sprite.ParserHolder.fogEnabled = false;
        sprite.ParserHolder.cloudCount = 0;
        sprite.Settings.waterY = 0;
        sprite.Settings.loadMap(sprite.Settings.mapId);
        sprite.Settings.initTileFlags(sprite.Settings.tileId);
        sprite.Settings.loadTileImages();
        sprite.Settings.loadWaterImages();
        for (int n = in.readByte(); n > 0; n--) {
            sprite.ParserHolder.spawn(in.readByte());
        }
        if (GameScreen.instance == null) {
            GameScreen.instance = new GameScreen();
        }
        GameScreen.instance.activate();
        GameScreen.isLoadingMap = false;
    }

    // An item timer: [short icon][short seconds]; an item already timed restarts its timer.
    private static void readItemTimer(java.io.DataInputStream in) throws java.io.IOException {
        short icon = in.readShort();
        int seconds = in.readShort();
        if (!sprite.CodeHolder.hasItemTimer(icon)) {
            GameCanvas.itemTimers.addElement(new sprite.CodeHolder(icon, seconds));
        } else {
            for (int i = 0; i < GameCanvas.itemTimers.size(); i++) {
                sprite.CodeHolder timer = (sprite.CodeHolder) GameCanvas.itemTimers.elementAt(i);
                if (timer.code == icon) {
                    timer.reset(seconds);
                }
            }
        }
    }

    // A text timer: [byte id][UTF label][short seconds, -1 without end]; the same id replaces its timer.
    private static void readTextTimer(java.io.DataInputStream in) throws java.io.IOException {
        byte id = in.readByte();
        sprite.CodeHolder timer = sprite.CodeHolder.findTextTimer(id);
        if (timer == null) {
            timer = new sprite.CodeHolder();
            GameCanvas.textTimers.addElement(timer);
        }
        timer.setup(id, in.readUTF(), in.readShort());
    }

    // bosses, items, effects, darts
    public static final byte BOSS = 20;
    public static final byte BOSS_ATTACK = 21;
    public static final byte BOSS_HP = 22;
    public static final byte ITEM_DROP = 23;
    public static final byte ITEM_PLACE = 24;
    public static final byte ITEM_PICKUP = 25;
    public static final byte EFFECT_TEMPLATES = 26;
    public static final byte EFFECT = 27;
    public static final byte DART_KINDS = 28;
    public static final byte DART = 29;
    public static final byte BOSS_CHASE = 17;
    public static final byte BOSS_MOVE = 18;
    public static final byte BOSS_LOOK = 19;

    // A character: [byte -1 the player, else its index in GameScreen.vCharInMap].
    private static Palette readChar(java.io.DataInputStream in) throws java.io.IOException {
        byte index = in.readByte();
        return index < 0 ? GameScreen.player : (Palette) GameScreen.vCharInMap.elementAt(index);
    }

    // A boss: [byte 0 Panel (effect data 109), 1 AnimatedSprite (108)][int type][short x][short y][int hp][int extra];
    // later messages name it by its index in GameScreen.vMob.
    private static void readBoss(java.io.DataInputStream in) throws java.io.IOException {
        byte kind = in.readByte();
        int type = in.readInt();
        short x = in.readShort();
        short y = in.readShort();
        int hp = in.readInt();
        int extra = in.readInt();
        GameScreen.vMob.addElement(kind == 0 ? (Target) new Panel(type, x, y, hp, extra) : new AnimatedSprite(type, x, y, hp, extra));
    }

    // A boss attacks: [byte boss][byte attack type: Panel 0|1|2, AnimatedSprite 3|4][byte n] n x ([char][int damage]).
    private static void readBossAttack(java.io.DataInputStream in) throws java.io.IOException {
        Target mob = (Target) GameScreen.vMob.elementAt(in.readByte());
        byte type = in.readByte();
        Palette[] victims = new Palette[in.readByte()];
        int[] damage = new int[victims.length];
        for (int i = 0; i < victims.length; i++) {
            victims[i] = readChar(in);
            damage[i] = in.readInt();
        }
        attack(mob, victims, damage, type);
    }

    private static void attack(Target mob, Palette[] victims, int[] damage, byte type) {
        if (mob instanceof Panel) {
            ((Panel) mob).setVictims(victims, damage, type);
        } else {
            ((AnimatedSprite) mob).setVictims(victims, damage, type);
        }
    }

    // A boss goes for a char and attacks it: [byte boss][byte attack type][char][int damage].
    private static void readBossChase(java.io.DataInputStream in) throws java.io.IOException {
        Target mob = (Target) GameScreen.vMob.elementAt(in.readByte());
        byte type = in.readByte();
        Palette victim = readChar(in);
        mob.chase(victim);
        attack(mob, new Palette[] {victim}, new int[] {in.readInt()}, type);
    }

    // A boss goes for another boss: [byte boss][byte other boss]. Its attack frames strike chars only, so it takes no
    // attack type (-1) and holds its attack stance by the other until the next boss message.
    private static void readBossMove(java.io.DataInputStream in) throws java.io.IOException {
        Target mob = (Target) GameScreen.vMob.elementAt(in.readByte());
        attack(mob, null, null, (byte) -1);
        mob.moveTo((Target) GameScreen.vMob.elementAt(in.readByte()));
    }

    // A boss's look: [byte boss][short small image id, -1: its own look again].
    private static void readBossLook(java.io.DataInputStream in) throws java.io.IOException {
        Target mob = (Target) GameScreen.vMob.elementAt(in.readByte());
        short id = in.readShort();
        if (id < 0) {
            mob.clearSpriteOverride();
        } else {
            mob.setSpriteId(id);
        }
    }

    // A boss's hp: [byte boss][byte hp %][bool it dies].
    private static void readBossHp(java.io.DataInputStream in) throws java.io.IOException {
        Target mob = (Target) GameScreen.vMob.elementAt(in.readByte());
        mob.health = in.readByte();
        if (in.readBoolean()) {
            mob.startDying();
        }
    }

    // A dropped item hops, then falls: [short item id][short template id][short x][short y][short x end][short y end].
    private static void readItemDrop(java.io.DataInputStream in) throws java.io.IOException {
        GameCanvas.mapItems.addElement(new Camera(in.readShort(), in.readShort(), (int) in.readShort(), in.readShort(),
                in.readShort(), in.readShort()));
    }

    // An item at rest: [int owner id][short item id][short template id][short x][short y][short orbit radius].
    private static void readItemPlace(java.io.DataInputStream in) throws java.io.IOException {
        GameCanvas.mapItems.addElement(new Camera(in.readInt(), in.readShort(), in.readShort(), in.readShort(),
                in.readShort(), in.readShort()));
    }

    // A character picks an item up: [short item id][char]; the item flies to it and goes.
    private static void readItemPickup(java.io.DataInputStream in) throws java.io.IOException {
        short id = in.readShort();
        Palette picker = readChar(in);
        for (int i = 0; i < GameCanvas.mapItems.size(); i++) {
            Camera item = (Camera) GameCanvas.mapItems.elementAt(i);
            if (item.itemId == id) {
                item.flyTo(picker.x, picker.y);
            }
        }
    }

    // The point-effect templates, ids 1..n: [ubyte n] n x ([ubyte frames] x [short small image id][short dx][short dy]).
    private static void readEffectTemplates(java.io.DataInputStream in) throws java.io.IOException {
        ItemPanel.effectTemplates = new app.cache.Anchor[in.readUnsignedByte()];
        for (int i = 0; i < ItemPanel.effectTemplates.length; i++) {
            ItemPanel.effectTemplates[i] = new app.cache.Anchor();
            ItemPanel.effectTemplates[i].frames = new FrameRecord[in.readUnsignedByte()];
            for (int f = 0; f < ItemPanel.effectTemplates[i].frames.length; f++) {
                FrameRecord frame = ItemPanel.effectTemplates[i].frames[f] = new FrameRecord();
                frame.id = in.readShort();
                frame.dx = in.readShort();
                frame.dy = in.readShort();
            }
        }
    }

    // The dart kinds: [ubyte n] n x (head, head border: [byte frames][byte directions] x short small image id;
    // tail, tail border, sparkles 1 and 2: [byte n][n shorts] by trail age; [short sub-steps a tick][short start speed, 1/1024 px]
    // [byte sparkle %]).
    private static void readDartKinds(java.io.DataInputStream in) throws java.io.IOException {
        GameScreen.dartKinds = new sprite.CodecTables[in.readUnsignedByte()];
        for (int i = 0; i < GameScreen.dartKinds.length; i++) {
            sprite.CodecTables kind = GameScreen.dartKinds[i] = new sprite.CodecTables();
            kind.headImages = readShortTable(in);
            kind.headBorderImages = readShortTable(in);
            kind.tailImages = readShorts(in);
            kind.tailBorderImages = readShorts(in);
            kind.evenSparkleImages = readShorts(in);
            kind.oddSparkleImages = readShorts(in);
            kind.stepsPerTick = in.readShort();
            kind.startSpeed = in.readShort();
            kind.sparklePercent = in.readByte();
        }
    }

    private static short[][] readShortTable(java.io.DataInputStream in) throws java.io.IOException {
        short[][] table = new short[in.readByte()][in.readByte()];
        for (int i = 0; i < table.length; i++) {
            for (int k = 0; k < table[i].length; k++) {
                table[i][k] = in.readShort();
            }
        }
        return table;
    }

    // A skill dart: [char shooter][ubyte dart kind][short x][short y][byte target: 0 a char, 1 a boss][target: char or boss
    // index]; a char: [int damage it takes].
    private static void readDart(java.io.DataInputStream in) throws java.io.IOException {
        Palette shooter = readChar(in);
        int kind = in.readUnsignedByte();
        short x = in.readShort();
        short y = in.readShort();
        shooter.mobFocus = null;
        shooter.charFocus = null;
        if (in.readByte() == 0) {
            shooter.charFocus = readChar(in);
            shooter.charFocus.damHP = in.readInt();
        } else {
            shooter.mobFocus = (Target) GameScreen.vMob.elementAt(in.readByte());
        }
        sprite.CacheEntry dart = new sprite.CacheEntry(shooter, kind, null, x, y);
        shooter.dart = dart;
        GameScreen.vDart.addElement(dart);
    }

    // mini-game
    public static final byte CRACK_BALL_ROUND = 30;
    public static final byte CRACK_BALL_RESULT = 31;
    public static final byte PLAYER_MONEY = 32;

    // A crack-ball round over the world: [byte n][n ball ids][byte currency 0 coins, 1 gems][int price][short ticket item id].
    private static void readCrackBallRound(java.io.DataInputStream in) throws java.io.IOException {
        short[] ids = readShorts(in);
        game.GameScreen2.getInstance().start(ids, in.readByte(), in.readInt(), in.readShort());
    }

    // [byte n][n shorts]
    private static short[] readShorts(java.io.DataInputStream in) throws java.io.IOException {
        short[] values = new short[in.readByte()];
        for (int i = 0; i < values.length; i++) {
            values[i] = in.readShort();
        }
        return values;
    }

    // The player's money: [long coins][int gems][int premium gems] (the bag comes in its own message, BAG).
    private static void readPlayerMoney(java.io.DataInputStream in) throws java.io.IOException {
        Palette player = GameScreen.player;
        player.coins = in.readLong();
        player.gems = in.readInt();
        player.premiumGems = in.readInt();
    }

    // questions, popup, clan rows
    public static final byte QUESTION = 40;
    public static final byte POPUP = 41;
    public static final byte CLAN_MESSAGE = 42;

    // The server asks for values: [byte n][UTF title], then n x [UTF field name][byte type: 0 numeric, 1 any, 2 password].
    private static void readQuestion(java.io.DataInputStream in) throws java.io.IOException {
        sprite.ButtonDialog dialog = sprite.ButtonDialog.getInstance();
        dialog.setInput(in.readByte(), in.readUTF());
        for (int i = 0; i < dialog.fields.length; i++) {
            dialog.fields[i].label = in.readUTF();
            byte type = in.readByte();
            dialog.fields[i].setInputMode(type == 0 ? 1 : type == 1 ? 0 : 2);
        }
    }

    // The yes/no popup on the world: [UTF text][int answer]; its yes command (id POPUP) sends the answer back.
    private static void readPopup(java.io.DataInputStream in) throws java.io.IOException {
        ScrollingTextItem popup = new ScrollingTextItem();
        popup.init(in.readUTF(), new sprite.MenuItem("", GameScreen.instance, POPUP, new Integer(in.readInt())),
                new sprite.MenuItem("", GameScreen.instance, 0, null));
        GameScreen.instance.popup = popup;
    }

    // A clan message row: [byte kind 0 chat, 1 request, 2 info][int id][UTF name][byte role][int time, seconds];
    // chat: [UTF text][byte colour]; request: [byte received][byte capacity][byte 1: move it to the top].
    private static void readClanMessage(java.io.DataInputStream in) throws java.io.IOException {
        sprite.EntryWriter row = new sprite.EntryWriter();
        row.type = in.readByte();
        row.id = in.readInt();
        row.playerName = in.readUTF();
        row.role = in.readByte();
        row.time = in.readInt();
        boolean toTop = false;
        if (row.type == 0) {
            row.chat = InputState.plainGreyFont.wrapText(in.readUTF(), GameCanvas.screenWidth - 60);
            row.color = in.readByte();
        } else if (row.type == 1) {
            row.received = in.readByte();
            row.capacity = in.readByte();
            toTop = in.readByte() == 1;
        }
        sprite.EntryWriter.insertEntry(row, 0, toTop);
    }

    // icons, images, templates
    public static final byte ICON = 50;
    public static final byte ITEM_TEMPLATES = 51;
    public static final byte OPTION_TEMPLATES = 52;
    public static final byte BAG = 53;
    public static final byte SKILLS = 54;
    public static final byte IMAGE_BY_NAME = 66;

    // A small image: [int id][int length][PNG]; kept in RMS under the name sprite.SpriteLoader.loadSmallImage reads back
    // (through ImageLoader.loadImage at zoom 1) and in the icon cache.
    private static void readIcon(Frame2 frame) throws java.io.IOException {
        int id = frame.getDataIn().readInt();
        byte[] png = TextFormats.readBytes(frame);
        int zoom = sprite.Painter.zoom;
        SlotTable.writeBytes((zoom == 1 ? "x1" : String.valueOf(zoom)) + "Small" + id, png);
        sprite.SpriteLoader.smallImages[id] = new SpriteFrame(javax.microedition.lcdui.Image.createImage(png, 0, png.length), id);
    }

    // An image by name: [UTF name][byte frames][int length][PNG]; kept in memory and in RMS.
    private static void readImageByName(Frame2 frame) throws java.io.IOException {
        String name = frame.getDataIn().readUTF();
        byte frames = frame.getDataIn().readByte();
        byte[] png = TextFormats.readBytes(frame);
        DataStore.storeImage(name, javax.microedition.lcdui.Image.createImage(png, 0, png.length), frames);
        DataStore.writeRecord(name, frames, png);
    }

    // [short n] n x ([short id][byte type][byte gender][UTF name][UTF description][byte level][int strength needed]
    // [short icon id][short part][bool upgradable])
    private static void readItemTemplates(java.io.DataInputStream in) throws java.io.IOException {
        for (int n = in.readShort(); n > 0; n--) {
            SpecRegistry.register(new ItemSpec(in.readShort(), in.readByte(), in.readByte(), in.readUTF(), in.readUTF(),
                    in.readByte(), in.readInt(), in.readShort(), in.readShort(), in.readBoolean()));
        }
    }

    // [ubyte n] n x [UTF text, '#' where the value goes]; the template id is the index.
    private static void readOptionTemplates(java.io.DataInputStream in) throws java.io.IOException {
        GameScreen.optionTemplates = new Tag[in.readUnsignedByte()];
        for (int i = 0; i < GameScreen.optionTemplates.length; i++) {
            GameScreen.optionTemplates[i] = new Tag();
            GameScreen.optionTemplates[i].label = in.readUTF();
            GameScreen.optionTemplates[i].id = i;
        }
    }

    // The player's bag: [byte n] n x ([short template id][int quantity][byte k] k x [ubyte option id][int value]).
    private static void readBag(java.io.DataInputStream in) throws java.io.IOException {
        Palette player = GameScreen.player;
        player.bag = new Widget[in.readByte()];
        for (int i = 0; i < player.bag.length; i++) {
            player.bag[i] = new Widget();
            player.bag[i].template = SpecRegistry.lookup(in.readShort());
            player.bag[i].quantity = in.readInt();
            player.bag[i].options = new PageLink[in.readByte()];
            for (int k = 0; k < player.bag[i].options.length; k++) {
                player.bag[i].options[k] = new PageLink(in.readUnsignedByte(), in.readInt());
            }
        }
    }

    // The skills by character class: [byte classes] x ([byte templates] x ([byte id][byte type][UTF name][byte max level]
    // [byte mana kind][short icon id][byte n] n x [UTF description line], [byte skills] x ([short id][byte level]
    // [long power needed][int mana][int cooldown ms][short dx][short dy][short damage][short price][UTF info]))).
    private static void readSkills(java.io.DataInputStream in) throws java.io.IOException {
        for (int c = 0, classes = in.readByte(); c < classes; c++) {
            PageData page = new PageData();
            page.index = c;
            page.skillTemplates = new LayerInfo2[in.readByte()];
            for (int t = 0; t < page.skillTemplates.length; t++) {
                LayerInfo2 template = page.skillTemplates[t] = new LayerInfo2();
                template.id = in.readByte();
                template.type = in.readByte();
                template.name = in.readUTF();
                template.maxLevel = in.readByte();
                template.manaUseType = in.readByte();
                template.iconId = in.readShort();
                template.descriptions = new String[in.readByte()];
                for (int i = 0; i < template.descriptions.length; i++) {
                    template.descriptions[i] = in.readUTF();
                }
                template.skills = new TextCounter[in.readByte()];
                for (int i = 0; i < template.skills.length; i++) {
                    TextCounter skill = template.skills[i] = new TextCounter();
                    skill.template = template;
                    skill.id = in.readShort();
                    skill.level = in.readByte();
                    skill.powerNeeded = in.readLong();
                    skill.manaCost = in.readInt();
                    skill.cooldown = in.readInt();
                    skill.dx = in.readShort();
                    skill.dy = in.readShort();
                    skill.damage = in.readShort();
                    skill.price = in.readShort();
                    skill.info = in.readUTF();
                    ImageHolder.store(skill);
                }
            }
        }
    }
}
