// Stand-in for com.bruce.pickerview.LoopScrollListener: told which item a LoopView settled on.
package com.bruce.pickerview;

public interface LoopScrollListener {

    void onItemSelect(int item);
}
