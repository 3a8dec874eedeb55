// Stand-in for Android-PickerView (not served): an option that shows its own text in a picker.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
