/*
 * Wraps a list of ValueSettings so it can be mapped as one object. A new instance holds an empty
 * ArrayList, while the second constructor and the setter keep the given list itself, null
 * included.
 */
package com.eldevio.pos.common.model;

import com.google.firebase.firestore.IgnoreExtraProperties;

import java.util.ArrayList;
import java.util.List;

@IgnoreExtraProperties
public class ValueSettingsList {
    public List<ValueSettings> valueSettingsList = new ArrayList<>();

    public ValueSettingsList() {
    }

    public ValueSettingsList(List<ValueSettings> valueSettingsList) {
        this.valueSettingsList = valueSettingsList;
    }

    public List<ValueSettings> getValueSettingsList() {
        return valueSettingsList;
    }

    public void setValueSettingsList(List<ValueSettings> valueSettingsList) {
        this.valueSettingsList = valueSettingsList;
    }
}
