package lyric;

/**
 * Stand-in for the lrcviewlib lyric settings (the library is not served): the sizes and colours
 * LrcView draws with, taken over by LrcView.applySetting().
 */
public class LyricSetting {

    /** Text size of the current line and of the other lines, in pixels. */
    public float currentTextSize = 40;
    public float normalTextSize = 25;
    public int currentTextColor = 0xFFFFFFFF;
    public int normalTextColor = 0xFFADCADF;
    /** Colour of the "no lyrics" message. */
    public int indicatorColor = 0xFFFFFFFF;
    /** Colours of the time label and line of the library's drag-to-seek, which the app doesn't use. */
    public int timeTextColor = 0xFFFFFFFF;
    public int timeLineColor = 0xFFFFFFFF;
    /** Widths in pixels; a line is cut to textWidth. */
    public int viewWidth;
    public int lineWidth;
    public int textWidth;
}
