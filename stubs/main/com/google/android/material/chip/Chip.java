// Stand-in for Material Components' Chip: a check box whose own change listener forwards each
// change to the listener the app sets, held in v.
package com.google.android.material.chip;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.netspeed.handlers.SettingsToggleListener;

public class Chip extends CheckBox {
    public CompoundButton.OnCheckedChangeListener v;

    public Chip(Context context) {
        super(context);
        super.setOnCheckedChangeListener(new SettingsToggleListener(this, 6));
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        v = listener;
    }
}
