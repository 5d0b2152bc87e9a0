package app.media;

import android.view.View;

/**
 * A click that runs perform().
 */
public abstract class BaseTask implements View.OnClickListener {
    public abstract void perform();

    @Override
    public void onClick(View view) {
        perform();
    }
}
