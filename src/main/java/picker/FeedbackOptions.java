package picker;

import java.util.ArrayList;

/**
 * The ad-problem reasons offered by the feedback screen's picker, shared while the app runs.
 */
public final class FeedbackOptions {
    public static FeedbackOptions instance;
    public ArrayList reasons;
}
