/*
 * Handles EditActivity clicks by type: 0 opens the system image picker limited to images, 1 saves
 * through EditActivity.savePlaylist, and any other value closes the activity.
 */
package com.talvalix.djxxsingsong.fragment.wode;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

public final class EditClickListener implements View.OnClickListener {

    public final EditActivity activity;
    public final int type;

    public EditClickListener(EditActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        EditActivity editActivity = this.activity;
        switch (type) {
            case 0: {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                intent.setType("image/*");
                // The picked image returns through EditActivity's onActivityResult under request
                // code 1003, so the code that reads the result must check that same number.
                editActivity.startActivityForResult(intent, 1003);
                break;
            }
            case 1:
                EditActivity.savePlaylist(editActivity);
                break;
            default:
                editActivity.finish();
                break;
        }
    }
}
