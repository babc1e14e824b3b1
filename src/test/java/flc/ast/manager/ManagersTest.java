/*
 * Tests two managers that keep their entries across runs. Entries added through ScanManager and
 * CollectManager are read back after the framework's shared-preference cache is cleared.
 * ScanManager.del removes only the entry whose parent folder matches as well as its id.
 * CollectManager.isCollect recognises a template that was parsed again from the same JSON. Both
 * managers are reached through their getInstance singletons, and fetchTemplate builds a new Gson
 * object on every call, as one network reply would.
 */
package flc.ast.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import flc.ast.bean.ImgBean;
import flc.ast.bean.ScanBean;
import stark.common.bean.StkResBeanExtraData;

@RunWith(RobolectricTestRunner.class)
public class ManagersTest {
    /** A template as one request returns it: each call parses a new object. */
    private static StkResBeanExtraData<ImgBean> fetchTemplate() {
        // The anonymous TypeToken subclass keeps the generic ImgBean argument for Gson; a plain
        // class literal would lose it.
        return new Gson().fromJson("{\"name\":\"Plan\",\"url\":\"https://res/plan.pptx\",\"extraData\":{\"imgList\":[]}}",
                new TypeToken<StkResBeanExtraData<ImgBean>>() {}.getType());
    }

    @Test
    public void entriesSurviveRestart() throws Exception {
        ScanManager.getInstance().add(new ScanBean("folder", 5, "Work", "2024/03/05"));
        CollectManager.getInstance().add(fetchTemplate());
        // A new process reads the preference files again: drop the framework's loaded copies.
        Field cache = Class.forName("android.app.ContextImpl").getDeclaredField("sSharedPrefsCache");
        // The field is private and static, so it must be made accessible, and it is set with a
        // null target; the next read then loads the preference files that add wrote.
        cache.setAccessible(true);
        cache.set(null, null);
        List<ScanBean> scans = ScanManager.getInstance().getCollectList();
        assertEquals(1, scans.size());
        assertEquals("Work", scans.get(0).getName());
        assertEquals("Plan", CollectManager.getInstance().getCollectList().get(0).getName());
    }

    @Test
    public void delMatchesIdAndFolder() throws Exception {
        ScanBean original = new ScanBean("otherFile", 7, "/sdcard/a.pdf", 0, "2024/03/05");
        ScanManager.getInstance().add(original);
        // The clone keeps id 7 and the path, and only its parent folder is then changed from 0 to
        // 5, so the two entries differ by folder alone.
        ScanBean moved = (ScanBean) original.clone();
        moved.setParentFolder(5);
        ScanManager.getInstance().add(moved);
        ScanManager.getInstance().del(moved);
        List<ScanBean> scans = ScanManager.getInstance().getCollectList();
        // One entry is left, with id 7 and folder 0, so del told the two beans apart by parent
        // folder and not by id alone.
        assertEquals(1, scans.size());
        assertEquals(7, scans.get(0).getId());
        assertEquals(0, scans.get(0).getParentFolder());
    }

    @Test
    public void isCollectRecognisesTemplateFetchedAgain() {
        StkResBeanExtraData<ImgBean> first = fetchTemplate();
        CollectManager.getInstance().add(first);
        StkResBeanExtraData<ImgBean> again = fetchTemplate();
        // The two templates are distinct objects, so isCollect has to match them by content rather
        // than by identity.
        assertNotSame(first, again);
        assertTrue(CollectManager.getInstance().isCollect(again));
    }
}
