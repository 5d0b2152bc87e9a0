/*
 * Checks, under Robolectric, that the running application is published as LCAppcation.instance,
 * and that its music DAO inserts, searches by part of a singer and deletes songs. It then checks
 * that released songs saved through GlobalData come back from loadFromLocal as an equal list.
 */
package com.talvalix.djxxsingsong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.talvalix.djxxsingsong.bean.GlobalData;
import com.talvalix.djxxsingsong.bean.Mp3Bean;
import com.talvalix.djxxsingsong.bean.MyMusicDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LCAppcationTest {

    @Test
    public void startKeepsSongsInTheDatabaseAndReleasedSongsAcrossAReload() {
        LCAppcation app = (LCAppcation) RuntimeEnvironment.getApplication();
        assertSame(app, LCAppcation.instance);

        MyMusicDao dao = app.database.musicDao();
        dao.insertMp3List(Arrays.asList(new Mp3Bean("晴天", "周杰伦", "/music/a.mp3", 1000, 10),
                new Mp3Bean("Blue", "Singer", "/music/b.mp3", 2000, 20)));
        // Only the first song's singer holds this substring, so exactly one row is expected.
        List<Mp3Bean> found = dao.searchMp3("周杰");
        assertEquals(1, found.size());
        assertEquals("/music/a.mp3", found.get(0).getPath());
        dao.deleteAllMp3();
        assertEquals(0, dao.searchMp3("").size());

        GlobalData.getInstance().saveReleasedSongs(app, found);
        GlobalData.getInstance().loadFromLocal(app);
        // assertNotSame shows that loadFromLocal replaced the list instead of keeping the saved
        // reference. The assertEquals after it relies on Mp3Bean comparing by value.
        assertNotSame(found, GlobalData.getInstance().getReleasedSongs());
        assertEquals(found, GlobalData.getInstance().getReleasedSongs());
    }
}
