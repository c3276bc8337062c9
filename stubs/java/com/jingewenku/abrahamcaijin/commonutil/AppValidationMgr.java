// Stand-in for CommonUtilLibrary (com.jingewenku.abrahamcaijin.commonutil): AppValidationMgr's
// empty-string check.
package com.jingewenku.abrahamcaijin.commonutil;

public class AppValidationMgr {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
