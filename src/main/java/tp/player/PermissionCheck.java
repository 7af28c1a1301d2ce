package tp.player;

import android.os.Message;

/** The target of tp/player DispatchHandler mode 0: takes each message the handler receives. */
public interface PermissionCheck {
    void processMessage(Message msg);
}
