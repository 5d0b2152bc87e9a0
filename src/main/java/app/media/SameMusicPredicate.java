/*
 * Predicate over DataBean items that matches when an item's music equals the target's.
 */
package app.media;

import com.talvalix.djxxsingsong.bean.MusicBean;

import java.util.function.Predicate;

/**
 * Matches beans whose music equals the target's music.
 */
public final class SameMusicPredicate implements Predicate {
    public final MusicBean.DataBean target;


    public SameMusicPredicate(MusicBean.DataBean target) {
        this.target = target;
    }


    @Override
    public final boolean test(Object t) {
        MusicBean.DataBean m = (MusicBean.DataBean) t;
           // A target with null music matches nothing, and t must be a DataBean or the cast
           // throws.
           return target.getMusic() != null && target.getMusic().equals(m.getMusic());
       }
}
