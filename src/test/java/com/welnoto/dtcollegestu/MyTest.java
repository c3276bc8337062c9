package com.welnoto.dtcollegestu;

import android.content.Intent;
import android.view.View;

import com.welnoto.dtcollegestu.ui.activitys.my.HomepageStudent;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyTest extends AppTestBase {

    static HomepageStudent homepage(String createId) throws Exception {
        final HomepageStudent page = Robolectric.buildActivity(HomepageStudent.class,
                new Intent().putExtra("createId", createId)).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(page.getWindow().getDecorView()).toString().contains("电话：");
            }
        });
        return page;
    }

    @Test
    public void homepagesShowMineWithEditAndAnothersWithout() throws Exception {
        WelcomeTest.signIn("13800000001", "123456", false);
        HomepageStudent mine = homepage("11");
        String shown = texts(mine.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("学生/李明") && shown.contains("班级：计算机1班"));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.editImage).getVisibility());

        HomepageStudent other = homepage("13");
        shown = texts(other.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("教师/王老师") && shown.contains("职称：讲师"));
        assertEquals(View.GONE, other.findViewById(R.id.editImage).getVisibility());
    }
}
