/*
 * Deletes or edits a saved playlist when used as a confirm callback, and in its OkHttp role turns
 * a raw response into OkHttpUtils success or failure dispatch. onConfirm deletes the playlist from
 * storage, and onCancel opens EditActivity for it.
 */
package com.talvalix.djxxsingsong.fragment.wode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.talvalix.djxxsingsong.bean.PlaylistBean;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;

import app.dialog.ConfirmCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import app.data.PlaylistRepository;

/**
 * Two roles, chosen by constructor. With a WodeFragment owner it is a confirm callback, where
 * index is the playlist and data is the list. With OkHttpUtils it relays OkHttp results. Calling
 * the other role's methods fails on the cast.
 */
public final class PlaylistCallback implements ConfirmCallback, Callback {

    public final Object owner;
    /**
     * Playlist position in the confirm role; request id passed on to OkHttpUtils in the HTTP role.
     */
    public final int index;
    public final Object data;

    public PlaylistCallback(int index, Object owner, Object data) {
        this.owner = owner;
        this.index = index;
        this.data = data;
    }

    public PlaylistCallback(OkHttpUtils okHttpUtils, com.zhy.http.okhttp.callback.Callback callback, int id) {
        this.owner = okHttpUtils;
        this.data = callback;
        this.index = id;
    }

    @Override
    public void onConfirm() {
        WodeFragment fragment = (WodeFragment) this.owner;
        Context context = WodeFragment.getFragmentContext(fragment);
        // With no context or a negative index nothing is deleted, yet the page still reloads and
        // the "deleted" toast still shows.
        if (context != null && 0 <= index) {
            ArrayList<PlaylistBean> playlists = PlaylistRepository.loadPlaylists(context);
            // Out-of-range indexes are skipped: with 3 saved playlists, index 3 removes nothing.
            if (index < playlists.size()) {
                // Playlists are removed by position and the whole list is written back, so later
                // playlists shift down by one.
                playlists.remove(index);
                PlaylistRepository.savePlaylists(context, playlists);
            }
        }
        // Reloads after saving so the page reflects what is stored.
        fragment.reload();
        Toast.makeText(WodeFragment.getToastContext(fragment), "歌单已删除", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel() {
        WodeFragment fragment = (WodeFragment) this.owner;
        // Reads the playlist from the data list passed at construction, not from storage.
        PlaylistBean playlist = (PlaylistBean) ((ArrayList) data).get(index);
        Bundle bundle = new Bundle();
        bundle.putString("title", playlist.getName());
        bundle.putString("coverUriStr", playlist.getCoverUriStr());
        bundle.putBoolean("is_edit", true);
        // Request code 1004 marks the edit result when it returns to the fragment.
        fragment.startActivityForResult(new Intent(WodeFragment.getIntentContext(fragment), EditActivity.class).putExtras(bundle), 1004);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        OkHttpUtils okHttp = (OkHttpUtils) this.owner;
        okHttp.sendFailResultCallback(call, e, (com.zhy.http.okhttp.callback.Callback) this.data, index);
    }

    @Override
    public void onResponse(Call call, Response resp) {
        OkHttpUtils okHttp = (OkHttpUtils) this.owner;
        int id = this.index;
        com.zhy.http.okhttp.callback.Callback callback = (com.zhy.http.okhttp.callback.Callback) this.data;
        try {
            try {
                // A canceled call is reported as a failure with the message "Canceled!" and is
                // never parsed.
                if (call.isCanceled()) {
                    okHttp.sendFailResultCallback(call, new IOException("Canceled!"), callback, id);
                } else {
                    // validateReponse decides success; only then is the body parsed and sent to
                    // the success path with the same id.
                    if (callback.validateReponse(resp, id)) {
                        okHttp.sendSuccessResultCallback(callback.parseNetworkResponse(resp, id), callback, id);
                    } else {
                        okHttp.sendFailResultCallback(call, new IOException("request failed , reponse's code is : " + resp.code()), callback, id);
                    }
                }
            } catch (Exception e) {
                // Any exception from validation or parsing becomes a failure callback instead of
                // escaping onResponse.
                okHttp.sendFailResultCallback(call, e, callback, id);
            }
        } finally {
            // Runs on every path, so the response body is closed whether the call succeeded,
            // failed or was canceled.
            if (resp.body() != null) {
                resp.body().close();
            }
        }
    }
}
