/*
 * Matches GenreBean objects whose name is the unknown-genre label 未知流派; both mode values run the
 * same test, and MediaScanner uses it to find and move that genre entry.
 */
package app.media;

import com.talvalix.djxxsingsong.bean.GenreBean;

import java.util.function.Predicate;

public final class GenrePredicate implements Predicate {
    public final int mode;

    public GenrePredicate(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean test(Object obj) {
        GenreBean genreBean = (GenreBean) obj;
        switch (this.mode) {
            case 0:
                return genreBean.getGenreName().equals("未知流派");
            default:
                return genreBean.getGenreName().equals("未知流派");
        }
    }
}
