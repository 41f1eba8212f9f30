// Stands in for SmartRefreshLayout (com.scwang.smart.refresh.layout; the served kernel is built on
// the old support library and does not load beside AndroidX): the layout that holds the work list.
// The code makes no refresh calls, so it only lays out its child.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SmartRefreshLayout extends FrameLayout {

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
