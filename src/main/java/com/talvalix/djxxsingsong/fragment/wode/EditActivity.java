/*
 * Creates a new playlist, or renames or changes the cover of an existing one, then returns it to
 * the caller as a result. init loads the saved playlists and reads the title, cover string,
 * is_edit flag and target_song from the intent, prefilling the name and cover. A cover picked from
 * the gallery arrives in onActivityResult under request code 1003 and replaces coverUri.
 * savePlaylist validates the name, updates or appends the entry in playlists, writes the whole
 * list back through PlaylistRepository, and finishes with RESULT_OK carrying new_playlist and
 * target_song.
 */
package com.talvalix.djxxsingsong.fragment.wode;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.talvalix.djxxsingsong.AdInfo;
import com.talvalix.djxxsingsong.R;
import com.talvalix.djxxsingsong.adtakubase.activity.BaseBindActivity;
import com.talvalix.djxxsingsong.adtakubase.inter.insert.IAdInsertView;
import com.talvalix.djxxsingsong.bean.MusicBean;
import com.talvalix.djxxsingsong.bean.PlaylistBean;
import com.talvalix.djxxsingsong.databinding.ActivityEditBinding;

import java.util.ArrayList;

import app.data.PlaylistRepository;

public class EditActivity extends BaseBindActivity<ActivityEditBinding> implements IAdInsertView {

    public String originalTitle; // 原始标题
    public Uri coverUri;     // 封面路径
    /**
     * The full saved playlist list; savePlaylist changes it in memory and saves all of it, not
     * just the edited entry.
     */
    public ArrayList<PlaylistBean> playlists;
    // 是否是编辑模式
    public boolean isEdit = false;
    // 目标歌曲（收藏时用）
    public MusicBean.DataBean targetSong;

    @Override
    public final void init() {
        playlists = PlaylistRepository.loadPlaylists(this);
        // A null load becomes an empty list, so the duplicate check and the add in savePlaylist
        // need no null checks.
        if (playlists == null) {
            playlists = new ArrayList<>();
        }
        // 获取传递数据
        Intent intent = getIntent();
        originalTitle = intent.getStringExtra("title");
        String coverUriStr = intent.getStringExtra("coverUriStr");
        isEdit = intent.getBooleanExtra("is_edit", false);
        // 获取传递过来的收藏歌曲
        targetSong = (MusicBean.DataBean) intent.getSerializableExtra("target_song");
        if (isEdit){
            // 加载封面
            if (coverUriStr != null && !coverUriStr.isEmpty()) {
                coverUri = Uri.parse(coverUriStr);
                Glide.with(this).load(coverUri).centerCrop().placeholder(R.mipmap.img_gd_mr).into(mBinding.ivCover);
            }
            // 显示原名称
            if (originalTitle != null && !originalTitle.isEmpty()) {
                mBinding.tvName.setText(originalTitle.trim());
            }
        }else{
            // 回填歌单名称
            if (originalTitle != null && !originalTitle.isEmpty()) {
                mBinding.tvName.setText(originalTitle.trim());
            }else {
                mBinding.tvName.setText("");
            }
            if (targetSong != null){
                mBinding.tvName.setHint("请输入新歌单名称");
            }
        }
        // 选择本地封面
        mBinding.relative.setOnClickListener(new EditClickListener(this,0));
        //保存歌单
        mBinding.tvSave.setOnClickListener(new EditClickListener(this,1));
        // 返回
        mBinding.ivBack.setOnClickListener(new EditClickListener(this,2));
        initInsert(AdInfo.AD_INTERSTITIAL_EDIT);
    }
    /**
     * 保存歌单
     */
    public static void savePlaylist(EditActivity activity) {

        String inputTitle = activity.mBinding.tvName.getText().toString().trim();
        if (inputTitle.isEmpty()) {
            Toast.makeText(activity, "歌单名称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // A same-named entry blocks saving unless this is an edit that keeps the original title.
        // Example: editing "A" and saving "A" passes, but creating "A", or renaming "B" to "A", is
        // rejected. The match is exact and case-sensitive, and only the input is trimmed.
        for (PlaylistBean p : activity.playlists) {
            if (p.getName().equals(inputTitle)) {
                if (!activity.isEdit || !inputTitle.equals(activity.originalTitle)) {
                    Toast.makeText(activity, "歌单名称已存在", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        // A new playlist with no picked cover gets a resource URI for the default image. In edit
        // mode coverUri stays as loaded or picked, possibly null.
        if (activity.coverUri == null && !activity.isEdit) {
            activity.coverUri = Uri.parse("android.resource://" + activity.getPackageName() + "/" + R.mipmap.img_gd_mr);
        }
        // 构造歌单
        PlaylistBean playlistBean = new PlaylistBean(inputTitle, activity.coverUri);
        if (activity.isEdit) {
            // Finds the entry by originalTitle. If none matches, nothing is replaced, yet the list
            // is still saved and the result still returned.
            int index = -1;
            for (int i = 0; i < activity.playlists.size(); i++) {
                if (activity.playlists.get(i).getName().equals(activity.originalTitle)) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                // 保留原来的歌曲列表
                playlistBean.setSongList(activity.playlists.get(index).getSongList());
                activity.playlists.set(index, playlistBean);
            }
        } else {
            activity.playlists.add(playlistBean);
        }
        PlaylistRepository.savePlaylists(activity, activity.playlists);
        // 返回数据
        Intent result = new Intent();
        // new_playlist is the bean just built, and target_song is whatever came in, possibly null.
        result.putExtra("new_playlist", playlistBean);
        result.putExtra("target_song", activity.targetSong); // 把歌曲传回去
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
        Toast.makeText(activity, activity.isEdit ? "歌单已修改" : "歌单已创建", Toast.LENGTH_SHORT).show();
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1003 is handled; a cancelled pick, or one with no URI, keeps the
        // current cover.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 1003) {
                // 相册选择
                coverUri = data.getData();
                if (coverUri != null) {
                    Glide.with(this).load(coverUri).centerCrop().placeholder(R.mipmap.img_gd_mr).into(mBinding.ivCover);
                }
            }

        }
    }
}
