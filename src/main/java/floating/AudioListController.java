/*
 * One class serves several unrelated roles, picked by the type each constructor sets, and the
 * fields data and extra hold different objects in each role. Type 0 is built once through
 * getInstance and owns a draggable floating box sized from the screen; bindViews then moves a
 * splash view into it. Type 4 builds a transparent playlist-option dialog whose two text buttons
 * send clicks back here through ConfirmClickListener. As an item-child click listener it reads
 * extra as a WorksActivity and data as an Mp3ItemProvider, and either plays the tapped song or
 * opens a delete confirmation. As an encoder it reads data as a BitmapPool and extra as a
 * BitmapEncoder.
 */
package floating;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.listener.ItemChildClickListener;
import app.media.AudioPlayer;
import app.dialog.ConfirmClickListener;
import app.dialog.DialogClickListener;
import app.dialog.DismissTask;
import app.ui.Mp3ItemProvider;

import holder.DialogHolder;

import com.hfd.common.base.BaseActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.talvalix.djxxsingsong.bean.Mp3Bean;
import com.talvalix.djxxsingsong.fragment.specail.WorksActivity;
import com.talvalix.djxxsingsong.fragment.wode.PlaylistCallback;

import decode.ResourceDecoder;

import grid.RecyclerAdapter;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import com.bumptech.glide.load.Options;
import encoding.Encoder;

import com.bumptech.glide.load.engine.Resource;

import pool.BitmapPool;

import bitmap.BitmapEncoder;
import bitmap.BitmapResource;
import com.talvalix.djxxsingsong.R;

/**
 * One instance can act as decoder, click listener or encoder, but each role casts data and extra
 * to its own types, so a method called on a controller built for another role throws
 * ClassCastException.
 */
public final class AudioListController implements ResourceDecoder, ItemChildClickListener, Encoder {
    /**
     * Selects the role: 0 for the floating box, 2 for a Function2 block, 4 for the option dialog;
     * the two generic constructors take any value from the caller.
     */
    public final int type;

    /**
     * Role-dependent payloads that the methods cast on every use; in type 0, extra is the two-int
     * buffer that bindViews fills.
     */
    public Object data;
    public Object extra;
    /** Type 0: the floating box the splash view moves into, and its distance from the window's bottom. */
    public DraggableFrameLayout floatingView;
    public int bottomMargin;

    /**
     * The caller picks the type and both payloads, and nothing checks that they match what the
     * role's methods will cast them to.
     */
    public AudioListController(int type, Object data, Object extra) {
        this.type = type;
        this.data = data;
        this.extra = extra;
    }

    /**
     * The argument order differs from the other generic constructor: the activity goes to extra,
     * which onItemChildClick casts to WorksActivity, and data is what it casts to Mp3ItemProvider.
     */
    public AudioListController(BaseActivity activity, Object data,int type) {
        this.type = type;
        this.extra = activity;
        this.data = data;
    }

    /**
     * Type 4: a confirmation dialog that back or an outside touch can dismiss. The cancel button
     * shows only when showCancel is true.
     */
    public AudioListController(Context context,boolean showCancel) {
        type=4;
        // data holds the Dialog itself, and each ConfirmClickListener receives this controller,
        // through which that dialog is reachable.
        this.data = new Dialog(context, R.style.DialogTransparent);
        // Inflating against a throwaway FrameLayout without attaching gives the root real layout
        // params, which setContentView then reuses.
        View content = LayoutInflater.from(context).inflate(R.layout.dialog_playlist_option, new FrameLayout(context), false);
        ((Dialog)data).setContentView(content, content.getLayoutParams());
        ((Dialog)data).setCancelable(true);
        ((Dialog)data).setCanceledOnTouchOutside(true);
        // tv_delete is wired as the accept button with code 0 and tv_edit as the cancel button
        // with code 1.
        TextView tv_accept = (TextView) content.findViewById(R.id.tv_delete);
        TextView tv_cancel = (TextView) content.findViewById(R.id.tv_edit);
        tv_cancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        tv_accept.setOnClickListener(new ConfirmClickListener(this,0));
        tv_cancel.setOnClickListener(new ConfirmClickListener(this,1));
    }

