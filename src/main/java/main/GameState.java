package main;

// Shown by the map's effect of type 3 (ParserHolder): the bonus flag.
public final class GameState {
    public static boolean bonusIdsFlag;
}
