// Stand-in for Material Components' BottomSheetBehavior: the sheet state (L), the drag helper (M)
// and C(state), which sets the state.
package com.google.android.material.bottomsheet;

import drag.AnimatorHolder;

public class BottomSheetBehavior {
    public int L = 4;
    public AnimatorHolder M;

    public void C(int state) {
        L = state;
    }
}
