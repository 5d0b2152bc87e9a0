package com.hw.lrcviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import lyric.LyricSetting;

/**
 * Stand-in for the lrcviewlib lyric view (the library is not served): draws the LrcRow lines with
 * the one reached by updateTime highlighted in the middle, the lines before and after it above and
 * below; a message when there are none.
 */
public class LrcView extends View {

    private final LyricSetting setting = new LyricSetting();
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private List<LrcRow> rows = new ArrayList<>();
    private int current;

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** The lines to show (null or empty: none), from the first. */
    public void setLrcData(List<LrcRow> rows) {
        this.rows = rows == null ? new ArrayList<>() : rows;
        current = 0;
        invalidate();
    }

    public LyricSetting getLrcSetting() {
        return setting;
    }

    /** Draws again with the current settings. */
    public void applySetting() {
        invalidate();
    }

    /** Moves to the last line that starts at or before timeMs. */
    public void updateTime(int timeMs) {
        int line = 0;
        while (line + 1 < rows.size() && rows.get(line + 1).time <= timeMs) {
            line++;
        }
        if (line != current) {
            current = line;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        float middle = getHeight() / 2f;
        if (rows.isEmpty()) {
            draw(canvas, "暂无歌词", x, middle, setting.normalTextSize, setting.indicatorColor);
            return;
        }
        float gap = setting.normalTextSize * 1.8f;
        for (int i = 0; i < rows.size(); i++) {
            float y = middle + (i - current) * gap;
            if (y < -gap || y > getHeight() + gap) continue;
            boolean now = i == current;
            draw(canvas, rows.get(i).content, x, y, now ? setting.currentTextSize : setting.normalTextSize,
                    now ? setting.currentTextColor : setting.normalTextColor);
        }
    }

    private void draw(Canvas canvas, String text, float x, float y, float size, int color) {
        paint.setTextSize(size);
        paint.setColor(color);
        int width = setting.textWidth > 0 ? Math.min(setting.textWidth, getWidth()) : getWidth();
        canvas.drawText(TextUtils.ellipsize(text, paint, width, TextUtils.TruncateAt.END).toString(), x, y, paint);
    }
}