    /**
     * Type 2 stores the same block in both payloads, and toString prints it.
     */
    public AudioListController(Function2 block) {
        this.type=2;
        this.data = block;
        this.extra = block;
    }

    /**
     * Type 0: sizes the floating box to 30% of the screen's shorter side in a 9:16 portrait shape,
     * and starts extra as the int[2] buffer that getLocationOnScreen fills later.
     */
    public AudioListController(Context context) {
        this.type=0;
        this.extra= new int[2];
        // Taking the smaller of height and width gives the same box size in portrait and
        // landscape.
        int smallestWidthPx = Math.min(context.getApplicationContext().getResources().getDisplayMetrics().heightPixels, context.getApplicationContext().getResources().getDisplayMetrics().widthPixels);
        int targetWidth = Math.round(smallestWidthPx * 0.3f);
        // Integer multiply then divide runs before the rounding: for a 1080px short side,
        // targetWidth = round(324.0) = 324 and targetHeight = 324*16/9 = 576. Math.round on an int
        // changes nothing, so any remainder of the division is dropped.
        int targetHeight = Math.round(targetWidth * 16 / 9);

        // 6dp becomes the box's minBound, the edge inset used for clamping and snapping while
        // dragging.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, context.getApplicationContext().getResources().getDisplayMetrics());
        // 100dp is kept as bottomMargin, the starting gap between the box and the window's bottom.
        int dragHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, context.getApplicationContext().getResources().getDisplayMetrics());
        floatingView = new DraggableFrameLayout(context,margin);
        floatingView.setLayoutParams(new FrameLayout.LayoutParams(targetWidth, targetHeight));
        bottomMargin = dragHeight;
    }


    /**
     * Double-checked locking on the volatile instance; the first caller's context sizes the box
     * for every later caller, and later contexts are ignored.
     */
    public static AudioListController getInstance(Context context) {
        if (instance == null) {
            synchronized (AudioListController.class) {
                if (instance == null) {//双重
                    instance = new AudioListController(context);
                }
            }
        }
        return instance;
    }

    /**
     * volatile, so a thread that sees a non-null instance also sees it fully built.
     */
    public static volatile AudioListController instance;


    /**
     * Needs a type-0 controller, a splash view that has a parent ViewGroup, and a decorView that
     * is a ViewGroup.
     */
    public void bindViews(View splashView, View decorView) {
        this.data = splashView;
        // Records the splash view's screen position in extra before the view is detached.
        splashView.getLocationOnScreen((int[]) this.extra);

        // The sizes are read now, so decorView must already be laid out; before layout both are 0
        // and the box lands at negative coordinates.
        int windowWidth = decorView.getWidth();
        int windowHeight = decorView.getHeight();
        // The splash view shrinks into the floating box, which starts at the right edge of the
        // window, bottomMargin above its bottom.
        ViewGroup.LayoutParams size = floatingView.getLayoutParams();
        ((ViewGroup) splashView.getParent()).removeView(splashView);
        // The one box leaves the window it was in and holds the newest splash view only.
        floatingView.removeAllViews();
        floatingView.addView(splashView, new FrameLayout.LayoutParams(size.width, size.height));
        // With a 1080x1920 window, a 324x576 box, a 16px inset and a 263px margin: x = 1080-324-16
        // = 740 and y = 1920-576-263 = 1081.
        floatingView.setX(windowWidth - size.width - floatingView.minBound);
        floatingView.setY(windowHeight - size.height - bottomMargin);
        // The box is detached first because addView throws IllegalStateException for a child that
        // still has a parent, as when bindViews runs again.
        if (floatingView.getParent() != null) ((ViewGroup) floatingView.getParent()).removeView(floatingView);
        ((ViewGroup) decorView).addView(floatingView);

    }

    @Override
    public String toString() {
        // Type 2 alone has its own description; every other type falls back to Object's identity
        // string.
        switch (type){
            case 2:
                return "block[" + data + "] -> " + describeCapacity();
            default:
        }
        return super.toString();
    }

    /**
     * Builds a fixed one-field description, for example AudioListController[capacity=-2].
     */
    public String describeCapacity() {
        ArrayList fields = new ArrayList(4);
        fields.add("capacity=-2");
        return getClass().getSimpleName() + "[" + String.join(", ", fields) + "]";
    }

    @Override
    public int getEncodeType(Options options) {
        return 2;
    }

    @Override
    public boolean encode(Object resource, File file,Options options) {
        BitmapResource bitmapResource = new BitmapResource(((BitmapDrawable) ((Resource) resource).get()).getBitmap(), (BitmapPool) this.data);
        return ((BitmapEncoder) this.extra).encode(bitmapResource, file, options);
    }


    @Override
    public void onItemChildClick(RecyclerAdapter adapter, View view, int position) {
        int id = view.getId();
        WorksActivity activity = (WorksActivity) extra;
        Mp3ItemProvider provider = (Mp3ItemProvider) data;
        if (id == R.id.iv_bf) {
            // An empty list or an out-of-range position does nothing here, so no exception is
            // thrown.
            if (activity.selectedSongs != null && !activity.selectedSongs.isEmpty() && position < activity.selectedSongs.size()) {
                // Captured before any change so the row that was playing can be redrawn
                // afterwards; -1 means no row was playing.
                int preCurrentPosition = provider.playingIndex;
                String path = ((Mp3Bean) activity.selectedSongs.get(position)).getPath();

                AudioPlayer player = provider.player;
                // Tapping the current row toggles pause and resume and copies the state into
                // provider.playing, which the rows use when drawn.
                if (position == preCurrentPosition) {
                    if (player.isPlaying()) {
                        player.pause();
                        provider.playing = false;
                    } else {
                        player.resume();
                        provider.playing = true;
                    }
                } else {
                    // Switching rows updates the index, the player's position and its playlist
                    // before playback starts. For example, if row 2 is playing and row 5 is
                    // tapped, playingIndex becomes 5, song 5 plays, and rows 2 and 5 are redrawn.
                    provider.playingIndex = position;
                    player.setCurrentPosition(position);
                    player.playlist = activity.selectedSongs;
                    Log.d("AudioManager_Play", "全局播放列表已更新，数量：" + activity.selectedSongs.size());
                    player.playLocalPath(path);
                    provider.playing = true;
                }
                // When the same row is tapped again, it is notified twice.
                if (preCurrentPosition != -1) {
                    provider.notifyItemChanged(preCurrentPosition);
                }
                provider.notifyItemChanged(position);
            }
        } else {
            // The name comes from provider.data, not selectedSongs, so the two lists must share
            // positions.
            Mp3Bean mp3Bean = (Mp3Bean) provider.data.get(position);
            // The dialog is built on the Context that contextOf takes from the activity.
            Context context = WorksActivity.contextOf(activity);
            String message = "确定删除歌曲“" + mp3Bean.getName() + "”吗？";

            // The holder carries the dialog and later the PlaylistCallback, so the listeners
            // created below can reach both.
            DialogHolder holder = new DialogHolder(4, false);
            Dialog dialog = new Dialog(context);
            holder.dialog = dialog;
            Window window = dialog.getWindow();
            // getWindow can return null; then the window styling is skipped, but the dialog is
            // still shown.
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Wrap-content size, centered, on a transparent background.
                window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                attributes.gravity = Gravity.CENTER;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(attributes);
            }
            dialog.setContentView(R.layout.dialog_double);
            // Neither back nor an outside touch closes it, so it closes through its two buttons or
            // tv_close.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            QMUIRoundButton firstButton = (QMUIRoundButton) dialog.findViewById(R.id.btn_cancel);
            QMUIRoundButton secondButton = (QMUIRoundButton) dialog.findViewById(R.id.btn_confirm);
            TextView tvMessage = (TextView) dialog.findViewById(R.id.tv_title);
            TextView tvClose = (TextView) dialog.findViewById(R.id.tv_close);
            tvMessage.setText(message);
            // Codes 0 and 1 tell DialogClickListener which button was pressed; the close text goes
            // through DismissTask instead.
            firstButton.setOnClickListener(new DialogClickListener(holder, 0));
            secondButton.setOnClickListener(new DialogClickListener(holder, 1));
            tvClose.setOnClickListener(new DismissTask(holder, 0));
            // The payload is set before show, so it is in place before any button can be tapped;
            // it carries the row position and this controller.
            holder.payload = new PlaylistCallback(position, this, holder);
            dialog.show();
        }
    }
}
