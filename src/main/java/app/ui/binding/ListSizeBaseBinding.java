/*
 * Abstract data-binding base holding a StkRecycleView list plus creation-time and size TextViews
 * as public final fields; the two text views share a type, so only argument order tells them
 * apart.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ListSizeBaseBinding extends ViewDataBinding {

    public final StkRecycleView listView;
    public final TextView createTimeView;
    public final TextView sizeView;

    public ListSizeBaseBinding(Object bindingComponent, View root, int localFieldCount 
        , StkRecycleView listView
        , TextView createTimeView
        , TextView sizeView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
        this.createTimeView = createTimeView;
        this.sizeView = sizeView;
    }

}
