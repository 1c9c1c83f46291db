/*
 * Abstract data-binding base that keeps a layout's FrameLayout root and one ImageView as public
 * final fields, set once from the subclass constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class FrameImageBaseBinding extends ViewDataBinding {

    public final android.widget.FrameLayout frameLayout;
    public final ImageView imageView;

    public FrameImageBaseBinding(Object bindingComponent, View root, int localFieldCount 
        , android.widget.FrameLayout frameLayout
        , ImageView imageView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.imageView = imageView;
    }

}
