package ui;

import androidx.fragment.app.Fragment;

/** A page of the app, held by CallbackHolder kind 6. */
public class PageFragment extends Fragment {
}
