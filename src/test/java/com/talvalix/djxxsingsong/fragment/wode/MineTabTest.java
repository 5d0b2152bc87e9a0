/*
 * Robolectric tests of WodeFragment, hosted in a bare AppCompatActivity. They cover three paths:
 * the favourites list and removing a song from it, creating, renaming and deleting a playlist
 * through EditActivity, and the settings dialog's route to the agreement pages shown in
 * WebActivity. Robolectric records the intents of started activities instead of launching them.
 * Each test therefore takes the next recorded intent with next() and builds the target activity
 * from it by hand. The helpers row and options click the options icon of the first list row after
 * forcing a layout.
 */
package com.talvalix.djxxsingsong.fragment.wode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.data.PlaylistRepository;
import app.media.FavoriteSongs;
import app.media.PlayHistory;
import app.media.PlayStats;

import com.google.gson.Gson;
import com.hfd.common.activity.WebActivity;
import com.talvalix.djxxsingsong.R;
import com.talvalix.djxxsingsong.bean.MusicBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    /**
     * The host controller is kept so later steps can cycle its lifecycle and read the intents it
     * started.
     */
    ActivityController<AppCompatActivity> host;
    WodeFragment tab;

    @Before
    public void openTab() {
        // Nulling these static singletons drops the instances an earlier test left behind.
        PlayHistory.instance = null;
        PlayStats.instance = null;
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        tab = new WodeFragment();
        // commitNow attaches the fragment synchronously, so its binding and adapter exist when the
        // test body starts.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
    }

    Intent next() {
        // Each call removes the intent it returns, so calls must follow the clicks in the same
        // order.
        return shadowOf(host.get()).getNextStartedActivity();
    }

    @Test
    public void likedSongIsInFavouritesAndCanBeRemovedThere() {
        // Gson builds the song from the same JSON field names the backend's song list uses.
        MusicBean.DataBean song = new Gson().fromJson("{\"title\":\"Third Step\",\"music\":\"http://127.0.0.1/a.wav\"}", MusicBean.DataBean.class);
        FavoriteSongs.addFavorite(RuntimeEnvironment.getApplication(), song);

        // Nothing has been played, so the recent entry shows the empty-history toast instead of
        // opening a list.
        tab.binding.tvRecent.performClick();
        assertEquals("暂无最近播放记录", ShadowToast.getTextOfLatestToast());
        tab.binding.tvLike.performClick();
        ListDataActivity list = Robolectric.buildActivity(ListDataActivity.class, next()).setup().get();
        assertEquals("我的喜欢", list.title);
        assertEquals(Arrays.asList(song), list.songs);

        // Deleting from the row's dialog must remove the song both from stored favourites and from
        // the list's own data.
        row(list.findViewById(R.id.rv_song_list), R.id.iv_gd);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        assertTrue(FavoriteSongs.getFavorites(RuntimeEnvironment.getApplication()).isEmpty());
        assertTrue(list.songs.isEmpty());
    }

    /** Clicks the child of the first row of the list. */
    static void row(RecyclerView rv, int child) {
        // Without a measure and a layout, the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition(0) gives null. A 1000 by 1000 px exact size leaves room
        // for the first row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 1000);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(child).performClick();
    }

    /** Opens EditActivity with the intent the tab started and saves the name; true if it closed. */
    boolean save(Intent intent, String name) {
        // Each call builds a new EditActivity from the given intent. This lets one create intent
        // be saved several times to exercise the blank-name and duplicate-name checks.
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        ((EditText) edit.findViewById(R.id.tv_name)).setText(name);
        edit.findViewById(R.id.tv_save).performClick();
        return edit.isFinishing();
    }

    Dialog options() {
        // The pause/resume cycle runs the tab's resume callbacks before the list is laid out and
        // clicked.
        host.pause().resume();
        row(tab.binding.rv, R.id.iv_gd);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void playlistIsCreatedRenamedAndDeleted() {
        tab.binding.tvNew.performClick();
        Intent create = next();
        // A blank name is refused with the empty-name toast, and the editor stays open.
        assertFalse(save(create, " "));
        assertEquals("歌单名称不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(save(create, "Road"));
        // A second save of "Road" is refused, because that name is already stored.
        assertFalse(save(create, "Road"));
        assertEquals("歌单名称已存在", ShadowToast.getTextOfLatestToast());

        options().findViewById(R.id.tv_edit).performClick();
        Intent edit = next();
        // The edit option opens the editor with is_edit set. Saving there renames the one stored
        // playlist instead of adding another.
        assertTrue(edit.getBooleanExtra("is_edit", false));
        assertTrue(save(edit, "Lane"));
        assertEquals("Lane", PlaylistRepository.loadPlaylists(RuntimeEnvironment.getApplication()).get(0).getName());

        // Deleting empties both the stored playlists and the tab's adapter.
        options().findViewById(R.id.tv_delete).performClick();
        assertTrue(PlaylistRepository.loadPlaylists(RuntimeEnvironment.getApplication()).isEmpty());
        assertEquals(0, tab.adapter.data.size());
    }

    @Test
    public void privacyManagementOpensTheUserAgreement() {
        // The settings icon opens a dialog, and its privacy-management row starts
        // AgreementActivity.
        tab.binding.ivSettings.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.line_ysgl).performClick();
        Activity privacy = Robolectric.buildActivity(AgreementActivity.class, next()).setup().get();
        privacy.findViewById(R.id.line_yfxy).performClick();
        Intent page = shadowOf(privacy).getNextStartedActivity();
        // Each agreement row starts WebActivity with a linkFlag extra, and WebActivity puts that
        // flag into the URL it loads.
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("UserAgreement", page.getStringExtra("linkFlag"));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        assertTrue(shadowOf(web.webView).getLastLoadedUrl().contains("linkFlag=UserAgreement"));
        // and the privacy row (隐私政策) the privacy policy
        privacy.findViewById(R.id.line_ysxy).performClick();
        assertEquals("PrivacyPolicy", shadowOf(privacy).getNextStartedActivity().getStringExtra("linkFlag"));
    }
}
