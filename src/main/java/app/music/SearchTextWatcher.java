/*
 * Watches the search box. Once the text is empty, it clears the activity's results, passes the
 * empty list to the adapter and calls updateNextVisibility with 0. Any other edit does nothing
 * here.
 */
package app.music;

import android.text.Editable;
import android.text.TextWatcher;

import com.talvalix.djxxsingsong.fragment.specail.SearchActivity;

/**
 * The search box: once the keyword is cleared, the results and the next button go too.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final SearchActivity activity;

    public SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // trim makes a box holding only spaces count as cleared too.
        if (s.toString().trim().isEmpty()) {
            activity.songs.clear();
            activity.adapter.setData(activity.songs);
            SearchActivity.updateNextVisibility(activity, 0);
        }
    }
}
