package report;

import java.util.HashMap;

/** The report's play type for each of the player's play type codes; a code missing here reports -1. */
public final class PlayTypes {
    public static final HashMap<Integer, Integer> codes = new HashMap<>();
}
