/*
 * Abstract data-binding base exposing a plain ImageView named closeView and a RoundImageView named
 * imageView; subclasses supply both, already cast, after mapping the layout's views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class ImageRoundBaseBinding extends ViewDataBinding {

    public final ImageView closeView;
    public final RoundImageView imageView;

    public ImageRoundBaseBinding(Object bindingComponent, View root, int localFieldCount 
        , ImageView closeView
        , RoundImageView imageView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.closeView = closeView;
        this.imageView = imageView;
    }

}
