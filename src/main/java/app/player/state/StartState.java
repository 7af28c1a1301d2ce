package app.player.state;

import app.chat.util.ChatHelpers;

public final class StartState
        extends ChatHelpers {
    public static final StartState INSTANCE = new StartState();

    public StartState() {
        super(0);
    }

    /**
     * Every StartState compares equal to every other, so the constant hashCode stays consistent
     * with equals.
     */
    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof StartState)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -485763871;
    }

    @Override
    public final String toString() {
        return "Start";
    }
}
