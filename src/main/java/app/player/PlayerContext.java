package app.player;

import android.content.Context;

/** The context a CallbackHolder of the player works in. */
public class PlayerContext {

    public final Context context;

    public PlayerContext(Context context) {
        this.context = context;
    }
}
