/*
 * Abstract data-binding base that stores a RoundImageView and two TextViews, description and
 * title, as public final fields in the order of its constructor parameters. It adds no behaviour
 * beyond passing the component, root and local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class ImageTextBaseBinding extends ViewDataBinding {

    public final RoundImageView imageView;
    public final TextView descriptionView;
    public final TextView titleView;

    public ImageTextBaseBinding(Object bindingComponent, View root, int localFieldCount 
        , RoundImageView imageView
        , TextView descriptionView
        , TextView titleView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
    }

}
