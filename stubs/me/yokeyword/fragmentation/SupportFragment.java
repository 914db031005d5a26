// Stand-in for Fragmentation's SupportFragment (me.yokeyword.fragmentation), not served: start and pop on the host's back stack, lazy init once visible.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.animation.Animation;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;

public class SupportFragment extends Fragment implements ISupportFragment {
    private boolean lazyInitDone;

    /** Hides this fragment and adds the new one in the same container. */
    public void start(ISupportFragment to) {
        Fragment fragment = (Fragment) to;
        getFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .add(getId(), fragment, fragment.getClass().getName()).hide(this)
                .addToBackStack(fragment.getClass().getName()).commitAllowingStateLoss();
    }

    public void pop() {
        getFragmentManager().popBackStack();
    }

    /** Runs once, when the fragment is first visible. */
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lazyInit(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        lazyInit(null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyInit(null);
    }

    private void lazyInit(Bundle savedInstanceState) {
        // Only this fragment's own hidden flag and visible hint are checked. Fragmentation also
        // waits for a parent fragment to be visible, so a child inside a hidden parent initializes
        // earlier here.
        if (!lazyInitDone && getView() != null && !isHidden() && getUserVisibleHint()) {
            lazyInitDone = true;
            onLazyInitView(savedInstanceState);
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        DefaultHorizontalAnimator animator = getActivity() instanceof SupportActivity ? ((SupportActivity) getActivity()).animator : null;
        if (animator == null || transit == 0) return null;
        return animator.createAnimation(enter, transit == FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
    }
}
