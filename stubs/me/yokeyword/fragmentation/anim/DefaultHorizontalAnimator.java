// Stand-in for Fragmentation's DefaultHorizontalAnimator (me.yokeyword.fragmentation.anim), not served: start slides in from the right, pop slides back out.
package me.yokeyword.fragmentation.anim;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class DefaultHorizontalAnimator {

    public Animation createAnimation(boolean enter, boolean pop) {
        float from = enter ? (pop ? -1 : 1) : 0;
        float to = enter ? 0 : (pop ? 1 : -1);
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(300);
        return animation;
    }
}
