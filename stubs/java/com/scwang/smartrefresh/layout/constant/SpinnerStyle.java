// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): how a header moves while
// pulled. Translate: it slides down above the content, which moves with it.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
