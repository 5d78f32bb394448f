// Stand-in for Material Components' date picker: holds the date selector that H() returns.
package com.google.android.material.datepicker;

public class k {
    public Object selector;

    public final Object H() {
        return selector;
    }
}
