package g3s.photoeditting.fragment;

import androidx.fragment.app.Fragment;

import java.util.Locale;

import mylibsutil.util.ViewUtils;

/**
 * Base fragment
 */
public class BaseFragment extends Fragment {

    /**
     * Get language of the default locale
     * @return  locale language
     */
    public String getLocale() {
        return Locale.getDefault().getLanguage();
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView(), while getView() still returns this fragment's view.
        ViewUtils.clearRootView(getView()); // clear view
        super.onDestroyView();
    }
}
