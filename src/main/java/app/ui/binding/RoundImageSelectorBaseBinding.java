/*
 * Abstract data-binding base that pairs a RoundImageView with a plain selector ImageView, both
 * stored once from the constructor as public final fields for subclasses and callers to read.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class RoundImageSelectorBaseBinding extends ViewDataBinding {

    public final RoundImageView imageView;
    public final ImageView selectorView;

    public RoundImageSelectorBaseBinding(Object bindingComponent, View root, int localFieldCount 
        , RoundImageView imageView
        , ImageView selectorView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.selectorView = selectorView;
    }

}
