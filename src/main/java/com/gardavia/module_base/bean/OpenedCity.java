/*
 * City entry for a picker view, with a parent id, a code, coordinates and a chosen flag.
 */
package com.gardavia.module_base.bean;

import com.contrarywind.interfaces.IPickerViewData;

public final class OpenedCity implements IPickerViewData {
    public int id;
    public int pid;
    public String name;
    public int type;
    public String code;
    public double lng;
    public double lat;

    public boolean isChoosed;

    @Override
    public String getPickerViewText() {
        // Appending an empty string turns a null name into the text "null" rather than returning
        // null.
        return name + "";
    }

    @Override
    public String toString() {
        // isChoosed is left out of this text.
        return "OpenedCity{" +
                "id=" + id +
                ", pid=" + pid +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", code='" + code + '\'' +
                ", lng=" + lng +
                ", lat=" + lat +
                '}';
    }
}
