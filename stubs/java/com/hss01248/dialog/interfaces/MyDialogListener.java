/* Stand-in for DialogUtil (com.github.hss01248:DialogUtil 1.2.4): the button callbacks of an alert (first = confirm, second = cancel). */
package com.hss01248.dialog.interfaces;

public abstract class MyDialogListener {
    public abstract void onFirst();

    public abstract void onSecond();

    public void onThird() {
    }
}
