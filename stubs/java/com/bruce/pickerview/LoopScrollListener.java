// Stand-in for the PickerView library (com.bruce.pickerview): told which row a LoopView settled on.
package com.bruce.pickerview;

public interface LoopScrollListener {
    void onItemSelect(int item);
}
