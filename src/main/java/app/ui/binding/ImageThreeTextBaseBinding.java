/*
 * Abstract data-binding base for a rounded image with description, see and title TextViews, each
 * kept as a public final field. Because the three texts share one type, a subclass that passes
 * them in the wrong order still compiles and fills the wrong field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class ImageThreeTextBaseBinding extends ViewDataBinding {

    public final RoundImageView imageView;
    public final TextView descriptionView;
    public final TextView seeView;
    public final TextView titleView;

    public ImageThreeTextBaseBinding(Object bindingComponent, View root, int localFieldCount 
        , RoundImageView imageView
        , TextView descriptionView
        , TextView seeView
        , TextView titleView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.descriptionView = descriptionView;
        this.seeView = seeView;
        this.titleView = titleView;
    }

}
