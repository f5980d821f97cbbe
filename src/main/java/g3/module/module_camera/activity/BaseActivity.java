/*
 * A full-screen, title-less AppCompat base activity that sends every fragment add, replace, remove
 * and back-stack pop through operatorTransaction, which tags each fragment with its class's simple
 * name. popFragment, removeFragment, addFragment and addFragmentToRootContent only pick fixed
 * Transaction and BackStack values for that call. showDialog and getFragment use the same support
 * fragment manager. onDestroy passes the activity to ViewUtils.clearActivity before the framework
 * teardown runs.
 */
package g3.module.module_camera.activity;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Locale;

import mylibsutil.util.ExtraUtils;
import mylibsutil.util.SCREEN;
import mylibsutil.util.ViewUtils;

public class BaseActivity extends AppCompatActivity {
    private static final String TAG = "BaseActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before any content view is set, so subclasses
        // that call setContentView after this super call still get a title-less window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        SCREEN.init(this);
    }

    /**
     * True only when key is non-blank by ExtraUtils.isBlank and differs from previousKEY; for
     * example "b" against "a" gives true, and "a" against "a" gives false.
     */
    private boolean isAdsChanged(String key, String previousKEY) {
        return !ExtraUtils.isBlank(key) && !key.equals(previousKEY);
    }

    public String getLocale() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * The layout id is irrelevant here because the pop branch never touches a container; flag 0
     * pops every entry above the one named by the fragment's tag but keeps that entry.
     */
    public void popFragment(Fragment fragment) {
        operatorTransaction(0, fragment, Transaction.NONE, BackStack.POP_BACK_STACK);
    }

    public void removeFragment(Fragment fragment) {
        operatorTransaction(0, fragment, Transaction.REMOVE, BackStack.NONE);
    }

    public void addFragmentToRootContent(Fragment fragment, BackStack backStack) {
        addFragment(android.R.id.content, fragment, backStack);
    }

    /**
     * REPLACE removes whatever fragments are already in layoutId, so this shows the fragment in
     * place of the container's current content rather than on top of it.
     */
    public void addFragment(int layoutId, Fragment fragment, BackStack backStack) {
        operatorTransaction(layoutId, fragment, Transaction.REPLACE, backStack);
    }

    /**
     * The class's canonical name is the tag, and an IllegalStateException thrown by show (for
     * example after the state is saved) is printed instead of crashing.
     */
    public void showDialog(DialogFragment dialogFragment) {
        if (dialogFragment == null) {
            return;
        }
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            dialogFragment.show(fragmentManager, dialogFragment.getClass().getCanonicalName());
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public Fragment getFragment(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Two fragments of the same class get the same tag, so getFragment and popFragment cannot tell
     * them apart.
     */
    public String generateTag(Class<? extends Fragment> clazz) {
        return clazz.getSimpleName();
    }

    public void operatorTransaction(int layoutId, Fragment fragment, Transaction transaction, BackStack backStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = null;
        String tag = generateTag(fragment.getClass());
        // A pop ignores the transaction argument and returns before any transaction begins;
        // executePendingTransactions makes the pop finish before this method returns.
        if (backStack == BackStack.POP_BACK_STACK) {
            fragmentManager.popBackStack(tag, 0);
            fragmentManager.executePendingTransactions();
            return;
        }
        fragmentTransaction = fragmentManager.beginTransaction();
        // NONE matches no case, so an empty transaction is still committed below.
        switch (transaction) {
            case ADD:
                fragmentTransaction.add(layoutId, fragment, tag);
                break;
            case REPLACE:
                fragmentTransaction.replace(layoutId, fragment, tag);
                break;
            case REMOVE:
                fragmentTransaction.remove(fragment);
                break;
        }
        if (backStack == BackStack.ADD_TO_BACK_STACK) {
            fragmentTransaction.addToBackStack(tag);
        }

        // Allowing state loss lets the commit go through after onSaveInstanceState without
        // throwing, at the cost that the change may be lost if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public enum Transaction {
        NONE,
        ADD,
        REPLACE,
        REMOVE
    }

    public enum BackStack {
        NONE,
        ADD_TO_BACK_STACK,
        POP_BACK_STACK
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        ViewUtils.clearActivity(this);
        super.onDestroy();
    }

}
