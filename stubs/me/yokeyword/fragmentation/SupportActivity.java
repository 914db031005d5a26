// Stand-in for Fragmentation's SupportActivity (me.yokeyword.fragmentation), not served: root fragments, show/hide, find and back handling on the support FragmentManager.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;

public class SupportActivity extends AppCompatActivity {
    DefaultHorizontalAnimator animator;

    /** The root counts as the first back stack entry. */
    public void loadRootFragment(int containerId, ISupportFragment root) {
        Fragment fragment = (Fragment) root;
        getSupportFragmentManager().beginTransaction().add(containerId, fragment, fragment.getClass().getName())
                .addToBackStack(fragment.getClass().getName()).commitAllowingStateLoss();
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... roots) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < roots.length; i++) {
            Fragment fragment = (Fragment) roots[i];
            transaction.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) transaction.hide(fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    public void showHideFragment(ISupportFragment show, ISupportFragment hide) {
        getSupportFragmentManager().beginTransaction().show((Fragment) show).hide((Fragment) hide).commitAllowingStateLoss();
    }

    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    /** Used by the starts and pops that follow. */
    public void setFragmentAnimator(DefaultHorizontalAnimator animator) {
        this.animator = animator;
    }

    public void pop() {
        getSupportFragmentManager().popBackStack();
    }

    public void onBackPressedSupport() {
        // No fragment gets the press first, unlike Fragmentation. When only the root is on the
        // back stack, the press pops it and leaves an empty container instead of finishing the
        // activity.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }
}
