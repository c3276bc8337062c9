// Stand-in for CommonUtilLibrary (com.jingewenku.abrahamcaijin.commonutil): AppDateMgr's
// current date and time.
package com.jingewenku.abrahamcaijin.commonutil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppDateMgr {

    public static String todayYyyyMmDdHhMmSs() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }
}
